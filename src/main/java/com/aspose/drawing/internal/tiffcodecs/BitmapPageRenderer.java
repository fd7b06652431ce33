package com.aspose.drawing.internal.tiffcodecs;

import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.bitmaptiles.DirectTileRenderer;
import com.aspose.drawing.internal.bitmaptiles.FilteredTileProcessor;
import com.aspose.drawing.internal.bitmaptiles.ImageTileRenderer;
import com.aspose.drawing.internal.bitmaptiles.PostProcessedTileRenderer;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.tileprocessors.RasterTileProcessor;
import com.aspose.drawing.internal.tiff.TiffStripReader;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

/**
 * Reads Bitmap TIFF strips and tiles.
 */
public class BitmapPageRenderer extends TiffStripReader {
    /**
     * Static, so a single value is shared by all instances rather than belonging to one renderer.
     */
    private static int currentPage;

    /**
     * Initializes a new instance of the BitmapPageRenderer class.
     *
     * @param tags     The tags.
     * @param width    The width.
     * @param height   The height.
     * @param settings The settings.
     */
    public BitmapPageRenderer(TiffTagSet tags, int width, int height, RenderContext settings) {
        super(tags, width, height, settings);
    }

    public static int getCurrentPage() {
        return currentPage;
    }

    public static void setCurrentPage(int currentPage) {
        BitmapPageRenderer.currentPage = currentPage;
    }

    /**
     * Processes the rows.
     *
     * @param reader       The reader.
     * @param rows         The rows.
     * @param bitmapWriter The frame writer.
     */
    @Override
    public void readRows(TiffDataReader reader, RectangleInt rows, PixelWriter bitmapWriter) {
        // In tiled mode the processor's area is one tile-sized rectangle at the origin. For strips
        // it is the requested rows.
        RectangleInt[] areas;
        if (isTiled())
            areas = new RectangleInt[]{new RectangleInt(0, 0, getTileWidth(), getTileHeight())};
        else
            areas = new RectangleInt[]{rows};

        ImageTileRenderer processor =
                isTiled() ? new DirectTileRenderer(this, reader, bitmapWriter, areas[0])
                        : new ImageTileRenderer(this, reader, bitmapWriter, rows);
        // Tags read from a file carry no memory scope; the root one then manages the buffers, as
        // in JpegEncoder.
        processor.setContext(getTags().getOptions() != null ? getTags().getOptions() : MemoryScope.rootScope);
        // Progress is always driven over the requested rows, whatever area the processor was
        // given.
        PartialProcessor.processWithProgress(rows, processor, getDataInfo());
    }

    /**
     * Processes the rows.
     *
     * @param reader     The reader.
     * @param rows       The rows.
     * @param colorMap   Color map to apply.
     * @param bitmapData The frame writer.
     */
    @Override
    public void readRowsWithColorMap(TiffDataReader reader, RectangleInt rows, ImageCreateOptions colorMap,
                                     ImageRenderer bitmapData) {
        RectangleInt[] areas;
        if (isTiled())
            areas = new RectangleInt[]{new RectangleInt(0, 0, getTileWidth(), getTileHeight())};
        else
            areas = new RectangleInt[]{rows};

        // In strip mode areas[0] is the requested rows. The processor is closed in the finally
        // block, even if processing throws.
        RasterTileProcessor processor = isTiled()
                ? new PostProcessedTileRenderer(this, reader, colorMap, bitmapData, areas[0])
                : new FilteredTileProcessor(this, reader, colorMap, bitmapData, areas[0]);
        try {
            PartialProcessor.processWithProgress(rows, processor, getDataInfo());
        } finally {
            processor.close();
        }
    }
}
