/*
 * Produces a JPEG byte stream on demand for a bit reader. Each refill call runs a state machine
 * that emits either the next marker segment or a block of entropy-coded data, taken from a
 * JpegStreamContext built from the TIFF page tags and strip offsets. States advance in a fixed
 * order: SOI, up to four quantisation tables, up to four DC and four AC Huffman tables, DRI, SOF,
 * SOS, compressed data alternating with RST markers, and finally EOI. A step with nothing to emit
 * returns size zero, and the loop moves on to the next state. Marker headers are built in the
 * context's shared marker buffer, so each header is overwritten by the next marker.
 */
package com.aspose.drawing.internal.jpegmarkers;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.jpeg2.JpegBitReader;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

/**
 * Emits a JPEG stream marker by marker from the tables and compressed data held by a {@link JpegStreamContext}.
 */
public class JpegMarkerWriter extends JpegBitReader {
    /**
     * Supplies the tables, image geometry, component settings and compressed data, and owns the
     * marker buffer that every generated marker segment is written into.
     */
    private final JpegStreamContext encoder;
    /**
     * Current JpegMarkerState value. It starts at zero, which is SOI, and most steps advance it
     * with ++, so the order of the constants is the order of emission.
     */
    private int state;

    /**
     * The same stream is given to both the bit reader and the context. initialize runs here so the
     * context is ready before the first refill.
     */
    public JpegMarkerWriter(OffsetStream stream, TiffTagSet tags, int width, int height, int samplesPerPixel, int bitsPerPixel, long[][] offsets) {
        super(stream);
        encoder = new JpegStreamContext(stream, tags, width, height, samplesPerPixel, bitsPerPixel, offsets);
        encoder.initialize();
    }

    /**
     * Loads the next chunk of the JPEG stream into the buffer; returns false when nothing is left.
     */
    @Override
    public boolean refill() {
        // One-element arrays act as out-parameters that runStateMachine fills.
        long[] size = {0};
        byte[][] buffer = {null};

        runStateMachine(buffer, size);

        byte[] data = buffer[0];
        long length = size[0];

        // A zero length means the state machine found no more compressed data, so bytesLeft is
        // cleared and the reader sees an empty buffer.
        if (length > 0) {
            // The array may be the shared marker buffer, or a context data buffer longer than its
            // valid bytes. bytesLeft, not the array length, limits what is read, and a marker's
            // bytes stay valid only until the next refill.
            this.buffer = data;
            this.bytesLeft = (int) length;
            bufferPos = 0;

            return true;
        } else {
            this.bytesLeft = 0;
            return false;
        }
    }

