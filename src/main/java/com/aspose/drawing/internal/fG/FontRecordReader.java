/*
 * Extends a LogFont from ExtendedHeaderReader into a LogFontPanose. It reads a 192-byte name
 * block, three 32-bit fields each preceded by a skipped 4-byte gap, a Panose via TransformReader
 * and a final 16-bit flags value.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.LogFont;
import com.aspose.drawing.internal.emf.LogFontPanose;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.encoding3.ByteEncoder;

public class FontRecordReader extends RecordReader
{
    public FontRecordReader() {}

    @Override
    public LogFontPanose read(BinaryStreamReader reader)
    {
        LogFont logFont = new ExtendedHeaderReader().read(reader);
        LogFontPanose logFontPanose = new LogFontPanose(logFont);

        // The first 128 bytes hold the full name and the next 64 hold the style; both are decoded
        // with ByteEncoder at those fixed offsets.
        byte[] bytes = reader.readBytes(192);

        logFontPanose.setFullName(ByteEncoder.getInstance().getString(bytes, 0, 128));
        logFontPanose.setStyle(ByteEncoder.getInstance().getString(bytes, 128, 64));

        // skip 4 bytes relative to the current position (origin 1)
        reader.getStream().seek(4L, 1);
        // Each of the three seeks discards 4 bytes before the value that follows it, so 24 bytes
        // are consumed here but only three values are kept.
        logFontPanose.setRanges1(reader.readUInt32());
        reader.getStream().seek(4L, 1);
        logFontPanose.setRanges3(reader.readUInt32());
        reader.getStream().seek(4L, 1);
        logFontPanose.setCodePages1(reader.readUInt32());
        logFontPanose.setVariation(new TransformReader().read(reader));
        logFontPanose.setFlags(reader.readInt16());

        return logFontPanose;
    }
}
