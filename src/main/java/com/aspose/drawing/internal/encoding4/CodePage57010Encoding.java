/*
 * Ties code page 57010 to vendor decoder and encoder objects that are both built from the byte
 * value 74.
 */
package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.encoding3.Decoder;
import com.aspose.drawing.internal.encoding3.Encoder2;

public class CodePage57010Encoding extends VendorCodePageEncoding
{
    public CodePage57010Encoding()
    {
        super(57010);
    }

    @Override
    public Decoder getDecoder()
    {
        // Each call builds a new decoder, so no instance is shared between calls.
        return new VendorDecoder((byte) 74);
    }

    @Override
    public Encoder2 getEncoder()
    {
        return new VendorEncoder((byte) 74);
    }
}
