/*
 * Describes the BMP creator: it accepts any FrameOptions instance, subclasses included, and hands
 * out a new BmpCodec on each request.
 */
package com.aspose.drawing.internal.imagecodec;

import com.aspose.drawing.internal.imaging2.Creator;
import com.aspose.drawing.internal.imaging2.CreatorDescriptor;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.tiff6.FrameOptions;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Indicator class for BmpImage
 */
public class BmpCodecFactory implements CreatorDescriptor {
    @Override
    public long getSize() {
        // A fixed value; the descriptors in this package return 2, 4, 8, 16 and 32, one each.
        return 2;
    }

    @Override
    public boolean canCreate(ImageOptionsBase imageOptions) {
        return TypeHelper.isInstance(imageOptions, FrameOptions.class);
    }

    @Override
    public Creator getCreator() {
        return new BmpCodec();
    }
}
