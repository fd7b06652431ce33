/*
 * Checks MemoryStream seeks from each origin, reads at the end, and the zero gap left by a write
 * past the end. It also covers a MemoryStream over part of a caller's array, the adapters between
 * Stream and java.io.InputStream, and FileStream modes that create, open, or append, including
 * which ones refuse seeks or writes.
 */
package com.aspose.drawing.system.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.aspose.drawing.internal.Exceptions.IO.FileNotFoundException;
import com.aspose.drawing.internal.Exceptions.IO.IOException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StreamRulesTest {
    @Test
    void memoryStreamSeeksFromEachOriginAndZeroFillsAGapWrittenPastTheEnd() {
        MemoryStream stream = new MemoryStream();
        stream.write(new byte[] { 1, 2, 3, 4 }, 0, 4);
        // Origin 2 counts from the end: 4 - 3 = 1. Origin 1 then counts from the current position:
        // 1 + 2 = 3.
        assertEquals(1, stream.seek(-3, 2));
        assertEquals(3, stream.seek(2, 1));
        assertEquals(4, stream.readByte());
        assertEquals(-1, stream.readByte(), "past the end a byte read gives -1");
        assertEquals(0, stream.read(new byte[2], 0, 2), "past the end a read gives 0");

        // Position 6 is past length 4, so the write fills indexes 4 and 5 with zeros and makes the
        // length 7.
        stream.setPosition(6);
        stream.writeByte((byte) 9);
        assertArrayEquals(new byte[] { 1, 2, 3, 4, 0, 0, 9 }, stream.toArray());
        // Origin 0 counts from the start, so -1 would come before byte 0.
        assertThrows(IOException.class, () -> stream.seek(-1, 0));
    }

    @Test
    void memoryStreamOverPartOfAnArrayCountsFromItsOriginAndCannotGrow() {
        byte[] data = { 10, 11, 12, 13, 14 };
        // The window covers data[1..3]; its position 0 is data[1], which holds 11.
        MemoryStream window = new MemoryStream(data, 1, 3);
        assertEquals(3, window.getLength());
        assertEquals(11, window.readByte());
        window.seek(0, 2);
        assertEquals(3, window.getPosition());
        // At position 3 a write would grow the window, which it cannot do.
        assertThrows(NotSupportedException.class, () -> window.writeByte((byte) 1));

        // Window position 1 is data[2], which held 12 before this write.
        window.setPosition(1);
        window.writeByte((byte) 99);
        assertEquals(99, data[2], "writes go to the caller's array");
        assertArrayEquals(new byte[] { 11, 99, 13 }, window.toArray());
    }

    @Test
    void javaAdaptersReadFromThePositionAndGiveBackTheirStream() throws java.io.IOException {
        MemoryStream stream = new MemoryStream(new byte[] { 5, 6, 7 });
        stream.setPosition(1);
        // The InputStream starts at the stream's current position 1, so the first read gives 6.
        InputStream input = stream.toInputStream();
        assertEquals(6, input.read());
        // fromJava hands back the Stream that the adapter wraps, not a new wrapper.
        assertSame(stream, Stream.fromJava(input));

        Stream wrapped = Stream.fromJava(new ByteArrayInputStream(new byte[] { 1, 2, 3 }));
        assertFalse(wrapped.canSeek());
        byte[] buffer = new byte[5];
        // A request for 5 bytes gets only the 3 that exist, and the position counts the bytes
        // read.
        assertEquals(3, wrapped.read(buffer, 0, 5));
        assertEquals(3, wrapped.getPosition());
    }

    @Test
    void fileStreamModesCreateOpenAndAppend(@TempDir File folder) {
        String path = new File(folder, "data.bin").getPath();
        // Mode 3 on a missing file throws instead of creating it.
        assertThrows(FileNotFoundException.class, () -> new FileStream(path, 3));

        FileStream created = new FileStream(path, 2);
        created.write(new byte[] { 1, 2, 3 }, 0, 3);
        created.close();

        // Mode 6 opens at the end of the existing 3 bytes, so writes are added after them.
        FileStream appending = new FileStream(path, 6);
        assertEquals(3, appending.getPosition());
        appending.writeByte((byte) 4);
        // In this mode a seek back to 0, before the existing data, throws IOException.
        assertThrows(IOException.class, () -> appending.seek(0, 0));
        appending.close();

        FileStream reading = new FileStream(path, 3, 1);
        byte[] all = new byte[4];
        assertEquals(4, reading.read(all, 0, 4));
        assertArrayEquals(new byte[] { 1, 2, 3, 4 }, all);
        // Opened with second argument 1, the stream refuses writes.
        assertThrows(NotSupportedException.class, () -> reading.writeByte((byte) 0));
        reading.close();
    }
}
