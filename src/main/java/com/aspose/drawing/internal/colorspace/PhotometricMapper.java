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
}
