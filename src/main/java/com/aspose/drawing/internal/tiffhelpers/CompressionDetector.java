/*
 * Classifies a TIFF tag set into a simple layout code. It returns 1 for 1-bit bilevel, 2 for 4- or
 * 8-bit grayscale, 3 for 4- or 8-bit palette and 4 for 8-8-8 RGB without a color map, or 0 when
 * none fits. The checks run in that order, and the first match wins.
 */
package com.aspose.drawing.internal.tiffhelpers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

public final class CompressionDetector {
    private CompressionDetector() {
    }

    public static int getCompressionMethod(TiffTagSet tags) {
        if (tags == null) {
            throw new ArgumentNullException("options");
        }

        // Any nonzero predictor rules out every layout, so such tag sets always get 0.
        if (tags.getPredictorMode() != 0) {
            return 0;
        }

        int photometric = tags.getPhotometricInterpretation();
        int compression = tags.getCompression();
        // Sample sizes are compared as unsigned 16-bit values, and the array must be non-null.
        int[] bitsPerSample = tags.getBitsPerSample();

        // Bilevel: uncompressed, CCITT RLE or PackBits
        if ((photometric == 0 || photometric == 1)
                && (compression == 1 || compression == 32773 || compression == 2)
                && bitsPerSample.length == 1
                && (bitsPerSample[0] & 0xFFFF) == 1) {
            // Compression 2 is accepted only by this check. For example, photometric 1,
            // compression 2 and bits {8} pass no check and return 0.
            return 1;
        }

        // Grayscale uncompressed / packed bits
        if ((photometric == 0 || photometric == 1)
                && (compression == 1 || compression == 32773)
                && bitsPerSample.length == 1
                && ((bitsPerSample[0] & 0xFFFF) == 4 || (bitsPerSample[0] & 0xFFFF) == 8)) {
            return 2;
        }

        // Palette color
        if (photometric == 3
                && (compression == 1 || compression == 32773)
                && bitsPerSample.length == 1
                && ((bitsPerSample[0] & 0xFFFF) == 4 || (bitsPerSample[0] & 0xFFFF) == 8)) {
            return 3;
        }

        // 24-bit RGB-like layout
        int minLength = 3;
        // More than three sample sizes are allowed, as long as the first three are 8 and at least
        // three samples per pixel are declared. A color map rejects the match.
        if (photometric == 2
                && (compression == 1 || compression == 32773)
                && bitsPerSample.length >= minLength
                && (bitsPerSample[0] & 0xFFFF) == 8
                && (bitsPerSample[1] & 0xFFFF) == 8
                && (bitsPerSample[2] & 0xFFFF) == 8
                && (tags.getSamplesPerPixel() & 0xFFFF) >= 3
                && tags.getColorMap() == null) {
            return 4;
        }

        return 0;
    }
}
