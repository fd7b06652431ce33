/*
 * Describes the PNG loader: canLoad checks the PNG signature at the stream's current position,
 * getLoader returns a new PngDecoder each time, and getSize reports 16.
 */
package com.aspose.drawing.internal.exif2;

import com.aspose.drawing.internal.imaging2.LoadedImage;
import com.aspose.drawing.internal.imaging2.LoaderDescriptor;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RenderContext;

public class PngDecoderFactory implements LoaderDescriptor {
    @Override
    public long getSize() {
        return 16;
    }

    @Override
    public boolean canLoad(OffsetStream loadStream, RenderContext context) {
        return PngDecoder.hasPngSignature(loadStream);
    }

    @Override
    public LoadedImage getLoader() {
        return new PngDecoder();
    }
}
