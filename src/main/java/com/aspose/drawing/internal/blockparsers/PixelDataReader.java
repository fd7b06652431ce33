/*
 * Reads uncompressed bitmap rows using the header that BitmapReader has already filled. After an
 * optional palette, it checks the dimensions and checks that all rows fit in the rest of the
 * stream. It then reads each row's pixel bytes and skips the row's padding.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusBitmapData;
import com.aspose.drawing.internal.emfplus.EmfPlusPixelData;
import com.aspose.drawing.internal.emfplus.PaletteData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.gdiplus.BitUtil;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class PixelDataReader extends AbstractReader
{
    public PixelDataReader(EmfPlusBitmapData header)
    {
        this.header = header;
    }

    private final EmfPlusBitmapData header;

    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final EmfPlusPixelData record = new EmfPlusPixelData();

        if (BitUtil.isBit16Set(header.getPixelFormat()))
        {
            record.setPalette((PaletteData) new WideRecordReader().parse(reader));
        }

        if (header.getWidth() < 0 || header.getHeight() < 0)
        {
            throw new WmfDataException("Invalid bitmap dimensions.");
        }

        // The second byte of the pixel format serves as bits per pixel, rounded up to whole bytes.
        // For example, 24 bits and width 3 give (72 + 7) / 8 = 9. The long arithmetic avoids int
        // overflow.
        final long rowBytes = ((long) BitUtil.getSecondByte(header.getPixelFormat()) * header.getWidth() + 7) / 8;
        final long remaining = reader.getBaseStream().getLength() - reader.getBaseStream().getPosition();
        // Each row is taken to occupy the larger of its pixel bytes and the stride, and at least 1
        // byte. With stride 12 and height 2, 24 bytes must remain.
        final long rowSize = Math.max(1L, Math.max(rowBytes, (long) header.getStride()));
        if (rowBytes < 0 || rowBytes > Integer.MAX_VALUE || (long) header.getHeight() * rowSize > remaining)
        {
            throw new WmfDataException("Bitmap data is out of stream bounds.");
        }

        final int byteStride = (int) rowBytes;
        // With stride 12 and 9 pixel bytes, 3 bytes are skipped after each row.
        final int mod = header.getStride() -  byteStride;

        final byte[][] scanLines = new byte[header.getHeight()][];
        for (int i = 0; i < scanLines.length; i++)
        {
            scanLines[i] = reader.readBytes(byteStride);
            // skip the rest of the row, relative to the current position
            reader.getBaseStream().seek(mod, 1);
        }

        record.setScanLines(scanLines);

        return record;
    }
}
