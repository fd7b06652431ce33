/*
 * Registers the JPEG loader. canLoad requires a JPEG header first and an end-of-image marker
 * second, and the second check runs only if the first passes. getLoader returns a new JpegLoader,
 * and getSize reports 8.
 */
package com.aspose.drawing.internal.exif2;

import com.aspose.drawing.internal.imaging2.LoadedImage;
import com.aspose.drawing.internal.imaging2.LoaderDescriptor;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RenderContext;

public class HeaderFormatDescriptor implements LoaderDescriptor {
    @Override
    public long getSize() {
        return 8;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderContext context) {
        return JpegLoader.isJpegHeader(stream) && JpegLoader.hasEndOfImage(stream);
    }

    @Override
    public LoadedImage getLoader() {
        return new JpegLoader();
    }
}
