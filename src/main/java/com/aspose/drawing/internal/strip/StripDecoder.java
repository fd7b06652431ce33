/*
 * Base for the strip and tile decoders. It holds the data reader, the starting offset, the page
 * renderer, and a memory scope that starts from the page tags' options and can be replaced through
 * setContext. Size queries depend on the subclass's bytes per pixel: getCapacity is one row's
 * bytes and getLength multiplies it by the region height. For example, a 100x20 region at 4 bytes
 * per pixel gives 400 bytes per row and 8000 in total.
 */
package com.aspose.drawing.internal.strip;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.geometry2.SizedResource;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.TiffPageRenderer;

/**
 * Base class allowing decoding of data of a TIFF strip.
 */
public abstract class StripDecoder extends DisposableBase implements SizedResource {

    protected final long offset;
    protected final TiffDataReader source;
    protected final TiffPageRenderer info;
    private MemoryScope buffer;

    protected StripDecoder(TiffDataReader source, long offset, TiffPageRenderer info) {
        this.source = source;
        this.offset = offset;
        this.info = info;
        this.buffer = info.getTags().getOptions();
    }

    @Override
    public final MemoryScope getContext() {
        return buffer;
    }

    @Override
    public final void setContext(MemoryScope value) {
        buffer = value;
    }

    @Override
    public abstract long getBytesPerPixel();

    @Override
    public final long getLength(RectangleInt region) {
        return region.getHeight() * getCapacity(region);
    }

    @Override
    public final long getCapacity(RectangleInt region) {
        return region.getWidth() * getBytesPerPixel();
    }

    @Override
    public abstract void release(RectangleInt region);
}
