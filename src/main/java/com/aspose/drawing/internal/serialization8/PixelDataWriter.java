/*
 * Writes uncompressed pixels for a bitmap given at construction. The palette comes first when the
 * pixel format passes the bit-16 test. Then comes each scan line, followed by a seek past the
 * padding up to the stride.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.EmfPlusBitmapData;
import com.aspose.drawing.internal.emfplus.EmfPlusPixelData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.gdiplus.BitUtil;

public class PixelDataWriter extends Serializer
{
    /**
     * Supplies pixel format, width and stride; the pixels themselves come in the write() argument.
     */
    private final EmfPlusBitmapData source;

    public PixelDataWriter(EmfPlusBitmapData source){
        this.source = source;
    }

    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        EmfPlusPixelData pixelData = (EmfPlusPixelData)data;
        if (BitUtil.isBit16Set(source.getPixelFormat()))
        {
            new RectangleWriter().write(pixelData.getPalette(), writer);
        }
        
        // Write scan lines.
        int rowSize = BitUtil.getSecondByte(source.getPixelFormat()) * source.getWidth() / 8;
        // The format's second byte acts as a per-pixel bit count: 24 bits and width 10 give 240/8
        // = 30 bytes, and stride 32 leaves 2 bytes skipped per line. The division truncates, so 1
        // bit and width 10 give 1.
        int alignment = source.getStride() - rowSize;
        final byte[][] scanLines = pixelData.getScanLines();
        for (int i = 0; i < scanLines.length; i++)
        {
            // Padding is passed over by a seek rather than written, which keeps row starts stride
            // bytes apart only if each scan line holds exactly rowSize bytes.
            writer.writeBytes(scanLines[i]);
            // Align next row (origin 1 = current position).
            writer.getStream().seek(alignment, 1);
        }
        
    }
}
