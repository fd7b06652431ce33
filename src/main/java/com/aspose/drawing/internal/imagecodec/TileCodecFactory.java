/*
 * Describes the PNG creator: it accepts any PngOptions instance, subclasses included, and returns
 * a new TileCodec on each request.
 */
package com.aspose.drawing.internal.imagecodec;

import com.aspose.drawing.internal.imaging2.Creator;
import com.aspose.drawing.internal.imaging2.CreatorDescriptor;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.tiff6.PngOptions;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Indicator class for PngImage
 */
public class TileCodecFactory implements CreatorDescriptor {
    @Override
    public long getSize() {
        // A fixed value, distinct from the 2, 4, 8 and 32 returned by the other descriptors in
        // this package.
        return 16;
    }

    @Override
    public boolean canCreate(ImageOptionsBase imageOptions) {
        return TypeHelper.isInstance(imageOptions, PngOptions.class);
    }

    @Override
    public Creator getCreator() {
        return new TileCodec();
    }
}
