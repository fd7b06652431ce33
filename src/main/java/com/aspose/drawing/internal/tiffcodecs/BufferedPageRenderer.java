package com.aspose.drawing.internal.tiffcodecs;

import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.tiffjpeg.ByteStripDecoder;
import com.aspose.drawing.internal.tiffjpeg.ByteTileDecoder;
import com.aspose.drawing.internal.tiffjpeg.StripDecoder;
import com.aspose.drawing.internal.tiffjpeg.TileDecoder;
import com.aspose.drawing.internal.tiff.TiffStripReader;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

/**
 * The decoder processor.
 */
public class BufferedPageRenderer extends TiffStripReader {
    /**
     * This array is handed by reference to each processor when it is built. Set it before calling
     * readRows or readRowsWithColorMap.
     */
    private byte[] data;

    /**
     * Initializes a new instance of the BufferedPageRenderer class.
     *
     * @param tags     The tags.
     * @param width    The width.
     * @param height   The height.
     * @param settings The render settings.
     */
    public BufferedPageRenderer(TiffTagSet tags, int width, int height, RenderContext settings) {
        super(tags, width, height, settings);
    }

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }

    /**
     * Processes the rows.
     *
     * @param reader The input data reader.
     * @param rows   The rectangle to operate upon.
     * @param writer The pixel processor.
     */
    @Override
    public void readRows(TiffDataReader reader, RectangleInt rows, PixelWriter writer) {
        ResourceReleaser processor = isTiled()
                ? new TileDecoder(this, reader, writer, this.data)
                : new StripDecoder(this, reader, writer, this.data);
        // Only processors that implement ContextHolder receive the options context.
        if (TypeHelper.isInstanceOf(processor, ContextHolder.class))
            ((ContextHolder) processor).setContext(getTags().getOptions());

        PartialProcessor.processWithProgress(rows, processor, getDataInfo());
    }

    /**
     * Processes the rows.
     *
     * @param reader The input data reader.
     * @param rows   The rectangle to operate upon.
     */
    @Override
    public void readRowsWithColorMap(TiffDataReader reader, RectangleInt rows, ImageCreateOptions colorMap,
                                     ImageRenderer pixelFetcher) {
        // Only the tiled decoder also receives this renderer's own color map. The context is
        // passed through the constructor here, not set afterwards.
        PartialProcessor.processWithProgress(rows, isTiled()
                ? new ByteTileDecoder(this, reader, this.data, this.getColorMap(), colorMap, pixelFetcher,
                getTags().getOptions())
                : new ByteStripDecoder(this, reader, this.data, colorMap, pixelFetcher, getTags().getOptions()),
                getDataInfo());
    }
}
