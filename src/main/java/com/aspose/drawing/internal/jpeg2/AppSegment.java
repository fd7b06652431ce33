/*
 * Reads and writes an application marker segment as an opaque payload. readFrom takes the two-byte
 * length from a JpegBitReader and reads the bytes after it. writeTo emits the marker bytes 0xFF
 * 0xED, then the length, then the payload. The payload array is held by reference through getData
 * and setData.
 */
package com.aspose.drawing.internal.jpeg2;

import com.aspose.drawing.internal.errors.ImageLoadException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

public class AppSegment
{
    private byte[] data;

    /**
     * The length counts its own two bytes, so a length of 16 leaves a 14-byte payload, and a value
     * below 2 is rejected.
     */
    public static AppSegment readFrom(JpegBitReader jpgStream) {
        AppSegment result = new AppSegment();
        int[] tmp = new int[]{0};
        jpgStream.readShort(tmp);
        int segmentLength = tmp[0];

        if (segmentLength < 2)
        {
            throw new TiffReadException(StringFormatter.EMPTY, new ImageLoadException("Corrupted Jpeg segment length. Cannot load image."));
        }

        result.data = new byte[segmentLength - 2];
        jpgStream.read(result.getData(), 0, result.getData().length);
        return result;
    }

    private static void writeHeader(Stream stream)
    {
        stream.writeByte((byte)255);
        stream.writeByte((byte)237);
    }

    /**
     * Writes byte 1 of the converted value before byte 0 to form the two-byte length field.
     */
    private static void writeLength(Stream stream, int value)
    {
        byte[] num = ByteConverter.getBytes(value);
        stream.writeByte(num[1]);
        stream.writeByte(num[0]);
    }

    public final byte[] getData() {
        return data;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    public final void writeTo(Stream output) {
        writeHeader(output);
        writeLengthField(output);
        writeData(output);
    }

    private void writeLengthField(Stream output) {
        // Adds back the two length bytes left out of the payload and keeps 16 bits, so a 14-byte
        // payload writes 16.
        writeLength(output, (getData().length + 2) & 0xFFFF);
    }

    private void writeData(Stream output) {
        output.write(getData(), 0, getData().length);
    }
}
