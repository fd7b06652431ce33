package com.aspose.drawing.internal.colorspace;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.jpeg2.ColorSpace;

/**
 * Maps a TIFF photometric interpretation to the JPEG colour space its JPEG-compressed data uses.
 */
public final class PhotometricMapper
{
    private PhotometricMapper()
    {
    }

    /**
     * @param photometricInterpretation the value of TIFF tag 262
     * @return a {@link ColorSpace} value
     * @throws NotSupportedException for a photometric interpretation JPEG cannot hold
     */
    public static int map(int photometricInterpretation)
    {
        switch (photometricInterpretation)
        {
            case 0:
            case 1:
                return ColorSpace.Grayscale;
            case 2:
                return ColorSpace.Rgb;
            case 5:
                return ColorSpace.Cmyk;
            case 6:
                return ColorSpace.YCbCr;
            default:
                throw new NotSupportedException("The photometric interpretation " + photometricInterpretation + " cannot be stored as JPEG.");
        }
    }

    /**
     * Gives the pixel format that a JPEG-compressed TIFF tile of this photometric interpretation
     * decodes to: 0 RGB (RGB and YCbCr data), 1 BGR, 2 CMYK (separated), 3 grayscale, 4 indexed.
     *
     * @param photometricInterpretation the value of TIFF tag 262
     * @return the pixel format index
     */
    public static int toIndex(int photometricInterpretation)
    {
        switch (photometricInterpretation)
        {
            case 0:
            case 1:
                return 3;
            case 2:
            case 6:
                return 0;
            case 5:
                return 2;
            default:
                return 4;
        }
    }
}
