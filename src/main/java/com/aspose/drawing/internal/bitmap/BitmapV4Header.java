/*
 * Info header variant used for the 16- and 64-byte sizes. The base class parses the common part,
 * and the 64-byte form adds a bit count, three masks, a color space type and three gamma values,
 * all exposed through plain getters.
 */
package com.aspose.drawing.internal.bitmap;

import com.aspose.drawing.internal.uri.ByteConverter;

public class BitmapV4Header extends InfoHeader
{
    private int bitCount;
    private int redMask;
    private int greenMask;
    private int blueMask;
    private int colorSpaceType;
    private int gammaRed;
    private int gammaGreen;
    private int gammaBlue;

    BitmapV4Header(byte[] data)
        {
        super(data);

        // Shorter buffers, such as the 16-byte form, leave every extra field at 0.
        if (data .length>= 64)
        {
            // The bit count and the masks are read as unsigned 16-bit values at offsets 40, 42, 44
            // and 46; the remaining four fields are 32-bit values at offsets 48 to 60.
            this.bitCount = ByteConverter.toUInt16(data, 40) & 0xffff;
            this.redMask = ByteConverter.toUInt16(data, 42) & 0xffff;
            this.greenMask = ByteConverter.toUInt16(data, 44) & 0xffff;
            this.blueMask = ByteConverter.toUInt16(data, 46) & 0xffff;
            this.colorSpaceType = ByteConverter.toInt32Alternate(data, 48);
            this.gammaRed = ByteConverter.toInt32Alternate(data, 52);
            this.gammaGreen = ByteConverter.toInt32Alternate(data, 56);
            this.gammaBlue = ByteConverter.toInt32Alternate(data, 60);
        }
    }

        public static BitmapV4Header read(byte[] data)
        {
        return new BitmapV4Header(data);
    }

        public int getBitCount()
        {
        return this.bitCount;
    }

        public int getRedMask()
        {
        return this.redMask;
    }

        public int getGreenMask()
        {
        return this.greenMask;
    }

        public int getBlueMask()
        {
        return this.blueMask;
    }

        public int getColorSpaceType()
        {
        return this.colorSpaceType;
    }

        public int getGammaRed()
        {
        return this.gammaRed;
    }

        public int getGammaGreen()
        {
        return this.gammaGreen;
    }

        public int getGammaBlue()
        {
        return this.gammaBlue;
    }
}
