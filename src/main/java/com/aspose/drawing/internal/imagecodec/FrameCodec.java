/*
 * Creates a JpegImage of the requested size when the options are JpegOptions, and returns null for
 * any other options; the stream is never read.
 */
package com.aspose.drawing.internal.imagecodec;

import com.aspose.drawing.internal.imaging2.Creator;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.jpeg2.JpegImage;
import com.aspose.drawing.internal.tiff6.JpegOptions;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class FrameCodec implements Creator {
    @Override
    public Image3 create(OffsetStream stream, ImageOptionsBase imageOptions, int width, int height) {
        // Remains null when the cast fails, so callers must handle a null image.
        JpegImage image = null;

        JpegOptions jpegOptions = TypeHelper.tryCast(imageOptions, JpegOptions.class);
        if (jpegOptions != null) {
            image = new JpegImage(jpegOptions, width, height);
        }

        return image;
    }
}
