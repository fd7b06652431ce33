/*
 * Describes the TIFF creator: it accepts any TiffTagSet instance, subclasses included, and returns
 * a new StripCodec on each request.
 */
package com.aspose.drawing.internal.imagecodec;

import com.aspose.drawing.internal.imaging2.Creator;
import com.aspose.drawing.internal.imaging2.CreatorDescriptor;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Indicator class for TiffImage
 */
public class StripCodecFactory implements CreatorDescriptor {
    @Override
    public long getSize() {
        // A fixed value, distinct from the 2, 4, 8 and 16 used by the other descriptors here.
        return 32;
    }

    @Override
    public boolean canCreate(ImageOptionsBase imageOptions) {
        return TypeHelper.isInstance(imageOptions, TiffTagSet.class);
    }

    @Override
    public Creator getCreator() {
        return new StripCodec();
    }
}
