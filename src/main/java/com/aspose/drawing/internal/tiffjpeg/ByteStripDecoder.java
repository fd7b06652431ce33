/*
 * Decodes a page stored as JPEG-compressed strips into byte pixels. release walks the strip
 * offsets in order and decodes each strip. It stacks the strips vertically by adding each decoded
 * height to a running top row, and renders only the part of a strip that overlaps the requested
 * area. Output goes through a private sink that shifts strip-local coordinates by the strip's top
 * row before forwarding them to the shared ImageRenderer. Shared JPEG tables, when present, are
 * parsed again for every strip and handed to the loader with the photometric mapping and the
 * page's data state.
 */
package com.aspose.drawing.internal.tiffjpeg;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.buffers2.BufferOps;
import com.aspose.drawing.internal.buffers2.BufferSource;
import com.aspose.drawing.internal.buffers2.SizedBufferHolder;
import com.aspose.drawing.internal.exif.ExifData;
import com.aspose.drawing.internal.exif2.DecodeState;
import com.aspose.drawing.internal.exif2.JpegLoader;
import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.colorspace.PhotometricMapper;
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
import com.aspose.drawing.internal.progress.ProgressStage;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.BufferedPageRenderer;
import com.aspose.drawing.system.io.MemoryStream;

public class ByteStripDecoder implements ResourceReleaser, ContextHolder {
    /**
     * Passed unchanged to each strip's render call.
     */
    private final ImageCreateOptions auxSink;

    private final ImageRenderer byteSink;
    private final TiffDataReader source;
    private final byte[] jpegTables;
    /**
     * The photometric interpretation is captured at construction and mapped through
     * PhotometricMapper into each strip's loader options.
     */
    private final int sampleType;
    private final BufferedPageRenderer info;
    private final MemoryScope decodeInfo;

    public ByteStripDecoder(BufferedPageRenderer info, TiffDataReader reader, byte[] jpegTables, ImageCreateOptions auxSink, ImageRenderer imageSink, MemoryScope decodeInfo) {
        this.info = info;
        this.source = reader;
        this.jpegTables = jpegTables;

        this.auxSink = auxSink;
        this.byteSink = imageSink;
        this.decodeInfo = decodeInfo;
        this.sampleType = info.getTags().getPhotometricInterpretation();
    }

    @Override
    public final MemoryScope getContext() {
        return this.decodeInfo;
    }

    /**
     * The context is fixed at construction and values set here are ignored, so getContext returns
     * the scope given to the constructor.
     */
    @Override
    public final void setContext(MemoryScope value) {
    }

