/*
 * Ties code page 57009 to vendor decoder and encoder objects that are both built from the byte
 * value 73.
 */
package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.encoding3.Decoder;
import com.aspose.drawing.internal.encoding3.Encoder2;

public class CodePage57009Encoding extends VendorCodePageEncoding
{
    public CodePage57009Encoding()
    {
        super(57009);
    }

    @Override
    public Decoder getDecoder()
    {
        // Each call builds a new decoder, so no instance is shared between calls.
        return new VendorDecoder((byte) 73);
    }

    @Override
    public Encoder2 getEncoder()
    {
        return new VendorEncoder((byte) 73);
    }
}
