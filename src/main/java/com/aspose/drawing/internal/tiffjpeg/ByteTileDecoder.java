/*
 * Decodes a page stored as JPEG-compressed tiles into byte pixels. release hands the area to a
 * ByteTileRegionReader, which calls fetchByteTile back for each tile it needs. Each call decodes
 * one tile and renders it through a sink that shifts tile-local coordinates by the tile's
 * position. The returned array is always null, so pixels reach the caller only through the shared
 * ImageRenderer. Shared JPEG tables, when present, are parsed again for every tile.
 */
package com.aspose.drawing.internal.tiffjpeg;

import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.exif.ExifData;
import com.aspose.drawing.internal.exif2.DecodeState;
import com.aspose.drawing.internal.exif2.JpegLoader;
import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.colorspace.PhotometricMapper;
import com.aspose.drawing.internal.imaging2.AsyncInvokeDelegate;
import com.aspose.drawing.internal.imaging2.ImageCreateOptions;
import com.aspose.drawing.internal.imaging2.ImageRenderer;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg2.JfifHeader;
import com.aspose.drawing.internal.jpeg2.JpegOutputStream;
import com.aspose.drawing.internal.jpeg2.QuantizationTable;
import com.aspose.drawing.internal.jpeg3.JpegTableReader;
import com.aspose.drawing.internal.tiffoptions.TiffDirectoryOptions;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.BufferedPageRenderer;
import com.aspose.drawing.internal.tiling.ByteTileRegionReader;
import com.aspose.drawing.internal.tiling.ByteTileSource;
import com.aspose.drawing.system.io.MemoryStream;

public class ByteTileDecoder implements ByteTileSource, ResourceReleaser, ContextHolder {
    private final ImageCreateOptions auxSink;

    /**
     * When non-null, this replaces auxSink for the region reader. Each tile's render call is
     * always given this field.
     */
    private final ImageCreateOptions maskSink;
    private final ImageRenderer byteSink;
    private final TiffDataReader source;
    private final byte[] jpegTables;
    /**
     * Taken from the page's strip offsets and indexed by the column argument of fetchByteTile.
     */
    private final long[] offsets;
    private final int sampleType;
    private final int tileWidth;
    private final int tileHeight;
    private final int tileDepth;
    private final BufferedPageRenderer info;
    private final MemoryScope decodeInfo;

    public ByteTileDecoder(BufferedPageRenderer info, TiffDataReader reader, byte[] jpegTables, ImageCreateOptions auxSink, ImageCreateOptions maskSink, ImageRenderer imageSink, MemoryScope decodeInfo) {
        this.info = info;
        this.source = reader;
        this.jpegTables = jpegTables;
        this.auxSink = auxSink;
        this.maskSink = maskSink;
        this.byteSink = imageSink;
        this.decodeInfo = decodeInfo;
        this.offsets = info.getStripOffsets();
        // The tile reader takes the image width, the tile width and the tile height, in this
        // order, and fetch scales the column and row indices by the last two.
        this.tileWidth = info.getWidth();
        this.tileHeight = info.getTileWidth();
        this.tileDepth = info.getTileHeight();
        this.sampleType = info.getTags().getPhotometricInterpretation();
    }

    @Override
    public final MemoryScope getContext() {
        return this.decodeInfo;
    }

    /**
     * Ignores the value; getContext keeps returning the scope passed to the constructor.
     */
    @Override
    public final void setContext(MemoryScope value) {
    }

    // Renders the specified area within this image to the given image renderer.
    @Override
    public final void release(RectangleInt area) {
        // Besides the sizes and sinks, the region reader gets the page's data info. It decides
        // which tiles the area needs and calls fetchByteTile for each one.
        new ByteTileRegionReader(this.tileWidth, this.tileHeight, this.tileDepth, this.byteSink, this.maskSink != null ? this.maskSink : this.auxSink, this.info.getDataInfo()).readTiles(area, this);
    }

    @Override
    public final byte[] fetchByteTile(int column, int slice, int layer, RectangleInt size) {
        // The tile origin: slice is scaled by the tile width held in tileHeight, and layer by the
        // tile height held in tileDepth. E.g. with 256x128 tiles, slice 2 and layer 3 give an
        // origin of (512, 384).
        int y = slice * this.tileHeight;
        int z = layer * this.tileDepth;
        final TiffDirectoryOptions loadFlags = new TiffDirectoryOptions();
        loadFlags.setCount(PhotometricMapper.map(this.sampleType));
        if (this.jpegTables != null) {
            // Separate streams let each table reader start at the first table byte; both are
            // closed even if a read throws.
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

        // Only the low 32 bits are used, read as unsigned; e.g. a stored -1 gives 4294967295.
        final long offset = (long) (this.offsets[column]) & 0xFFFFFFFFL;
        OffsetStream jpegStream = this.source.openStreamAt(offset);
        try {
            Object poolId = null;
            AsyncInvokeDelegate data = null;
            // Without data info, both the state and the owner given to the loader stay null.
            if (info.getDataInfo() != null) {
                poolId = info.getDataInfo().getState();
                data = info.getDataInfo().getData();
            }

            loadFlags.setState(poolId);
            loadFlags.setOwner(data);
            // The third argument is true only when the photometric interpretation is 0.
            DecodeState decodeState = JpegLoader.decode(jpegStream, loadFlags, this.sampleType == 0, this.decodeInfo);
            try {
                decodeState.getHeader().setColorProfile(this.info);
                // The size rectangle from the region reader limits what render produces; the sink
                // then shifts that output by the tile origin.
                ByteTileSink layerSink = new ByteTileSink(new IntPoint(y, z), size, this.byteSink);
                decodeState.getHeader().render(size, this.maskSink, layerSink);
            } finally {
                // Thumbnails are closed whether or not rendering succeeded, and the tile stream
                // follows in the outer finally.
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

        // Always null, because the tile's pixels have already been written through the sink.
        return null;
    }

    // Provides a writer that maps tile-local coordinates to the image's global coordinate space.
    // This allows decoding to proceed naturally within each tile without direct knowledge of its position in the final image.
    private static class ByteTileSink implements ImageRenderer {
        private final IntPoint origin = new IntPoint();

        private final ImageRenderer byteSink;

        private final RectangleInt region = new RectangleInt();

        public ByteTileSink(IntPoint origin, RectangleInt areaToWrite, ImageRenderer imageSink) {
            // Keeps the tile origin computed in fetchByteTile and the requested size rectangle.
            origin.copyTo(this.origin);
            this.byteSink = imageSink;
            areaToWrite.copyTo(this.region);
        }

        @Override
        public final void drawImage(RectangleInt bounds, byte[] data, IntPoint offset, IntPoint skipBytes) {
            // Unlike the strip sink, this passes the arguments straight through; copies are made
            // only in drawImageWithOptions.
            this.drawImageWithOptions(bounds, data, offset, skipBytes, null);
        }

        @Override
        public final void drawImageWithOptions(RectangleInt bounds, byte[] data, IntPoint offset, IntPoint skipBytes, RenderContext options) {
            // Forwards the passed bounds, offset and end point, each shifted by the origin.
            RectangleInt globalBounds = bounds.copy();
            IntPoint globalOffset = offset.copy();
            IntPoint globalSkipBytes = skipBytes.copy();
            globalBounds.offset(this.origin);
            globalOffset.addPoint(this.origin);
            globalSkipBytes.addPoint(this.origin);
            this.byteSink.drawImageWithOptions(globalBounds, data, globalOffset, globalSkipBytes, options);
        }
    }
}