    // Renders the specified area within this image to the given image renderer.
    @Override
    public final void release(RectangleInt area) {
        int y = 0;
        BufferSource dataSource = info.getDataInfo();
        long[] offsets = info.getStripOffsets();
        // Sized by the strip count; one progress step is written into it per strip, before that
        // strip's stream is opened.
        SizedBufferHolder buffer = SizedBufferHolder.create(offsets.length, dataSource);

        for (long stripOffset : offsets) {
            // Keeps only the low 32 bits as an unsigned value; e.g. a stored -16 becomes
            // 4294967280.
            final long offset = (long) stripOffset & 0xFFFFFFFFL;
            final TiffDirectoryOptions loadFlags = new TiffDirectoryOptions();
            loadFlags.setCount(PhotometricMapper.map(this.sampleType));
            if (jpegTables != null) {
                // Two separate streams over the same table bytes let the Huffman reader and the
                // quantization reader each start from the beginning. Both streams are disposed
                // even if a read throws.
                JpegOutputStream inputStream = new JpegOutputStream(new MemoryStream(jpegTables), true);
                try {
                    JpegOutputStream readerStream = new JpegOutputStream(new MemoryStream(jpegTables), true);
                    try {
                        HuffmanTable[] huffmanTables = JpegTableReader.readHuffmanTables(inputStream);
                        QuantizationTable[] quantTables = JpegTableReader.readQuantizationTables(readerStream);
                        loadFlags.setEntries(huffmanTables);
                        loadFlags.setFields(quantTables);
                    } finally {
                        readerStream.dispose();
                    }
                } finally {
                    inputStream.dispose();
                }
            }

            BufferOps.writeHolder(buffer, ProgressStage.RelativeProgress);
            OffsetStream jpegStream = source.openStreamAt(offset);
            try {
                // Decoding holds the lock on the stream's snapshot, so decodes that share one
                // snapshot run one at a time.
                synchronized (jpegStream.getSnapshot()) {
                    Object poolId = null;
                    if (info.getDataInfo() != null) {
                        poolId = info.getDataInfo().getState();
                    }

                    loadFlags.setState(poolId);
                    if (dataSource != null) {
                        loadFlags.setOwner(dataSource.getData());
                    }

                    // Every strip is decoded, even one outside the area, because its height is
                    // needed to place the strips below it.
                    DecodeState decodeState = JpegLoader.decode(jpegStream, loadFlags, false, this.decodeInfo);
                    try {
                        // Rejected only when both the JPEG header and the TIFF tags report
                        // separate planes.
                        if (decodeState.getHeader().getPlanarConfiguration() == 2 && info.getTags().getPlanarConfiguration() == 2) {
                            throw new NotSupportedException("Separate planar configuration is not supported for strips compressed with lossless JPEG.");
                        }

                        // The strip's rectangle in page coordinates. Its intersection with the
                        // area is moved back to strip-local rows by subtracting y. E.g. y 64,
                        // strip height 32 and an area covering rows 80 to 199 give rows 80 to 95,
                        // which are rendered as local rows 16 to 31.
                        RectangleInt clientSpaceRect = new RectangleInt(0, y, decodeState.getWidth(), decodeState.getHeight());
                        ByteRowSink layerSink = new ByteRowSink(new IntPoint(0, y), byteSink);
                        if (clientSpaceRect.intersects(area)) {
                            RectangleInt sourceRect = RectangleInt.intersect(clientSpaceRect, area);
                            RectangleInt finalRect = new RectangleInt(sourceRect.getLeft(), sourceRect.getLocation().getY() - y, sourceRect.getWidth(), sourceRect.getHeight());
                            decodeState.getHeader().render(finalRect, this.auxSink, layerSink);
                        }
                    } finally {
                        // Thumbnails from the EXIF and JFIF data are disposed whether or not
                        // rendering succeeded.
                        ExifData exifTransform = decodeState.getTransform();
                        if (exifTransform != null && exifTransform.getThumbnail() != null) {
                            exifTransform.getThumbnail().dispose();
                        }

                        JfifHeader jfifPalette = decodeState.getPalette();
                        if (jfifPalette != null && jfifPalette.getThumbnail() != null) {
                            jfifPalette.getThumbnail().dispose();
                        }
                    }

                    // Reached only when the strip decoded and rendered without throwing; the next
                    // strip starts directly below this one.
                    y += decodeState.getHeight();
                }
            } finally {
                if (jpegStream != null) {
                    jpegStream.dispose();
                }
            }
        }
    }

    // Provides a writer that maps strip-local coordinates to the image's global coordinate space.
    // This allows decoding to proceed naturally within each strip without direct knowledge of its position in the final image.
    private static class ByteRowSink implements ImageRenderer {
        private final IntPoint origin = new IntPoint();
        private final ImageRenderer byteSink;

        public ByteRowSink(IntPoint origin, ImageRenderer imageSink) {
            // Stores the strip's top-left origin, which release builds as (0, y).
            origin.copyTo(this.origin);
            this.byteSink = imageSink;
        }

        @Override
        public final void drawImage(RectangleInt bounds, byte[] data, IntPoint offset, IntPoint skipBytes) {
            // Bounds, offset and skipBytes are all shifted by the same origin before they reach
            // the shared renderer; e.g. bounds at (0, 5) in a strip whose origin is (0, 64) arrive
            // at (0, 69).
            this.drawImageWithOptions(bounds.copy(), data, offset.copy(), skipBytes.copy(), null);
        }

        @Override
        public final void drawImageWithOptions(RectangleInt bounds, byte[] data, IntPoint offset, IntPoint skipBytes, RenderContext options) {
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
