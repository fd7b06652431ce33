/*
 * Creates a PngImage of the requested size from PngOptions, and returns null for any other
 * options; the stream is never consulted.
 */
package com.aspose.drawing.internal.imagecodec;

import com.aspose.drawing.internal.imaging2.Creator;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.png.PngImage;
import com.aspose.drawing.internal.tiff6.PngOptions;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class TileCodec implements Creator {
    @Override
    public Image3 create(OffsetStream stream, ImageOptionsBase imageOptions, int width, int height) {
        PngImage image = null;

        // A failed cast leaves the image null, and that null is what the method returns.
        PngOptions pngOptions = TypeHelper.tryCast(imageOptions, PngOptions.class);
        if (pngOptions != null) {
            image = new PngImage(pngOptions, width, height);
        }

        return image;
    }
}
