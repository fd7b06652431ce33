/*
 * Creates a TiffImage wrapping a single TiffFrame2 built from TiffTagSet options and the requested
 * size. It returns null for any other options, and the stream is not used.
 */
package com.aspose.drawing.internal.imagecodec;

import com.aspose.drawing.internal.imaging2.Creator;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.tiff.TiffFrame2;
import com.aspose.drawing.internal.tiff.TiffImage;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class StripCodec implements Creator {
    @Override
    public Image3 create(OffsetStream stream, ImageOptionsBase imageOptions, int width, int height) {
        TiffImage image = null;

        // tryCast gives null for other options types, so the null image is returned unchanged.
        TiffTagSet options = TypeHelper.tryCast(imageOptions, TiffTagSet.class);
        if (options != null) {
            image = new TiffImage(new TiffFrame2(options, width, height));
        }

        return image;
    }
}
