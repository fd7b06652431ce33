/*
 * Describes the GIF creator: it accepts any GifOptions instance, subclasses included, and returns
 * a new GifCodec on each request.
 */
package com.aspose.drawing.internal.imagecodec;

import com.aspose.drawing.internal.imaging2.Creator;
import com.aspose.drawing.internal.imaging2.CreatorDescriptor;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.tiff6.GifOptions;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Indicator class for GifImage
 */
public class GifCodecFactory implements CreatorDescriptor {
    @Override
    public long getSize() {
        // A fixed value, distinct from the 2, 8, 16 and 32 returned by the other descriptors in
        // this package.
        return 4;
    }

    @Override
    public boolean canCreate(ImageOptionsBase imageOptions) {
        return TypeHelper.isInstance(imageOptions, GifOptions.class);
    }

    @Override
    public Creator getCreator() {
        return new GifCodec();
    }
}
