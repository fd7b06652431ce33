/*
 * Builds a new BmpImage from frame options. It checks that the options have the right type, that
 * height is not negative, and that a palette is present for depths of 8 bits or fewer. Depth,
 * palette, frame duration and both resolutions go to the image constructor. The stream is closed
 * only when that construction fails; on success it is left open.
 */
package com.aspose.drawing.internal.imagecodec;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.bitmap.BmpImage;
import com.aspose.drawing.internal.imageerrors.InvalidDimensionException;
import com.aspose.drawing.internal.imaging2.Creator;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.tiff6.FrameOptions;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class BmpCodec implements Creator {
    @Override
    public Image3 create(OffsetStream stream, ImageOptionsBase imageOptions, int width, int height) {
        // tryCast yields null for any other options type, which leads to the range exception
        // below.
        FrameOptions options = TypeHelper.tryCast(imageOptions, FrameOptions.class);
        if (options == null) {
            throw new ArgumentOutOfRangeException("imageOptions", "Expected BmpOptions.");
        }

        // Zero height is accepted, and width is not checked here.
        if (height < 0)
            throw new InvalidDimensionException("The height should be positive.");

        // Indexed depths such as 1, 4 or 8 bits require a palette; deeper formats may leave it
        // null.
        if ((options.getBufferBits() <= 8) && options.getSource() == null) {
            throw new ArgumentException("Palette should be specified for images with 8 bits per pixel or less.",
                    "imageOptions");
        }

        // Stays true until the image exists, so any exception from the constructor closes the
        // stream.
        boolean releaseStream = true;

        try {
            // Only the low 16 bits of the depth are passed on.
            BmpImage image = new BmpImage(
                    width, height, options.getBufferBits() & 0xFFFF,
                    options.getSource(), options.getFrameDuration(),
                    options.getResolution().getHorizontalResolution(),
                    options.getResolution().getVerticalResolution());
            releaseStream = false;
            return image;
        } finally {
            if (releaseStream) stream.close();
        }
    }
}
