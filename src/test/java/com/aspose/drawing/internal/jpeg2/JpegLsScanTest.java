/*
 * Round-trips synthetic 37 by 23 images through the JPEG-LS scan encoder and decoder. Each Plane
 * hands source rows to the encoder, one per writeSamples call, and collects decoded rows, one per
 * writeSamplesRaw call. encode and decode build matching EncodingParams from the same arguments
 * and pick the entry point for the interleave mode. maxDifference then compares the source and
 * decoded rows.
 */
package com.aspose.drawing.internal.jpeg2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.internal.errors.JpegDataException;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.system.io.MemoryStream;

import java.util.Arrays;
import java.util.Random;

import org.junit.jupiter.api.Test;

/**
 * The JPEG-LS scan coder: what ScanlineEncoder writes, ScanDecoder reads back, exactly when
 * lossless and within NEAR otherwise, in every interleave mode; the decoder stops at the marker
 * after the scan and rejects a scan cut short.
 */
class JpegLsScanTest {
    private static final int WIDTH = 37;
    private static final int HEIGHT = 23;

    /** One component's rows: loaded for the encoder, stored by the decoder. */
    private static final class Plane implements ComponentSink {
        /**
         * The same Plane serves the encoder and then the decoder, so reading and storing keep
         * separate row counters.
         */
        final byte[][] source;
        final byte[][] decoded = new byte[HEIGHT][WIDTH];
        int loadRow;
        int storeRow;

        Plane(byte[][] source) {
            this.source = source;
        }

        @Override
        public void writeSamples(byte[] buffer, int offset, int count, int stride) {
            // Each call copies count bytes of the next source row to buffer at offset and advances
            // loadRow.
            System.arraycopy(source[loadRow++], 0, buffer, offset, count);
        }

        @Override
        public void writeSamplesRaw(byte[] buffer, int offset, int count, int stride) {
            // Each call stores count decoded bytes as the next row and advances storeRow.
            System.arraycopy(buffer, offset, decoded[storeRow++], 0, count);
        }
    }

    /** Noise on the right half and flat runs on the left, so both coding modes are used. */
    private static byte[][] image(long seed) {
        Random random = new Random(seed);
        byte[][] rows = new byte[HEIGHT][WIDTH];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                // The left 18 columns are flat bands, with rows 0 to 3 at 0, rows 4 to 7 at 30 and
                // so on up to 150 for rows 20 to 22. The right columns are random bytes from 0 to
                // 255.
                rows[y][x] = (byte) (x < WIDTH / 2 ? (y / 4) * 30 : random.nextInt(256));
            }
        }
        return rows;
    }

    private static EncodingParams params(int components, int near, int mode) {
        EncodingParams params = new EncodingParams();
        params.setWidth(WIDTH);
        params.setHeight(HEIGHT);
        params.setRowBits(8);
        params.setComponentCount(components);
        // The NEAR bound is passed through setQuality, with 0 meaning lossless.
        params.setQuality(near);
        params.setMode(mode);
        // Every sampling factor is 1, so each component has the full image size.
        byte[] factors = new byte[components];
        Arrays.fill(factors, (byte) 1);
        params.setHorizontalFactors(factors);
        params.setVerticalFactors(factors.clone());
        // This is called last, once the size and the sampling factors are in place.
        params.computeComponentSizes();
        return params;
    }

    private static byte[] encode(Plane[] planes, int near, int mode) {
        MemoryStream memory = new MemoryStream();
        EncodingParams params = params(planes.length, near, mode);
        ScanlineEncoder encoder = new ScanlineEncoder(ContextScanlineCoder.createModel(params), params,
                new BitWriter(new JpegOutputStream(memory)));
        encoder.setFrameHeader(null);
        // Mode 0 codes the single plane on its own, and modes 1 and 2 code all planes through the
        // frame methods.
        if (mode == 0) {
            encoder.processRow(0, planes[0]);
        } else if (mode == 1) {
            encoder.processFrame(planes);
        } else {
            encoder.processFrameAlt(planes);
        }
        // The bytes are the scan alone, with no end marker appended.
        return memory.toArray();
    }

    private static BitCounter decode(Plane[] planes, int near, int mode, OffsetStream input) {
        EncodingParams params = params(planes.length, near, mode);
        BitCounter reader = new BitCounter(input);
        ScanDecoder decoder = new ScanDecoder(ContextScanlineCoder.createModel(params), params, reader);
        decoder.setFrameHeader(null);
        RectangleInt all = new RectangleInt(0, 0, WIDTH, HEIGHT);
        if (mode == 0) {
            decoder.processRowRegion(0, planes[0], all);
        } else if (mode == 1) {
            decoder.processFrameRegion(planes, all);
        } else {
            decoder.processFrameRegionAlt(planes, all);
        }
        return reader;
    }

    private static byte[] withEndMarker(byte[] scan) {
        byte[] stream = Arrays.copyOf(scan, scan.length + 2);
        stream[scan.length] = (byte) 0xFF;
        // FF D9 is the JPEG end-of-image marker that the decoder must stop at.
        stream[scan.length + 1] = (byte) 0xD9;
        return stream;
    }

    private static int maxDifference(Plane[] planes) {
        int max = 0;
        for (Plane plane : planes) {
            for (int y = 0; y < HEIGHT; y++) {
                for (int x = 0; x < WIDTH; x++) {
                    // Masking with 0xFF compares the samples as unsigned values from 0 to 255.
                    max = Math.max(max, Math.abs((plane.source[y][x] & 0xFF) - (plane.decoded[y][x] & 0xFF)));
                }
            }
        }
        return max;
    }

    @Test
    void losslessScanDecodesToTheSourceAndStopsAtTheMarker() {
        Plane[] planes = { new Plane(image(1)) };
        byte[] scan = encode(planes, 0, 0);
        // The raw plane is 37 * 23 = 851 bytes, so the coded scan must be smaller.
        assertTrue(scan.length < WIDTH * HEIGHT, "the flat half must compress");

        OffsetStream input = new OffsetStream(new MemoryStream(withEndMarker(scan)));
        BitCounter reader = decode(planes, 0, 0, input);

        assertEquals(0, maxDifference(planes));
        // The stream position minus the bytes still buffered in the reader is the number of bytes
        // consumed, which must equal the scan length and leave the marker unread.
        assertEquals(scan.length, input.getPosition() - reader.getUnusedByteCount());
    }

    @Test
    void nearLosslessInterleavedScansStayWithinNear() {
        // Modes 1 and 2 each code three independent planes with NEAR 3.
        for (int mode = 1; mode <= 2; mode++) {
            Plane[] planes = { new Plane(image(2)), new Plane(image(3)), new Plane(image(4)) };
            byte[] scan = encode(planes, 3, mode);
            decode(planes, 3, mode, new OffsetStream(new MemoryStream(withEndMarker(scan))));
            assertTrue(maxDifference(planes) <= 3, "mode " + mode);
        }
    }

    @Test
    void truncatedScanIsRejected() {
        Plane[] planes = { new Plane(image(5)) };
        byte[] scan = encode(planes, 0, 0);
        // The scan is cut at half its length and followed by the marker, so the decoder meets the
        // marker before all rows are decoded.
        byte[] cut = withEndMarker(Arrays.copyOf(scan, scan.length / 2));
        assertThrows(JpegDataException.class, () -> decode(planes, 0, 0, new OffsetStream(new MemoryStream(cut))));
    }
}
