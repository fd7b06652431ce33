/*
 * Ties code page 57005 to vendor decoder and encoder objects that are both built from the byte
 * value 69.
 */
package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.encoding3.Decoder;
import com.aspose.drawing.internal.encoding3.Encoder2;

public class CodePage57005Encoding extends VendorCodePageEncoding
{
    public CodePage57005Encoding()
    {
        super(57005);
    }

    @Override
    public Decoder getDecoder()
    {
        // Each call builds a new decoder, so no instance is shared between calls.
        return new VendorDecoder((byte) 69);
    }

    @Override
    public Encoder2 getEncoder()
    {
        return new VendorEncoder((byte) 69);
    }
}
