/*
 * Ties code page 57011 to vendor decoder and encoder objects that are both built from the byte
 * value 75.
 */
package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.encoding3.Decoder;
import com.aspose.drawing.internal.encoding3.Encoder2;

public class CodePage57011Encoding extends VendorCodePageEncoding
{
    public CodePage57011Encoding()
    {
        super(57011);
    }

    @Override
    public Decoder getDecoder()
    {
        // Each call builds a new decoder, so no instance is shared between calls.
        return new VendorDecoder((byte) 75);
    }

    @Override
    public Encoder2 getEncoder()
    {
        return new VendorEncoder((byte) 75);
    }
}
