/*
 * Checks that BinaryWriter and BinaryStreamReader agree on a little-endian layout, where
 * write(int) is 16 bits and write(long) is 32 bits. It also checks the 7-bit length prefix on
 * strings and that readChars takes only the bytes of its chars. Further checks cover ByteEncoder
 * conversions, including replacement of characters a code page cannot hold, and StreamReader
 * choosing its encoding from a byte order mark.
 */
package com.aspose.drawing.system.io;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.internal.Exceptions.IO.EndOfStreamException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import org.junit.jupiter.api.Test;

class BinaryAndTextRulesTest {
    @Test
    void binaryWriterLaysOutFieldsLittleEndianWithTheRecordWidthRule() {
        MemoryStream stream = new MemoryStream();
        BinaryWriter writer = new BinaryWriter(stream);
        // Least significant byte first: 0x01020304 gives bytes 4, 3, 2, 1.
        writer.writeInt32(0x01020304);
        writer.write(0xABCD);
        writer.write(0x89ABCDEFL);
        // -2 as 64 bits is 0xFE followed by seven 0xFF bytes.
        writer.writeInt64(-2L);
        assertArrayEquals(new byte[] { 4, 3, 2, 1, (byte) 0xCD, (byte) 0xAB, (byte) 0xEF, (byte) 0xCD, (byte) 0xAB,
                (byte) 0x89, -2, -1, -1, -1, -1, -1, -1, -1 }, stream.toArray(),
                "write(int) is a 16-bit field and write(long) a 32-bit field");

        stream.setPosition(0);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        assertEquals(0x01020304, reader.readInt32());
        assertEquals(0xABCD, reader.readUInt16());
        assertEquals(0x89ABCDEFL, reader.readUInt32());
        assertEquals(-2L, reader.readInt64());
        // All 18 bytes are read, so there are no 2 bytes left for readInt16.
        assertThrows(EndOfStreamException.class, reader::readInt16);
    }

    @Test
    void stringsCarryASevenBitLengthAndCharsStopAtTheLastByteOfTheChar() {
        MemoryStream stream = new MemoryStream();
        BinaryWriter writer = new BinaryWriter(stream);
        String longText = "x".repeat(200);
        // The length 200 is written in 7-bit groups, low group first: 200 = 72 + 128. The first
        // byte is 72 | 0x80 = 0xC8, which marks more to come, and the second is 200 >> 7 = 1.
        writer.write(longText);
        writer.write(new char[] { '\u00e9', '\u20ac' });
        writer.writeByte((byte) 7);
        assertEquals((byte) 0xC8, stream.toArray()[0]);
        assertEquals(1, stream.toArray()[1], "200 takes two bytes of seven bits");

        stream.setPosition(0);
        BinaryStreamReader reader = new BinaryStreamReader(stream);
        assertEquals(longText, reader.readString());
        // The byte 7 was written right after these chars, so readChars must stop exactly at the
        // end of the second char.
        assertArrayEquals(new char[] { '\u00e9', '\u20ac' }, reader.readChars(2));
        assertEquals(7, reader.readByte(), "no byte after the chars is taken");
    }

    @Test
    void encodingsConvertByCodePageAndReplaceWhatTheyCannotHold() {
        // é (U+00E9) in UTF-8 is C3 A9.
        assertArrayEquals(new byte[] { (byte) 0xC3, (byte) 0xA9 }, ByteEncoder.getUTF8().getBytes("\u00e9"));
        // Code page 1252 holds € at 0x80.
        assertArrayEquals(new byte[] { (byte) 0x80 }, ByteEncoder.getEncoding(1252).getBytes("\u20ac"));
        // ASCII has no €, so it is replaced by '?'.
        assertArrayEquals(new byte[] { '?' }, ByteEncoder.getASCII().getBytes("\u20ac"));
        assertArrayEquals(new byte[] { 'A' }, ByteEncoder.getSingleByteEncoding().getBytes("\u0100"),
                "Latin-1 writes a letter that looks like one it cannot hold");
        assertEquals("\u00e9", ByteEncoder.getEncoding("iso-8859-1").getString(new byte[] { (byte) 0xE9 }));
        // The Unicode preamble FF FE is the little-endian UTF-16 byte order mark.
        assertArrayEquals(new byte[] { -1, -2 }, ByteEncoder.getUnicode().getPreamble());
    }

    @Test
    void streamReaderTakesTheEncodingFromAByteOrderMarkAndSplitsLines() {
        // The bytes start with FF FE, so the reader reads UTF-16 little-endian even though UTF-8
        // was passed. "\r\n" ends the first line.
        byte[] text = { -1, -2, 'a', 0, '\r', 0, '\n', 0, 'b', 0 };
        StreamReader reader = new StreamReader(new MemoryStream(text), ByteEncoder.getUTF8());
        assertEquals("a", reader.readLine());
        assertEquals(1200, reader.getCurrentEncoding().getCodePage());
        assertEquals("b", reader.readLine());
        // "b" used the last two bytes, so the stream is at its end.
        assertTrue(reader.getEndOfStream());
    }
}
