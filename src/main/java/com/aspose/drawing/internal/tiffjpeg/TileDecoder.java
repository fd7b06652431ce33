/*
 * Decodes a page stored as JPEG-compressed tiles into integer pixels. release builds an
 * IntTileRegionReader over the area, which calls fetchIntTile back for each tile it needs. Each
 * call decodes the tile whose offset sits at the column index and clips it into the shared
 * PixelWriter through a sink shifted by the tile origin. The returned array is always null, so
 * pixels travel only through the sink. Shared JPEG tables are reparsed on every fetch.
 */
package com.aspose.drawing.internal.tiffjpeg;

import com.aspose.drawing.internal.allocation.DefaultContextHolder;
import com.aspose.drawing.internal.exif.ExifData;
import com.aspose.drawing.internal.exif2.DecodeState;
import com.aspose.drawing.internal.exif2.JpegLoader;
import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.colorspace.PhotometricMapper;
import com.aspose.drawing.internal.imaging2.AsyncInvokeDelegate;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg2.JfifHeader;
import com.aspose.drawing.internal.jpeg2.JpegOutputStream;
import com.aspose.drawing.internal.jpeg2.QuantizationTable;
import com.aspose.drawing.internal.jpeg3.JpegTableReader;
import com.aspose.drawing.internal.tiffoptions.TiffDirectoryOptions;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.BufferedPageRenderer;
import com.aspose.drawing.internal.tiling.IntTileRegionReader;
import com.aspose.drawing.internal.tiling.IntTileSource;
import com.aspose.drawing.system.io.MemoryStream;

public class TileDecoder extends DefaultContextHolder implements IntTileSource, ResourceReleaser {
    private final PixelWriter sink;
    private final TiffDataReader source;
    /**
     * Taken from the page's strip offsets and indexed by the column argument of fetchIntTile.
     */
    private final long[] offsets;
    private final byte[] jpegTables;
    private final int sampleType;
    private final int tileWidth;
    private final int tileHeight;
    private final int tileDepth;
    private final BufferedPageRenderer info;

    public TileDecoder(BufferedPageRenderer info, TiffDataReader reader, PixelWriter sink, byte[] jpegTables) {
        this.source = reader;
        this.sink = sink;
        this.jpegTables = jpegTables;
        this.offsets = info.getStripOffsets();
        // The tile reader takes the image width, the tile width and the tile height, in this
        // order, and fetch scales the column and row indices by the last two.
        this.tileWidth = info.getWidth();
        this.tileHeight = info.getTileWidth();
        this.tileDepth = info.getTileHeight();
        this.sampleType = info.getTags().getPhotometricInterpretation();
        this.info = info;
    }

    // Renders the specified area within this image to the given image renderer.
    @Override
    public final void release(RectangleInt area) {
        // The reader gets the stored width, the tile sizes and the shared writer. It chooses the
        // tiles and calls fetchIntTile for each one.
        new IntTileRegionReader(this.tileWidth, this.tileHeight, this.tileDepth, this.sink).readTiles(area, this);
    }

    @Override
    public final int[] fetchIntTile(int column, int slice, int layer, RectangleInt size) {
        // Slice is scaled by the tile width stored in tileHeight, and layer by the tile height
        // stored in tileDepth. E.g. 128x64 tiles with slice 1 and layer 4 give an origin of (128,
        // 256).
        int y = slice * this.tileHeight;
        int z = layer * this.tileDepth;
        final TiffDirectoryOptions loadFlags = new TiffDirectoryOptions();
        loadFlags.setCount(PhotometricMapper.map(this.sampleType));
        if (this.jpegTables != null) {
            // Each table reader gets its own stream over the same bytes so both start at the
            // beginning; the streams are closed even when parsing throws.
            JpegOutputStream inputStream = new JpegOutputStream(new MemoryStream(this.jpegTables), true);
            try {
                JpegOutputStream readerStream = new JpegOutputStream(new MemoryStream(this.jpegTables), true);
                try {
                    HuffmanTable[] huffmanTables = JpegTableReader.readHuffmanTables(inputStream);
                    QuantizationTable[] quantTables = JpegTableReader.readQuantizationTables(readerStream);
                    loadFlags.setEntries(huffmanTables);
                    loadFlags.setFields(quantTables);
                } finally {
                    readerStream.close();
                }
            } finally {
                inputStream.close();
            }
        }

        // Low 32 bits, read as unsigned; e.g. a stored -1 gives 4294967295.
        final long offset = (long) offsets[column] & 0xFFFFFFFFL;
        OffsetStream jpegStream = this.source.openStreamAt(offset);
        try {
            Object poolId = null;
            AsyncInvokeDelegate data = null;
            // With no data info, the state and the owner stay null in the loader options.
            if (info.getDataInfo() != null) {
                poolId = info.getDataInfo().getState();
                data = info.getDataInfo().getData();
            }

            loadFlags.setState(poolId);
            loadFlags.setOwner(data);
            // The memory scope comes from DefaultContextHolder; the third argument is true only
            // for photometric interpretation 0.
            DecodeState decodeState = JpegLoader.decode(jpegStream, loadFlags, this.sampleType == 0, getContext());
            try {
                // The page (a StyleHolder) gives the decoder its colour profiles before decoding.
                decodeState.getHeader().setColorProfile(this.info);
                // The size rectangle from the region reader limits what clip produces, and the
                // sink moves the result by the tile origin.
                IntTileSink layerSink = new IntTileSink(new IntPoint(y, z), size, this.sink);
                decodeState.getHeader().clip(size, layerSink);
            } finally {
                // Thumbnails are closed even when clip throws; the tile stream is closed
                // afterwards by the outer finally.
                ExifData exifTransform = decodeState.getTransform();
                if (exifTransform != null && exifTransform.getThumbnail() != null) {
                    exifTransform.getThumbnail().close();
                }

                JfifHeader jfifPalette = decodeState.getPalette();
                if (jfifPalette != null && jfifPalette.getThumbnail() != null) {
                    jfifPalette.getThumbnail().close();
                }
            }
        } finally {
            if (jpegStream != null) {
                jpegStream.close();
            }
        }

        // Always null, because the tile was already written through the sink.
        return null;
    }

    // Provides a writer that maps tile-local coordinates to the image's global coordinate space.
    // This allows decoding to proceed naturally within each tile without direct knowledge of its position in the final image.
    private static class IntTileSink implements PixelWriter {
        private final IntPoint origin = new IntPoint();

        private final PixelWriter sink;

        private final RectangleInt region = new RectangleInt();

        public IntTileSink(IntPoint origin, RectangleInt areaToWrite, PixelWriter sink) {
            // Holds the tile origin from fetchIntTile and the requested size rectangle.
            origin.copyTo(this.origin);
            this.sink = sink;
            areaToWrite.copyTo(this.region);
        }

        /**
         * Forwards the passed area, location and end point, each shifted by the origin.
         */
        @Override
        public final void write(RectangleInt area, int[] data, IntPoint location, IntPoint size) {
            RectangleInt adjustedArea = area.copy();
            IntPoint adjustedLocation = location.copy();
            IntPoint adjustedEnd = size.copy();
            // E.g. an area at (0, 0) with origin (128, 256) reaches the writer at (128, 256).
            adjustedArea.offset(this.origin);
            adjustedLocation.addPoint(this.origin);
            adjustedEnd.addPoint(this.origin);
            this.sink.write(adjustedArea, data, adjustedLocation, adjustedEnd);
        }
    }
}
