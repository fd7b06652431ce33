package com.aspose.drawing.internal.tiffcodecs;

import com.aspose.drawing.internal.codecs2.SeparateStripDecoder;
import com.aspose.drawing.internal.codecs2.TileDecoder;
import com.aspose.drawing.internal.codecs2.TiffRasterLoader;
import com.aspose.drawing.internal.codecs2.TiffByteStripLoader;
import com.aspose.drawing.internal.codecs2.StripDecoder;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff.TiffStripReader;
import com.aspose.drawing.internal.tileprocessors.TileProcessorBase;
import com.aspose.drawing.internal.tileprocessors.RasterTileProcessor;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.allocation.AllocatorFactory;
import com.aspose.drawing.internal.operations.MemoryLimitException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.tiffstrips.StripTileReader;

/**
  *Implements the logic of converting data extracted from image formats.
*/
public class ImageDecoder extends TiffStripReader
{
    /**
     Initializes a new instance of the ImageDecoder class.
     *
     * @param tags Configuration parameters.
     * @param frameIndex The frame index.
     * @param dataLength The data length.
     * @param dataInfo Context providing mapping of implementation specific color/palette formats.
     */
    public ImageDecoder(TiffTagSet tags, int frameIndex, int dataLength, RenderContext dataInfo)
    {
        super(tags, frameIndex, dataLength, dataInfo);
    }

    /**
     Gets the memory limit.
     * <return>The memory limit.</return>
     */
    private static int memoryLimit;
    public static int getMemoryLimit()
    {
        return memoryLimit;
    }

    /**
     Sets the memory limit.
     * <param name="value">The new memory limit.</param>
     */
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
        if (!AllocatorFactory.getShared(memoryLimit).canAllocate(size))
        {
            throw new MemoryLimitException(StringFormatter.format("Cannot allocate {0} bytes to decode the image data.", new Object[] { Long.valueOf(size) }), 2);
        }
    }

    /**
     Reads source data and generates the corresponding pixels.
     *
     * @param stripBytes The source data reader.
     * @param request The region to read.
     * @param target The target color buffer.
     */
    @Override
    public void readRows(TiffDataReader stripBytes, RectangleInt request, PixelWriter target)
    {
        int planarConfiguration;
        planarConfiguration = getTags().getPlanarConfiguration();
        TileProcessorBase processor;
        if (isTiled())
        {
            processor = new TileDecoder(this, stripBytes, target, getIfd().getDisplaySettings());
        }
        else if (planarConfiguration == 1)
        {
            processor = new TiffRasterLoader(this, stripBytes, target, request, getIfd().getDisplaySettings());
        }
        else
        {
            processor = new StripTileReader(this, stripBytes, target, request, getIfd().getDisplaySettings());
        }
        try
        {
            PartialProcessor.processWithProgress(request, processor, getDataInfo());
        }
        finally
        {
            if (processor != null)
            {
                processor.dispose();
            }
        }
    }

    /**
     Reads source data and generates the corresponding pixels.
     *
     * @param stripBytes The source data reader.
     * @param request The region to read.
     * @param colorMap The target color format.
     * @param sink The target color buffer.
     */
    @Override
    public void readRowsWithColorMap(TiffDataReader stripBytes, RectangleInt request, ImageCreateOptions colorMap, ImageRenderer sink)
    {
        RasterTileProcessor processor;
        if (isTiled())
        {
            processor = new SeparateStripDecoder(this, stripBytes, colorMap, sink);
        }
        else if (getTags().getPlanarConfiguration() == 1)
        {
            processor = new TiffByteStripLoader(this, stripBytes, colorMap, sink, request);
        }
        else
        {
            processor = new StripDecoder(this, stripBytes, colorMap, sink, request);
        }
        try
        {
            PartialProcessor.processWithProgress(request, processor, getDataInfo());
        }
        finally
        {
            if (processor != null)
            {
                processor.dispose();
            }
        }
    }
}
