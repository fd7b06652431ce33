package com.aspose.drawing.internal.tileprocessors;

import com.aspose.drawing.internal.tiff.TiffStripReader;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.imaging2.ColorModel;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.pixelconvert.PixelConverter;
import com.aspose.drawing.internal.pixelconvert.ConverterRegistry;
import com.aspose.drawing.internal.allocation.AllocatorFactory;

/**
 Provides components for decoding image data into byte buffers.
*/
public abstract class RasterTileProcessor extends TileProcessorBase
{
    /**
     Initializes a new instance of the RasterTileProcessor class.
     *
     * @param stripData The access to source data.
     * @param targetFormat The output format, or null.
     * @param sink The tile writer.
     * @param configuration The configuration settings.
     */
    protected RasterTileProcessor(TiffDataReader stripData, ImageCreateOptions targetFormat, ImageRenderer sink, TiffStripReader configuration)
    {
        super(configuration.getTags(), configuration.getIfd().getDisplaySettings());
        sourceBuffer = stripData;
        this.sourceFormat = configuration.getColorMap();
        this.targetFormat = targetFormat;
        this.tileSink = sink;
        tileBuffer = configuration.getDataInfo();
        byteCount = sourceFormat.getFilter().getBitsPerPixel() / 8;
        // A conversion step needs room for the converted pixels as well.
        if (createConverter(new RectangleInt(0, 0, 1, 1)) != null)
        {
            byteCount += (long)(targetFormat.getFilter().getBitsPerPixel() / 8);
        }
    }

    /**
     The access to source data.
     *
     */
    protected final TiffDataReader sourceBuffer;

    /**
     Format of the unprocessed data.
     *
     */
    protected final ImageCreateOptions sourceFormat;

    /**
     Format of the output data.
     *
     */
    protected final ImageCreateOptions targetFormat;

    /**
     Tile writer, for image pixels.
     *
     */
    protected final ImageRenderer tileSink;

    /**
     Additional data needed to process the request.
     *
     */
    protected final RenderContext tileBuffer;

    /**
     Bytes used per pixel.
     *
     */
    private long byteCount;

    /**
     Reads, converts and writes the data of the operation area.
     *
     * @param operationArea The current operation area.
     */
    @Override
    public void release(RectangleInt operationArea)
    {
        byte[] tileData = this.readTile(operationArea);
        byte[] converted = this.convertTile(tileData, operationArea);
        tileSink.drawImageWithOptions(operationArea, converted, operationArea.getLocation(), new IntPoint(operationArea.getRight(), operationArea.getBottom()), tileBuffer);
    }

    /**
     Gets the number of bytes used per pixel.
     *
     * <return>The bytes per pixel.</return>
     */
    @Override
    public long getBytesPerPixel()
    {
        return byteCount;
    }

    /**
     Prepares the source data.
     *
     * @param operationArea The required source offset and length.
     * @return The source data.
     */
    protected abstract byte[] readTile(RectangleInt operationArea);

    /**
     Converts the data to the target format, if one is needed.
     *
     * @param coloredData The internal color data.
     * @param operationArea The minimal region to be updated.
     * <return>The converted data, or the input when no conversion is needed.</return>
     */
    protected final byte[] convertTile(byte[] coloredData, RectangleInt operationArea)
    {
        final PixelConverter converter = createConverter(operationArea);
        if (converter == null)
        {
            return coloredData;
        }
        byte[] converted = new byte[computePitch(operationArea) * operationArea.getHeight()];
        converter.convert(operationArea, coloredData, 0, converted, 0);
        return converted;
    }

    /**
     Allocates destination buffer.
     *
     * @param writeWindow The required target sub-window location.
     * <return>The target buffer</return>
     */
    protected final byte[] allocateBuffer(RectangleInt writeWindow)
    {
        long rowBytes = ((long)getTileContext().bitsPerPixel * writeWindow.getWidth() + 7L) / 8L;
        long size = writeWindow.getHeight() * rowBytes;
        return (byte[])AllocatorFactory.getShared(2).allocate(byte.class, size);
    }

    /**
     Computes pitch at runtime respecting the required metrics
     *
     * @param operationArea The current operation area.
     * <return>The target pitch.</return>
     */
    private int computePitch(RectangleInt operationArea)
    {
        final int left = operationArea.getLeftEdge();
        final int right = operationArea.getRight();
        if (left == 0 && right == (getTileContext().imageWidth & 0xFFFFFFFFL))
        {
            return targetFormat.getDepth();
        }
        else
        {
            int bitsPerPixel = targetFormat.getFilter().getBitsPerPixel();
            final int startByte = bitsPerPixel * left / 8;
            final int endByte = (bitsPerPixel * right + 7) / 8;
            return endByte - startByte;
        }
    }

    /**
     Retrieves data conversion engine configured with proper data and metrics
     *
     * @param operationArea The current operation area.
     * <return>The conversion engine, or null when no conversion is needed.</return>
     */
    private PixelConverter createConverter(RectangleInt operationArea)
    {
        if (targetFormat == null)
        {
            return null;
        }
        if (ColorModel.areEqual(sourceFormat.getFilter(), targetFormat.getFilter()) && sourceFormat.getPixelFormat() == targetFormat.getPixelFormat())
        {
            return null;
        }
        Object state = null;
        if (tileBuffer != null)
        {
            state = tileBuffer.getState();
        }
        return ConverterRegistry.convert(operationArea.getWidth(), operationArea.getHeight(), (sourceFormat.getFilter().getBitsPerPixel() * operationArea.getWidth() + 7) / 8, sourceFormat.getPixelFormat(), sourceFormat.getFilter(), operationArea, targetFormat.getPixelFormat(), targetFormat.getFilter(), computePitch(operationArea), targetFormat.getWidth(), targetFormat.getColorPalette(), targetFormat.getCompression(), targetFormat.getHeight(), state, 0);
    }
}
