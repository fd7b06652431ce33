/*
 * Abstract TIFF decoder that turns encoded strip or tile data into pixels for a requested region,
 * leaving frame creation and renderer setup to subclasses. Both read methods pick a tile processor
 * from the image layout (tiled, chunky strips or separate planes), hand it to
 * PartialProcessor.processWithProgress with the shared render context, and dispose it in every
 * case. A static memory limit, shared by all instances, gates buffer reservations through the
 * shared allocator. The remaining fields are plain per-instance layout values that callers set and
 * read.
 */
package com.aspose.drawing.internal.tiffcodecs;

import com.aspose.drawing.internal.tiff3.SeparatedByteDecoder;
import com.aspose.drawing.internal.tiff3.PackedIntDecoder;
import com.aspose.drawing.internal.tiff3.ScanlineStripReader;
import com.aspose.drawing.internal.tiff3.TiffStripDecoder;
import com.aspose.drawing.internal.tiff3.TiledStripReader;
import com.aspose.drawing.internal.tiff3.PlanarStripDecoder;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.tiff.TiffStripReader;
import com.aspose.drawing.internal.tileprocessors.TileProcessorBase;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;
import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.flatarray.ByteFlatArray;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.operations.MemoryLimitException;
import com.aspose.drawing.internal.uri.StringFormatter;

public abstract class AbstractImageDecoder extends TiffStripReader
{
    protected AbstractImageDecoder(TiffTagSet tagSet, int frameIndex, int dataLength, RenderContext dataInfo)
    {
        super(tagSet, frameIndex, dataLength, dataInfo);
    }

    /**
     * Static, so one value applies to every decoder in the process. It is separate from the field
     * of the same name in ImageDecoder.
     */
    private static int memoryLimit;

    public static int getMemoryLimit()
    {
        return memoryLimit;
    }

    public static void setMemoryLimit(int value)
    {
        memoryLimit = value;
    }

    /**
     * Checks, before a buffer of the given size is taken, that the allocator of the memory limit
     * can give it; when it cannot, the partial processor is asked to retry with half the rows.
     */
    public final void reserveMemory(long size)
    {
        // The allocator is looked up by the current limit on each call, so a new limit takes
        // effect on the next reservation.
        if (!AllocatorFactory.getShared(memoryLimit).canAllocate(size))
        {
            throw new MemoryLimitException(StringFormatter.format("Cannot allocate {0} bytes to decode the image data.", new Object[] { Long.valueOf(size) }), 2);
        }
    }

    /**
     * Bytes that one pixel of the undecoded data takes, rounded up to whole bytes.
     */
    public final long getBytesPerPixel()
    {
        // Rounds the summed sample bits up to whole bytes: 12 bits gives (12+7)/8 = 2 and 24 bits
        // gives 3.
        return (getTags().getTotalBitsPerSample() + 7) / 8;
    }

    private int bufferOffset;

    public final int getBufferOffset()
    {
        return this.bufferOffset;
    }

    public final void setBufferOffset(int value)
    {
        this.bufferOffset = value;
    }

    private boolean flipped;

    public final boolean isFlipped()
    {
        return this.flipped;
    }

    public final void setFlipped(boolean value)
    {
        this.flipped = value;
    }

    private int width2;

    public final int getWidth2()
    {
        return this.width2;
    }

    /**
     * Writes width2, the field that getWidth2 reads, not any width of the base class.
     */
    public final void setWidth(int value)
    {
        this.width2 = value;
    }

    private int height2;

    public final int getHeight2()
    {
        return this.height2;
    }

    /**
     * Writes height2, the field that getHeight2 reads.
     */
    public final void setHeight(int value)
    {
        this.height2 = value;
    }

    private int stride;

    public final int getStride()
    {
        return this.stride;
    }

    public final void setStride(int value)
    {
        this.stride = value;
    }

    @Override
    public void readRows(TiffDataReader stripBytes, RectangleInt request, PixelWriter target)
    {
        int planarConfiguration;
        planarConfiguration = getTags().getPlanarConfiguration();
        TileProcessorBase processor;
        // Tiling is tested first, so a tiled image takes the tiled processor whatever its planar
        // configuration.
        if (isTiled())
        {
            processor = new PackedIntDecoder(this, stripBytes, target, request, getIfd().getDisplaySettings());
        }
        else if (planarConfiguration == 1)
        {
            processor = new ScanlineStripReader(this, stripBytes, target, request, getIfd().getDisplaySettings());
        }
        else
        {
            processor = new TiffStripDecoder(this, stripBytes, target, request, getIfd().getDisplaySettings());
        }
        try
        {
            PartialProcessor.processWithProgress(request, processor, getDataInfo());
        }
        finally
        {
            // Runs even when processing throws, such as a MemoryLimitException, so the processor's
            // buffers are released on every path.
            processor.dispose();
        }
    }

    /**
     * Wraps the raw bytes in a flat array and delegates to the subclass's createFrame with the
     * same frame index.
     */
    public final StreamDescriptor decodeFrame(byte[] rawBytes, int frameIndex)
    {
        return createFrame(new ByteFlatArray(rawBytes), frameIndex);
    }

    @Override
    public void readRowsWithColorMap(TiffDataReader stripBytes, RectangleInt request, ImageCreateOptions colorMap, ImageRenderer sink)
    {
        TileProcessorBase processor;
        if (isTiled())
        {
            // Unlike the two strip processors, the tiled one is built without the request; the
            // region reaches it only through processWithProgress.
            processor = new SeparatedByteDecoder(this, stripBytes, colorMap, sink);
        }
        else if (getTags().getPlanarConfiguration() == 1)
        {
            processor = new TiledStripReader(this, stripBytes, colorMap, sink, request);
        }
        else
        {
            processor = new PlanarStripDecoder(this, stripBytes, colorMap, sink, request);
        }
        try
        {
            PartialProcessor.processWithProgress(request, processor, getDataInfo());
        }
        finally
        {
            processor.dispose();
        }
    }

    /**
     * Subclass hook that configures a strip reader for this decoder's format.
     */
    public abstract void configureRenderer(StripReader renderer);

    public abstract StreamDescriptor createFrame(ByteStreamCollection imageData, int frameIndex);
}
