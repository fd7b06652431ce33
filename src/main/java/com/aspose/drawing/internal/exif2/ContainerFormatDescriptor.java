/*
 * Registers the GIF-style loader. canLoad succeeds when GifScreenDescriptor.read, called with
 * true, returns a descriptor; getLoader returns a new BlockImageDecoder on each call; getSize
 * reports 4.
 */
package com.aspose.drawing.internal.exif2;

import com.aspose.drawing.internal.gifformat.GifScreenDescriptor;
import com.aspose.drawing.internal.imaging2.LoadedImage;
import com.aspose.drawing.internal.imaging2.LoaderDescriptor;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RenderContext;

public class ContainerFormatDescriptor implements LoaderDescriptor {
    @Override
    public long getSize() {
        return 4;
    }

    @Override
    public boolean canLoad(OffsetStream stream, RenderContext context) {
        return GifScreenDescriptor.read(stream, true) != null;
    }

    @Override
    public LoadedImage getLoader() {
        return new BlockImageDecoder();
    }
}
