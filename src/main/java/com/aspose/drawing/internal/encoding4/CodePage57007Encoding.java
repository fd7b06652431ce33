/*
 * Ties code page 57007 to vendor decoder and encoder objects that are both built from the byte
 * value 71.
 */
package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.encoding3.Decoder;
import com.aspose.drawing.internal.encoding3.Encoder2;

public class CodePage57007Encoding extends VendorCodePageEncoding
{
    public CodePage57007Encoding()
    {
        super(57007);
    }

    @Override
    public Decoder getDecoder()
    {
        // Each call builds a new decoder, so no instance is shared between calls.
        return new VendorDecoder((byte) 71);
    }

    @Override
    public Encoder2 getEncoder()
    {
        return new VendorEncoder((byte) 71);
    }
}
