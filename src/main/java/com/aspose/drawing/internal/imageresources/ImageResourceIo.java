/*
 * Reads and writes the fields of one image resource block in big-endian order: a four-character
 * signature, a two-byte id, a length-prefixed name and a length-prefixed payload. After a name or
 * payload, one filler byte is added whenever the stream position is odd, so the next field starts
 * at an even offset. Readers and writers must call the field methods in the same order for this
 * padding to line up.
 */
package com.aspose.drawing.internal.imageresources;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.binary.ByteOrders;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

public final class ImageResourceIo
{
    private static final String SIGNATURE = "8BIM";
    private static final String WRITER_PARAM = "writer";
    private static final String READER_PARAM = "reader";
    
    private ImageResourceIo() {
    }
    
    public static void checkSignature(BinaryStreamReader reader) {
        if (reader == null) {
            throw new ArgumentNullException("reader");
        }
        // Reads as many bytes as the signature has characters and decodes them with ByteEncoder
        // before comparing. A mismatch throws with both the expected and the actual text in the
        // message.
        final byte[] buf = reader.readBytes("8BIM".length());
        final String signature = ByteEncoder.getInstance().getString(buf, 0, buf.length);
        if (!"8BIM".equals(signature)) {
            throw new com.aspose.drawing.internal.Exceptions.Exception(StringFormatter.format("Invalid Image Resource header. Expected: '{0}'. Actual: '{1}'", new Object[] { "8BIM", signature }));
        }
    }
    
    public static short readShort(BinaryStreamReader reader) {
        if (reader == null) {
            throw new ArgumentNullException("reader");
        }
        return readShortField(reader);
    }
    
    public static String readPascalString(BinaryStreamReader reader) {
        if (reader == null) {
            throw new ArgumentNullException("reader");
        }
        final byte nameLength = reader.readByte();
        // Masking with 0xFF reads the length byte as unsigned, giving 0 to 255.
        final byte[] buf = reader.readBytes(nameLength & 0xFF);
        final String result = ((nameLength & 0xFF) > 0) ? ByteEncoder.getInstance().getString(buf, 0, buf.length) : StringFormatter.EMPTY;
        // Padding depends on the absolute stream position, so it matches the writer only when both
        // streams start the block at the same parity.
        skipPadding(reader);
        return result;
    }
    
    public static byte[] readBlockData(BinaryStreamReader reader) {
        if (reader == null) {
            throw new ArgumentNullException("reader");
        }
        final int dataLength = readIntField(reader);
        final Stream stream = reader.getBaseStream();
        final long remaining = stream.getLength() - stream.getPosition();
        // A negative length, or one larger than the bytes left, throws before anything is read;
        // with 6 bytes left, a length of 10 fails.
        if (dataLength < 0 || dataLength > remaining) {
            throw new com.aspose.drawing.internal.Exceptions.Exception(StringFormatter.format("Invalid Image Resource data length: {0}", new Object[] { dataLength }));
        }
        final byte[] buf = reader.readBytes(dataLength);
        skipPadding(reader);
        return buf;
    }
    
    public static void writeSignature(BinaryWriter writer) {
        if (writer == null) {
            throw new ArgumentNullException("writer");
        }
        writer.writeBytes(ByteEncoder.getInstance().getBytes("8BIM"));
    }
    
    public static void writeShort(BinaryWriter writer, short value) {
        if (writer == null) {
            throw new ArgumentNullException("writer");
        }
        final byte[] bytes = new byte[2];
        ByteOrders.BigEndian.putInt16(value, bytes, 0);
        writer.writeBytes(bytes);
    }
    
    public static void writePascalString(BinaryWriter writer, String value) {
        if (writer == null) {
            throw new ArgumentNullException("writer");
        }
        if (value == null) {
            throw new ArgumentNullException("name");
        }
        final byte[] nameBytes = ByteEncoder.getInstance().getBytes(value);
        // Names longer than 255 encoded bytes are cut to their first 255 bytes. The value 255 is
        // written as the byte -1, and the mask in readPascalString reads it back as 255.
        final int nameLength = Math.min(nameBytes.length, 255);
        writer.writeByte((byte)nameLength);
        writer.writeBytes(java.util.Arrays.copyOf(nameBytes, nameLength));
        // Example for a block at offset 0: the signature and id end at 6. An empty name writes its
        // length byte to reach 7, then one filler byte to reach 8. The name "abc" reaches 10 and
        // needs no filler.
        writePadding(writer);
    }
    
    public static void writeBlockData(BinaryWriter writer, byte[] data) {
        if (writer == null) {
            throw new ArgumentNullException("writer");
        }
        if (data == null) {
            throw new ArgumentNullException("data");
        }
        final byte[] length = new byte[4];
        // The big-endian length counts only the payload; the filler byte after an odd-length
        // payload is not included.
        ByteOrders.BigEndian.putInt32(data.length, length, 0);
        writer.writeBytes(length);
        writer.writeBytes(data);
        writePadding(writer);
    }
    
    private static short readShortField(BinaryStreamReader reader) {
        // The buffer length comes from TypeHelper.toSize, and the value is decoded big-endian from
        // offset 0.
        final byte[] buf = reader.readBytes(TypeHelper.toSize(7));
        return ByteOrders.BigEndian.readShort(buf, 0);
    }
    
    private static int readIntField(BinaryStreamReader reader) {
        final byte[] buf = reader.readBytes(TypeHelper.toSize(9));
        return ByteOrders.BigEndian.toInt32(buf, 0);
    }
    
    private static void skipPadding(BinaryStreamReader reader) {
        if (needsPadding(reader.getBaseStream())) {
            reader.readByte();
        }
    }
    
    private static void writePadding(BinaryWriter writer) {
        if (needsPadding(writer.getBaseStream())) {
            // The filler is the default value of the byte type.
            writer.writeByte((byte)TypeHelper.defaultValue(Byte.TYPE));
        }
    }
    
    // Fields are aligned to an even stream offset.
    private static boolean needsPadding(Stream stream) {
        return stream.getPosition() % 2L > 0L;
    }
}
