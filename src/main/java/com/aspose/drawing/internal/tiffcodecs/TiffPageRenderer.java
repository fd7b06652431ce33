/*
 * Holds the JPEG-related values of a TIFF page and runs row decoding through strip decoders that
 * receive this object and the JPEG offset. setTagEntries must be called before the getters and
 * readRows are used, because it is the only place that sets the width, height, rows per strip,
 * table values, JPEG offset and length, and restart interval. Both read methods choose a decoder
 * by whether the page is tiled and pass the area to PartialProcessor.processWithProgress with the
 * page's data info. They then dispose the decoder in a finally block, so disposal happens even if
 * processing throws.
 */
package com.aspose.drawing.internal.tiffcodecs;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.strip.StripDecoder;
import com.aspose.drawing.internal.strip.JpegStripDecoder;
import com.aspose.drawing.internal.strip.LookupStripDecoder;
import com.aspose.drawing.internal.strip.PaletteStripDecoder;
import com.aspose.drawing.internal.strip.ProcessedStripDecoder;
import com.aspose.drawing.internal.tiff.TiffStripReader;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.Disposable;

/**
 * The decoder of Jpeg-encoded TIFF data.
 */
public class TiffPageRenderer extends TiffStripReader {
    /**
     * Held as an unsigned 32-bit value; getJpegOffset narrows it to int.
     */
    private long jpegOffset;
    /**
     * Per-table values from the JPEGQTables tag, null until such a tag is seen. The DC and AC
     * arrays follow the same rule.
     */
    private long[] quantTables;
    private long[] dcTables;
    private long[] acTables;
    private int jpegLength;
    private int restartInterval;
    /**
     * Taken from the ImageWidth and ImageHeight tags, and kept apart from the sizes given to the
     * constructor.
     */
    private int width3;
    private int height3;
    private int rowsPerStrip;
    private TiffTagEntry[] tags;

    /**
     * Initializes a new instance of the TiffPageRenderer class.
     *
     * @param tags     Page tags.
     * @param width    The width.
     * @param height   The height.
     * @param settings The render settings.
     */
    public TiffPageRenderer(TiffTagSet tags, int width, int height,
                            RenderContext settings) {
        super(tags, width, height, settings);
    }

    public final TiffTagEntry[] getTagEntries() {
        return this.tags;
    }

    /**
     * Stores the entries, then scans them once. For each recognised tag id, the field is set only
     * if the tag's value converts to the expected array type; otherwise the field keeps its
     * previous value. Unrecognised ids are ignored, and a later entry with the same id overwrites
     * an earlier one.
     */
    public final void setTagEntries(TiffTagEntry[] value) {
        this.tags = value;
        for (TiffTagEntry tag : this.tags)
            switch (tag.getTagId()) {
                case 257: // ImageLength
                    int[] intValues = TypeHelper.asType(tag.getValue(), int[].class);
                    if (intValues != null)
                        this.height3 = intValues[0] & 0xFFFF;
                    break;
                case 256: // ImageWidth
                    intValues = TypeHelper.asType(tag.getValue(), int[].class);
                    if (intValues != null)
                        this.width3 = intValues[0] & 0xFFFF;
                    break;
                case 519: // JPEGQTables
                    long[] longValues = TypeHelper.asType(tag.getValue(), long[].class);
                    if (longValues != null) {
                        // Copied into a new array, so later changes to the tag's value do not
                        // reach this renderer.
                        this.quantTables = new long[longValues.length];
                        System.arraycopy(longValues, 0, this.quantTables, 0, this.quantTables.length);
                    }
                    break;
                case 520: // JPEGDCTables
                    longValues = TypeHelper.asType(tag.getValue(), long[].class);
                    if (longValues != null) {
                        this.dcTables = new long[longValues.length];
                        System.arraycopy(longValues, 0, this.dcTables, 0, this.dcTables.length);
                    }
                    break;
                case 521: // JPEGACTables
                    longValues = TypeHelper.asType(tag.getValue(), long[].class);
                    if (longValues != null) {
                        this.acTables = new long[longValues.length];
                        System.arraycopy(longValues, 0, this.acTables, 0, this.acTables.length);
                    }
                    break;
                case 278: // RowsPerStrip
                    intValues = TypeHelper.asType(tag.getValue(), int[].class);
                    if (intValues != null)
                        this.rowsPerStrip = intValues[0] & 0xFFFF;
                    break;
                case 513: // JPEGInterchangeFormat
                    longValues = TypeHelper.asType(tag.getValue(), long[].class);
                    if (longValues != null)
                        this.jpegOffset = longValues[0] & 0xFFFFFFFFL;
                    break;
                case 514: // JPEGInterchangeFormatLength
                    longValues = TypeHelper.asType(tag.getValue(), long[].class);
                    if (longValues != null)
                        this.jpegLength = (int) longValues[0];
                    break;
                case 515: // JPEGRestartInterval
                    longValues = TypeHelper.asType(tag.getValue(), long[].class);
                    if (longValues != null)
                        this.restartInterval = (int) longValues[0];
                    break;
            }
    }

    public final int getWidth3() {
        return this.width3;
    }

    public final int getHeight3() {
        return this.height3;
    }

    public final int getRowsPerStrip() {
        return this.rowsPerStrip;
    }

    public final int getJpegLength() {
        return this.jpegLength;
    }

    /**
     * Stored values above Integer.MAX_VALUE turn negative in this cast.
     */
    public final int getJpegOffset() {
        return (int) this.jpegOffset;
    }

    public final int getRestartInterval() {
        return this.restartInterval;
    }

    /**
     * Returns the stored array itself, not a copy; the same holds for the DC and quantisation
     * getters.
     */
    public final long[] getAcTables() {
        return this.acTables;
    }

    public final long[] getDcTables() {
        return this.dcTables;
    }

    public final long[] getQuantTables() {
        return this.quantTables;
    }

    /**
     * Processes the rows.
     *
     * @param source     The input data reader.
     * @param rectangles The rectangles.
     * @param writer     The pixel processor.
     */
    @Override
    public void readRows(TiffDataReader source, RectangleInt rectangles, PixelWriter writer) {
        // Tiled pages use PaletteStripDecoder and stripped pages use JpegStripDecoder. Both get
        // the JPEG offset and this renderer, which supplies the stored tag values.
        StripDecoder processor = isTiled()
                ? new PaletteStripDecoder(source, writer, jpegOffset, this)
                : new JpegStripDecoder(source, writer, jpegOffset, this);
        try {
            PartialProcessor.processWithProgress(rectangles, processor, getDataInfo());
        } finally {
            ((Disposable) processor).dispose();
        }
    }

    /**
     * Processes the rows.
     *
     * @param source     The input data reader.
     * @param rectangles The rectangles.
     * @param colorMap   Color map to apply.
     */
    @Override
    public void readRowsWithColorMap(TiffDataReader source, RectangleInt rectangles, ImageCreateOptions colorMap,
                                     ImageRenderer fetcher) {
        // Colour-mapped decoding picks ProcessedStripDecoder for tiles and LookupStripDecoder for
        // strips, with the same disposal rule.
        StripDecoder processor = isTiled()
                ? new ProcessedStripDecoder(source, jpegOffset, this, colorMap, fetcher)
                : new LookupStripDecoder(source, jpegOffset, this, colorMap, fetcher);
        try {
            PartialProcessor.processWithProgress(rectangles, processor, getDataInfo());
        } finally {
            ((Disposable) processor).dispose();
        }
    }
}
