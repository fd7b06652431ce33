/*
 * Decodes a page stored as JPEG-compressed strips into integer pixels written through a
 * PixelWriter. release walks the strips in offset order and decodes each one. It keeps a running
 * top row that grows by each strip's decoded height, so the strips stack downwards. Only the part
 * of a strip that overlaps the requested area is passed to the header's clip call. A private
 * writer shifts strip-local output by the strip's top row, and the memory scope comes from
 * DefaultContextHolder through getContext.
 */
package com.aspose.drawing.internal.tiffjpeg;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.allocation.DefaultContextHolder;
import com.aspose.drawing.internal.buffers2.BufferOps;
import com.aspose.drawing.internal.buffers2.BufferSource;
import com.aspose.drawing.internal.buffers2.SizedBufferHolder;
import com.aspose.drawing.internal.exif.ExifData;
import com.aspose.drawing.internal.exif2.DecodeState;
import com.aspose.drawing.internal.exif2.JpegLoader;
import com.aspose.drawing.internal.geometry2.ResourceReleaser;
import com.aspose.drawing.internal.colorspace.PhotometricMapper;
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
import com.aspose.drawing.internal.progress.ProgressStage;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.internal.tiffcodecs.BufferedPageRenderer;
import com.aspose.drawing.system.io.MemoryStream;

public class StripDecoder extends DefaultContextHolder implements ResourceReleaser {
    private final PixelWriter sink;
    private final TiffDataReader source;
    private final byte[] jpegTables;
    /**
     * Read once in the constructor. It is mapped into the loader options and, when 0, turns on the
     * loader's third argument.
     */
    private final int sampleType;
    private final BufferedPageRenderer info;

    public StripDecoder(BufferedPageRenderer info, TiffDataReader reader, PixelWriter sink, byte[] jpegTables) {
        this.source = reader;
        this.sink = sink;
        this.jpegTables = jpegTables;
        this.sampleType = info.getTags().getPhotometricInterpretation();
        this.info = info;
    }

    // Renders the specified area within this image to the given image renderer.
    @Override
    public final void release(RectangleInt area) {
        int y = 0;
        BufferSource dataSource = info.getDataInfo();
        // One progress step per strip is written into this holder before each strip's stream is
        // opened.
        SizedBufferHolder buffer = SizedBufferHolder.create(info.getStripOffsets().length, dataSource);
        for (int i = 0; i < info.getStripOffsets().length; i++) {
            // The page's offsets are fetched again on each pass. Each offset is cut to its low 32
            // bits as an unsigned number; e.g. -16 becomes 4294967280.
            final long offset = (long) info.getStripOffsets()[i] & 0xFFFFFFFFL;
            final TiffDirectoryOptions loadFlags = new TiffDirectoryOptions();
            loadFlags.setCount(PhotometricMapper.map(this.sampleType));
            // True only for photometric interpretation 0; passed as the loader's third argument.
            boolean isTiled = this.sampleType == 0;
            if (jpegTables != null) {
                // Each table reader needs its own stream starting at the first byte. The tables
                // are reparsed for every strip, and both streams are disposed even if a read
                // throws.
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
                // Holding the snapshot's lock keeps decodes that share it from running at the same
                // time.
                synchronized (jpegStream.getSnapshot()) {
                    Object poolId = null;
                    if (info.getDataInfo() != null) {
                        poolId = info.getDataInfo().getState();
                    }

                    loadFlags.setState(poolId);
                    // The owner is set only when the page has data info; otherwise the options
                    // keep their default owner.
                    if (dataSource != null) {
                        loadFlags.setOwner(dataSource.getData());
                    }

                    // Strips outside the area are still decoded, since their heights place the
                    // strips after them.
                    DecodeState decodeState = JpegLoader.decode(jpegStream, loadFlags, isTiled, getContext());
                    try {
                        if (decodeState.getHeader().getPlanarConfiguration() == 2 && info.getTags().getPlanarConfiguration() == 2) {
                            throw new NotSupportedException("Separate planar configuration is not supported for strips compressed with lossless JPEG.");
                        }

                        // E.g. a strip at y 100 with height 50 and an area covering rows 0 to 119
                        // clips to rows 100 to 119, which are passed to clip as local rows 0 to
                        // 19.
                        RectangleInt clientSpaceRect = new RectangleInt(0, y, decodeState.getWidth(), decodeState.getHeight());
                        IntStripSink layerSink = new IntStripSink(new IntPoint(0, y), sink);
                        if (clientSpaceRect.intersects(area)) {
                            RectangleInt sourceRect = RectangleInt.intersect(clientSpaceRect, area);
                            RectangleInt finalRect = new RectangleInt(sourceRect.getLeft(), sourceRect.getLocation().getY() - y, sourceRect.getWidth(), sourceRect.getHeight());
                            decodeState.getHeader().clip(finalRect, layerSink);
                        }
                    } finally {
                        // Thumbnail cleanup runs even when clip or the planar check throws.
                        ExifData exifTransform = decodeState.getTransform();
                        if (exifTransform != null && exifTransform.getThumbnail() != null) {
                            exifTransform.getThumbnail().dispose();
                        }

                        JfifHeader jfifPalette = decodeState.getPalette();
                        if (jfifPalette != null && jfifPalette.getThumbnail() != null) {
                            jfifPalette.getThumbnail().dispose();
                        }
                    }

                    // Skipped when the strip threw, since the exception leaves release.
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
    private static class IntStripSink implements PixelWriter {
        private final IntPoint origin = new IntPoint();

        private final PixelWriter sink;

        public IntStripSink(IntPoint origin, PixelWriter sink) {
            origin.copyTo(this.origin);
            this.sink = sink;
        }

        @Override
        public final void write(RectangleInt area, int[] data, IntPoint location, IntPoint size) {
            RectangleInt adjustedArea = area.copy();
            IntPoint adjustedLocation = location.copy();
            IntPoint adjustedStride = size.copy();
            adjustedArea.offset(this.origin);
            adjustedLocation.addPoint(this.origin);
            adjustedStride.addPoint(this.origin);
            this.sink.write(adjustedArea, data, adjustedLocation, adjustedStride);
        }
    }
}
