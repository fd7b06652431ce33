/*
 * Reads a FullLogFont as a LogFont from ExtendedHeaderReader plus a 256-byte block.
 * readUnicodeString cuts three strings out of that block at fixed offsets.
 */
package com.aspose.drawing.internal.fG;

import com.aspose.drawing.internal.emf.FullLogFont;
import com.aspose.drawing.internal.emf.LogFont;
import com.aspose.drawing.internal.emf.StyleBase;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.uri.MathUtil;

public class LogFontReader extends RecordReader
{
    public LogFontReader() {}

    // decodes up to maxLength bytes, stopping at the first two-byte NUL
    public static String readUnicodeString(byte[] data, int offset, int maxLength)
    {
        // The limit defaults to the whole window, so a string with no two-byte terminator uses all
        // maxLength bytes.
        int localLimit = offset + maxLength;

        // Stepping by two checks byte pairs aligned to offset, and bounding k by data.length - 1
        // keeps data[k + 1] inside the array. Example: offset 128, maxLength 64 and a zero pair at
        // 140 give a 12-byte string.
        for (int k = offset; k < MathUtil.min(data.length - 1, offset + maxLength); k += 2)
        {
            if ((data[k] & 0xFF) == 0 && (data[k + 1] & 0xFF) == 0)
            {
                localLimit = k;
                break;
            }
        }

        return ByteEncoder.getInstance().getString(data, offset, localLimit - offset);
    }

    @Override
    public FullLogFont read(BinaryStreamReader reader)
    {
        LogFont logFont = new ExtendedHeaderReader().read(reader);
        FullLogFont fullLogFont = new FullLogFont(logFont);

        // The raw 256 bytes are kept on the font as well as decoded. Full name covers bytes 0 to
        // 128, style 128 to 192, and script 192 to 256.
        fullLogFont.setExtraData(reader.readBytes(256));
        fullLogFont.setFullName(readUnicodeString(fullLogFont.getExtraData(), 0, 128));
        fullLogFont.setStyle(readUnicodeString(fullLogFont.getExtraData(), 128, 64));
        fullLogFont.setScript(readUnicodeString(fullLogFont.getExtraData(), 192, 64));

        return fullLogFont;
    }
}
