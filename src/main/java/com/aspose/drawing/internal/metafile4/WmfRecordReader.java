/*
 * Reads 16-bit metafile fields from a stream. Coordinates are signed 16-bit values widened to
 * `int` or `float`, and single points, sizes and most rectangles come with their fields in
 * reversed order (y before x, bottom and right first). Counted arrays take an unsigned 16-bit
 * count first.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.system.io.Stream;

class WmfRecordReader extends BinaryStreamReader {

    WmfRecordReader(Stream stream) {
        super(stream);
    }

    /**
     * The count is unsigned 16-bit, and each element is a sign-extended 16-bit value.
     */
    int[] readCountedIntArray() {
        final int count = super.readUInt16() & 0xffff;
        return readIntArray(count);
    }

    int[] readIntArray(int count) {
        final int[] ints = new int[count];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = super.readInt16();
        }
        return ints;
    }

    /**
     * Always consumes `len` bytes but decodes only up to the first zero byte: "AB\0\0" with `len`
     * 4 decodes two bytes.
     */
    String readString(int len, ByteEncoder enc) {
        final byte[] bytes = super.readBytes(len);

        int actualLen = 0;
        for (; actualLen < len && bytes[actualLen] != 0; actualLen++) {
        }
        return enc.getString(bytes, 0, actualLen);
    }

    /**
     * Stored y first, then x; `readPoint` and `readSize` use the same order.
     */
    PointF readSwappedPoint() {
        final short y = super.readInt16();
        final short x = super.readInt16();
        return new PointF(x, y);
    }

    Point readPoint() {
        short y = super.readInt16();
        short x = super.readInt16();
        return new Point(x, y);
    }

    SizeF readSize() {
        short height = super.readInt16();
        short width = super.readInt16();
        return new SizeF(width, height);
    }

    RectangleF readRectangleLtrb() {
        int[] ltrb = readIntArray(4);
        return RectangleF.fromLTRB(ltrb[0], ltrb[1], ltrb[2], ltrb[3]);
    }

    /**
     * Reversed order, so words 40,30,20,10 give left 10, top 20, right 30, bottom 40.
     */
    RectangleF readRectangleRtlb() {
        int[] rtlb = readIntArray(4);
        return RectangleF.fromLTRB(rtlb[3], rtlb[2], rtlb[1], rtlb[0]);
    }

    /**
     * Same reversed order, but the values become x, y, width and height directly instead of edges.
     */
    RectangleF readRectangle() {
        int[] rtlb = readIntArray(4);
        return new RectangleF(rtlb[3], rtlb[2], rtlb[1], rtlb[0]);
    }

    /**
     * Three colour bytes, then a fourth byte that is read and dropped.
     */
    ArgbColor readColor() {
        int red = super.readByte() & 0xff;
        int green = super.readByte() & 0xff;
        int blue = super.readByte() & 0xff;
        super.readByte();
        return new ArgbColor(red, green, blue);
    }

    PointF[] readCountedPoints() {
        return readPoints(super.readUInt16() & 0xffff);
    }

    /**
     * Unlike `readSwappedPoint`, each point here is x then y.
     */
    PointF[] readPoints(int count) {
        PointF[] points = new PointF[count];
        for (int i = 0; i < points.length; i++) {
            short x = super.readInt16();
            short y = super.readInt16();
            points[i] = new PointF(x, y);
        }
        return points;
    }

    /**
     * Every per-polygon count comes before any point data, and each count is read as signed
     * 16-bit.
     */
    PointF[][] readPolyPolygons() {
        int polygonCount = super.readUInt16() & 0xffff;
        PointF[][] points = new PointF[polygonCount][];
        int[] pointCounts = readIntArray(polygonCount & 0xffff);
        for (int i = 0; i < polygonCount; i++) {
            points[i] = readPoints(pointCounts[i]);
        }
        return points;
    }
}
