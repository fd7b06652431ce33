/*
 * Registers the BMP loader. canLoad delegates entirely to BitmapFile.isLoadable and ignores the
 * render context. getLoader returns a new PaletteImageDecoder on each call, and getSize reports 2.
 */
package com.aspose.drawing.internal.exif2;

import com.aspose.drawing.internal.bitmap.BitmapFile;
import com.aspose.drawing.internal.imaging2.LoadedImage;
import com.aspose.drawing.internal.imaging2.LoaderDescriptor;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RenderContext;

public class PaletteFormatDescriptor implements LoaderDescriptor {
    @Override
    public long getSize() {
        return 2;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderContext context) {
        return BitmapFile.isLoadable(stream);
    }

    @Override
    public LoadedImage getLoader() {
        return new PaletteImageDecoder();
    }
}
