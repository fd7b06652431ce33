/*
 * Describes the JPEG creator: it accepts any JpegOptions instance, subclasses included, and
 * returns a new FrameCodec on each request.
 */
package com.aspose.drawing.internal.imagecodec;

import com.aspose.drawing.internal.imaging2.Creator;
import com.aspose.drawing.internal.imaging2.CreatorDescriptor;
import com.aspose.drawing.internal.imaging2.ImageOptionsBase;
import com.aspose.drawing.internal.tiff6.JpegOptions;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Indicator class for JpegImage
 */
public class FrameCodecFactory implements CreatorDescriptor {
    @Override
    public long getSize() {
        // A fixed value, distinct from the 2, 4, 16 and 32 used by the other descriptors here.
        return 8;
    }

    @Override
    public boolean canCreate(ImageOptionsBase imageOptions) {
        return TypeHelper.isInstance(imageOptions, JpegOptions.class);
    }

    @Override
    public Creator getCreator() {
        return new FrameCodec();
    }
}
