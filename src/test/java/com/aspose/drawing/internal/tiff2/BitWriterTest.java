package com.aspose.drawing.internal.tiff2;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.internal.imaging2.DataSink;
import java.io.ByteArrayOutputStream;
import org.junit.jupiter.api.Test;

/**
 * The CCITT encoder's codes are packed most significant bit first and handed on in whole bytes.
 */
class BitWriterTest {

    /** Collects the bytes and counts the finished rows. */
    private static final class Sink implements DataSink {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int rows;

        @Override
        public void write(byte[] buffer, int count) {
            bytes.write(buffer, 0, count);
        }

        @Override
        public void skip(int count) {
            rows += count;
        }

        @Override
        public void flush() {
            rows++;
        }
    }

    private static CodeEntry code(int length, int value) {
        CodeEntry entry = new CodeEntry();
        entry.setCode(length);
        entry.setBits(value);
        return entry;
    }

    @Test
    void twoDimensionalModeCodesArePackedAcrossBytes() {
        Sink sink = new Sink();
        BitWriter writer = new BitWriter(sink, 16);

        // Horizontal 001, V0 1, VL1 010 (the reference edge one pixel right), pass 0001.
        writer.writeCode(CodeEntry.literalEntry());
        writer.writeCode(CodeEntry.fromIndex(0));
        writer.writeCode(CodeEntry.fromIndex(1));
        writer.writeCode(CodeEntry.distanceEntry());
        writer.flushByte();
        writer.finish();

        assertArrayEquals(new byte[] {0x34, 0x20}, sink.bytes.toByteArray());
        assertEquals(1, sink.rows);
    }

    @Test
    void anEndOfLineSpansTwoBytesAndOnlyWholeBytesLeaveBeforeTheRowEnds() {
        Sink sink = new Sink();
        BitWriter writer = new BitWriter(sink, 4);

        // A 12-bit EOL (eleven 0s and a 1), then VR3 0000011; with 4 bytes of room the first two
        // whole bytes are passed on early and the partial third byte is kept.
        writer.writeCode(code(12, 1));
        writer.writeCode(code(7, 3));
        assertArrayEquals(new byte[] {0x00, 0x10}, sink.bytes.toByteArray());

        writer.flushByte();
        writer.finish();
        assertArrayEquals(new byte[] {0x00, 0x10, 0x60}, sink.bytes.toByteArray());
        assertEquals(1, sink.rows);
    }
}
