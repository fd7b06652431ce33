/*
 * Writes a text record in two parts. First comes a header of reference, count, offsets, options
 * and rectangle at the current position. Then the string bytes and a spacing table are written,
 * each placed by seeking to baseOffset plus the offset stored in the header.
 */
package com.aspose.drawing.internal.serialization6;

import com.aspose.drawing.internal.emf.TextRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;
import com.aspose.drawing.internal.dibwriter.QuadShortWriter;
import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.SystemArray;

public class BitmapDataWriter extends RecordWriter {
    /**
     * Stream position that the stored string and spacing offsets are measured from.
     */
    private final long baseOffset;
    /**
     * When true, the header aligns to 2 after the count, and every string byte gets its own
     * spacing slot.
     */
    private boolean padded = false;

    public BitmapDataWriter(long baseOffset, boolean padded) {
        this.baseOffset = baseOffset;
        this.padded = padded;
    }

    @Override
    public void write(BinaryWriter writer, com.aspose.drawing.internal.emf.StyleBase record) {
        TextRecord text = (TextRecord) record;
        (new UnsignedPairWriter()).write(writer, text.getReference());
        writer.write(text.getCharCount() & 4294967295L);
        PrimitiveArrayReaders.alignStream(writer.getStream(), this.padded ? 2 : 1);
        writer.write(text.getOffsetString() & 4294967295L);
        writer.write(text.getOptions() & 4294967295L);
        (new QuadShortWriter()).write(writer, text.getRectangle());
        PrimitiveArrayReaders.alignStream(writer.getStream(), 4);
        writer.write(text.getOffsetDx() & 4294967295L);
        // The stored offsets are relative, so adding baseOffset turns them into the stream
        // positions sought here and below.
        writer.getStream().seek(this.baseOffset + (text.getOffsetString() & 4294967295L), 0);
        writer.write(text.getStringBuffer());
        writer.getStream().seek(this.baseOffset + (text.getOffsetDx() & 4294967295L), 0);
        // Four bytes per character, or eight when option bit 8192 is set, because that option
        // consumes two dx values per character.
        int size = (int) text.getCharCount() << 2;
        boolean doubleSpacing = (text.getOptions() & 8192L) == 8192L;
        if (doubleSpacing) {
            size <<= 1;
        }

        byte[] spacing = new byte[size];
        int position = 0;
        int dxIndex = 0;

        // Example, unpadded, with bytes 0x41, 0x81, 0x42 and no option 8192: dx[0] fills bytes
        // 0-3; 0x81 also consumes index 2 and leaves bytes 4-7 zero; dx[1] fills bytes 8-11.
        for (int charIndex = 0; (long) charIndex < (text.getCharCount() & 4294967295L); ++charIndex) {
            // Without padding, a byte above 127 takes an extra byte and an extra spacing slot.
            if (!this.padded && (text.getStringBuffer()[charIndex] & 255) > 127) {
                ++charIndex;
                position += doubleSpacing ? 8 : 4;
            }

            SystemArray.copy(ByteConverter.getBytesUInt32(text.getDxBuffer()[dxIndex++]), 0, spacing, position, 4);
            position += 4;
            if (doubleSpacing) {
                SystemArray.copy(ByteConverter.getBytesUInt32(text.getDxBuffer()[dxIndex++]), 0, spacing, position, 4);
                position += 4;
            }
        }

        writer.write(spacing);
    }
}