    /**
     * Steps through states until one emits at least one byte. Table and DRI states whose data is
     * absent advance with size zero; for example, if quantisation tables 2 and 3 are null, a call
     * starting in QTABLE2 skips both and returns DC table 0 if present. Only the COMPRESSED state
     * can end the loop with nothing emitted, which it does when the context has no more data.
     */
    private void runStateMachine(byte[][] buffer, long[] size) {
        buffer[0] = null;
        size[0] = 0;

        do {
            // No case handles values past EOI, so the state must stay within the declared
            // constants.
            Debug.assertTrue(this.state <= JpegMarkerWriter.JpegMarkerState.EOI);
            switch (this.state) {
                case JpegMarkerWriter.JpegMarkerState.SOI:
                    writeSoi(buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.QTABLE0:
                    writeQuantTable((byte) (0), buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.QTABLE1:
                    writeQuantTable((byte) (1), buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.QTABLE2:
                    writeQuantTable((byte) (2), buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.QTABLE3:
                    writeQuantTable((byte) (3), buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.DCTABLE0:
                    writeDcTable((byte) (0), buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.DCTABLE1:
                    writeDcTable((byte) (1), buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.DCTABLE2:
                    writeDcTable((byte) (2), buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.DCTABLE3:
                    writeDcTable((byte) (3), buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.ACTABLE0:
                    writeAcTable((byte) (0), buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.ACTABLE1:
                    writeAcTable((byte) (1), buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.ACTABLE2:
                    writeAcTable((byte) (2), buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.ACTABLE3:
                    writeAcTable((byte) (3), buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.DRI:
                    writeRestartInterval(buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.SOF:
                    writeSof(buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.SOS:
                    writeSos(buffer, size);

                    break;
                // Returning here leaves size at zero, which refill reports as end of data; the
                // state stays COMPRESSED.
                case JpegMarkerWriter.JpegMarkerState.COMPRESSED:
                    if (!writeCompressedData(buffer, size))
                        return;

                    break;
                case JpegMarkerWriter.JpegMarkerState.RST:
                    writeRestartMarker(buffer, size);

                    break;
                case JpegMarkerWriter.JpegMarkerState.EOI:
                    writeEoi(buffer, size);

                    break;
            }
        } while (size[0] == 0);
    }

    /**
     * Hands over the prepared AC table bytes for the given slot as they are, or nothing when the
     * slot is null. The state advances either way, so the next slot is tried. The array length is
     * treated as an unsigned byte count.
     */
    private void writeAcTable(byte component, byte[][] data, long[] size) {
        data[0] = null;
        size[0] = 0;

        if (encoder.getAcTables()[component & 0xFF] != null) {
            data[0] = encoder.getAcTables()[component & 0xFF];
            size[0] = encoder.getAcTables()[component & 0xFF].length & 0xFFFFFFFFL;
        }

        this.state++;
    }

    /**
     * Emits the next block of compressed data, asking the context for a new block only when the
     * previous one has been consumed (data length zero). Returns false when the context reports no
     * further data.
     */
    private boolean writeCompressedData(byte[][] data, long[] size) {
        data[0] = null;

        size[0] = 0;

        if (encoder.getDataLength() == 0) {
            if (!encoder.readCompressedData())
                return false;

            Debug.assertTrue(encoder.getDataLength() > 0);
        }

        size[0] = encoder.getDataLength();

        // A block starting at offset zero is passed on without copying. Otherwise the valid slice
        // is copied so the returned array starts at index zero, matching refill's bufferPos of 0.
        if (encoder.getDataOffset() == 0) {
            data[0] = encoder.getDataBuffer();
        } else {
            data[0] = new byte[(int) size[0]];
            System.arraycopy(encoder.getDataBuffer(), encoder.getDataOffset(), data[0], 0, (int) size[0]);
        }

        // Marks the block as consumed so the next call reads fresh data.
        encoder.setDataLength(0);

        // The next state is chosen only once the current segment is exhausted. Terminator 2 leads
        // to an RST marker while the restart index is below the restart count, and to EOI after
        // that; terminator 3 leads to EOI. Any other value keeps the state at COMPRESSED, so the
        // next call reads more data.
        if (encoder.getBytesRemaining() == 0) {
            switch (encoder.getSegmentTerminator()) {
                case 2:
                    if (encoder.getRestartIndex() < encoder.getRestartCount())
                        this.state = JpegMarkerWriter.JpegMarkerState.RST;
                    else
                        this.state = JpegMarkerWriter.JpegMarkerState.EOI;

                    break;
                case 3:
                    this.state = JpegMarkerWriter.JpegMarkerState.EOI;

                    break;
            }
        }

        return true;
    }

    /**
     * Same scheme as writeAcTable, for the DC table slot.
     */
    private void writeDcTable(byte component, byte[][] data, long[] size) {
        data[0] = null;
        size[0] = 0;

        if (encoder.getDcTables()[component & 0xFF] != null) {
            data[0] = encoder.getDcTables()[component & 0xFF];
            size[0] = encoder.getDcTables()[component & 0xFF].length & 0xFFFFFFFFL;
        }

        this.state++;
    }

    /**
     * Emits a 6-byte DRI segment: 0xFF, the marker code, a big-endian length of 4, then the
     * interval as big-endian 16 bits. For example, an interval of 300 gives the bytes 1 and 44. An
     * interval of zero emits nothing.
     */
    private void writeRestartInterval(byte[][] data, long[] size) {
        data[0] = null;
        size[0] = 0;

        if (encoder.getRestartInterval() != 0) {
            encoder.getMarkerBuffer()[0] = -1;
            // DRI marker
            encoder.getMarkerBuffer()[1] = -35;
            encoder.getMarkerBuffer()[2] = 0;
            encoder.getMarkerBuffer()[3] = 4;
            encoder.getMarkerBuffer()[4] = (byte) (encoder.getRestartInterval() >> 8);
            encoder.getMarkerBuffer()[5] = (byte) (encoder.getRestartInterval() & 0xFF);

            size[0] = 6;
            data[0] = encoder.getMarkerBuffer();
        }

        this.state++;
    }

    /**
     * Writes the two-byte end marker; the state stays at EOI.
     */
    private void writeEoi(byte[][] data, long[] size) {
        encoder.getMarkerBuffer()[0] = -1;
        // EOI marker
        encoder.getMarkerBuffer()[1] = -39;
        size[0] = 2;
        data[0] = encoder.getMarkerBuffer();
    }

    /**
     * Same scheme as writeAcTable, for the quantisation table slot.
     */
    private void writeQuantTable(byte component, byte[][] data, long[] size) {
        data[0] = null;
        size[0] = 0;

        if (encoder.getQuantTables()[component & 0xFF] != null) {
            data[0] = encoder.getQuantTables()[component & 0xFF];
            size[0] = encoder.getQuantTables()[component & 0xFF].length & 0xFFFFFFFFL;
        }

        this.state++;
    }

    /**
     * Emits the two-byte restart marker using the context's marker index, then advances the index
     * modulo 8; at index 7 it writes code 215 and resets the index to 0. The state returns to
     * COMPRESSED for the next interval's data.
     */
    private void writeRestartMarker(byte[][] data, long[] size) {
        encoder.getMarkerBuffer()[0] = -1;
        // RSTn marker, n cycling through 0..7
        encoder.getMarkerBuffer()[1] = (byte) (208 + (encoder.getRestartMarkerIndex() & 0xFF));

        encoder.setRestartMarkerIndex((byte) (encoder.getRestartMarkerIndex() + 1));

        if ((encoder.getRestartMarkerIndex() & 0xFF) == 8)
            encoder.setRestartMarkerIndex((byte) (0));

        size[0] = 2;

        data[0] = encoder.getMarkerBuffer();

        this.state = JpegMarkerWriter.JpegMarkerState.COMPRESSED;
    }

    /**
     * Builds the frame header. It holds 0xFF and the context's SOF code, a big-endian length of 8
     * + 3n for n components, precision 8, then height and width as big-endian 16-bit values (low
     * 16 bits only), n, and for each component its id, sampling factors and quantisation table
     * selector. With 3 components the length field is 17 and 19 bytes are emitted.
     */
    private void writeSof(byte[][] data, long[] size) {
        Debug.assertTrue(2048 >= 10 + (encoder.getComponentCount() & 0xFF) * 3);
        // The length is written as a single low byte after a zero high byte, so it must fit in
        // 255.
        Debug.assertTrue(255 >= 8 + (encoder.getComponentCount() & 0xFF) * 3);

        encoder.getMarkerBuffer()[0] = -1;
        encoder.getMarkerBuffer()[1] = encoder.getSofMarker();
        encoder.getMarkerBuffer()[2] = 0;
        encoder.getMarkerBuffer()[3] = (byte) (8 + (encoder.getComponentCount() & 0xFF) * 3);
        encoder.getMarkerBuffer()[4] = 8;
        encoder.getMarkerBuffer()[5] = (byte) (encoder.getHeight() >> 8);
        encoder.getMarkerBuffer()[6] = (byte) (encoder.getHeight() & 0xFF);
        encoder.getMarkerBuffer()[7] = (byte) (encoder.getWidth() >> 8);
        encoder.getMarkerBuffer()[8] = (byte) (encoder.getWidth() & 0xFF);
        encoder.getMarkerBuffer()[9] = encoder.getComponentCount();

        for (byte component = 0; (component & 0xFF) < (encoder.getComponentCount() & 0xFF); component++) {
            // Component data is read starting at the context's first component, so a frame can
            // describe a subset of the arrays.
            encoder.getMarkerBuffer()[10 + (component & 0xFF) * 3] = encoder.getComponentIds()[(encoder.getFirstComponent() & 0xFF) + (component & 0xFF)];
            encoder.getMarkerBuffer()[10 + (component & 0xFF) * 3 + 1] = encoder.getSamplingFactors()[(encoder.getFirstComponent() & 0xFF) + (component & 0xFF)];
            encoder.getMarkerBuffer()[10 + (component & 0xFF) * 3 + 2] = encoder.getQuantTableSelectors()[(encoder.getFirstComponent() & 0xFF) + (component & 0xFF)];
        }

        size[0] = (10 + (encoder.getComponentCount() & 0xFF) * 3) & 0xFFFFFFFFL;

        data[0] = encoder.getMarkerBuffer();

        this.state++;
    }

    /**
     * Emits the two-byte start-of-image marker, which is the first output.
     */
    private void writeSoi(byte[][] data, long[] size) {
        Debug.assertTrue(true);

        encoder.getMarkerBuffer()[0] = -1;
        // SOI marker
        encoder.getMarkerBuffer()[1] = -40;

        size[0] = 2;

        data[0] = encoder.getMarkerBuffer();

        this.state++;
    }

    /**
     * Builds the scan header: a length of 6 + 2n, n, then for each component its scan id and
     * Huffman table selector byte. It ends with spectral start 0, spectral end 63 and
     * approximation 0, the values for a full-spectrum sequential scan. With 3 components the
     * length is 12 and 14 bytes are emitted.
     */
    private void writeSos(byte[][] data, long[] size) {
        Debug.assertTrue(2048 >= 8 + (encoder.getComponentCount() & 0xFF) * 2);
        Debug.assertTrue(255 >= 6 + (encoder.getComponentCount() & 0xFF) * 2);

        encoder.getMarkerBuffer()[0] = -1;
        // SOS marker
        encoder.getMarkerBuffer()[1] = -38;
        encoder.getMarkerBuffer()[2] = 0;
        encoder.getMarkerBuffer()[3] = (byte) (6 + (encoder.getComponentCount() & 0xFF) * 2);
        encoder.getMarkerBuffer()[4] = encoder.getComponentCount();

        for (byte component = 0; (component & 0xFF) < (encoder.getComponentCount() & 0xFF); component++) {
            encoder.getMarkerBuffer()[5 + (component & 0xFF) * 2] = encoder.getScanComponentIds()[(encoder.getFirstComponent() & 0xFF) + (component & 0xFF)];
            encoder.getMarkerBuffer()[5 + (component & 0xFF) * 2 + 1] = encoder.getHuffmanTableSelectors()[(encoder.getFirstComponent() & 0xFF) + (component & 0xFF)];
        }

        encoder.getMarkerBuffer()[5 + (encoder.getComponentCount() & 0xFF) * 2] = 0;
        encoder.getMarkerBuffer()[5 + (encoder.getComponentCount() & 0xFF) * 2 + 1] = 0x3F;
        encoder.getMarkerBuffer()[5 + (encoder.getComponentCount() & 0xFF) * 2 + 2] = 0;

        size[0] = (8 + (encoder.getComponentCount() & 0xFF) * 2) & 0xFFFFFFFFL;

        data[0] = encoder.getMarkerBuffer();

        this.state++;
    }

    /**
     * Ordered state constants. Most write steps move to the next value with ++, so reordering the
     * constants changes the emitted marker order. The names registered below are the enum's string
     * forms.
     */
    private static final class JpegMarkerState extends com.aspose.drawing.system.Enum {

        public static final int SOI = 0;
        public static final int QTABLE0 = SOI + 1;
        public static final int QTABLE1 = QTABLE0 + 1;
        public static final int QTABLE2 = QTABLE1 + 1;
        public static final int QTABLE3 = QTABLE2 + 1;
        public static final int DCTABLE0 = QTABLE3 + 1;
        public static final int DCTABLE1 = DCTABLE0 + 1;
        public static final int DCTABLE2 = DCTABLE1 + 1;
        public static final int DCTABLE3 = DCTABLE2 + 1;
        public static final int ACTABLE0 = DCTABLE3 + 1;
        public static final int ACTABLE1 = ACTABLE0 + 1;
        public static final int ACTABLE2 = ACTABLE1 + 1;
        public static final int ACTABLE3 = ACTABLE2 + 1;
        public static final int DRI = ACTABLE3 + 1;
        public static final int SOF = DRI + 1;
        public static final int SOS = SOF + 1;
        public static final int COMPRESSED = SOS + 1;
        public static final int RST = COMPRESSED + 1;
        public static final int EOI = RST + 1;

        static {
            com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.SimpleEnum(JpegMarkerState.class, Integer.class) {
                {
                    addConstant("ososSoi", SOI);
                    addConstant("ososQTable0", QTABLE0);
                    addConstant("ososQTable1", QTABLE1);
                    addConstant("ososQTable2", QTABLE2);
                    addConstant("ososQTable3", QTABLE3);
                    addConstant("ososDcTable0", DCTABLE0);
                    addConstant("ososDcTable1", DCTABLE1);
                    addConstant("ososDcTable2", DCTABLE2);
                    addConstant("ososDcTable3", DCTABLE3);
                    addConstant("ososAcTable0", ACTABLE0);
                    addConstant("ososAcTable1", ACTABLE1);
                    addConstant("ososAcTable2", ACTABLE2);
                    addConstant("ososAcTable3", ACTABLE3);
                    addConstant("ososDri", DRI);
                    addConstant("ososSof", SOF);
                    addConstant("ososSos", SOS);
                    addConstant("ososCompressed", COMPRESSED);
                    addConstant("ososRst", RST);
                    addConstant("ososEoi", EOI);
                }
            });
        }

        private JpegMarkerState() {
        }
    }

}
