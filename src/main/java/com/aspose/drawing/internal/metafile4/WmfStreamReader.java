/*
 * Reads 32-bit metafile fields from a stream, in natural order (x before y, left, top, right,
 * bottom). Every counted array goes through `checkCount` first, which rejects a count that is
 * negative or needs more bytes than remain in the stream. The rejection throws
 * `InvalidOperationException` before any array is allocated.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.system.io.Stream;

class WmfStreamReader extends BinaryStreamReader {

    WmfStreamReader(Stream stream) {
        super(stream);
    }

    /**
     * The product is computed as `long`, so a huge count cannot overflow: 0x40000000*4 is compared
     * as 4294967296 against the remaining bytes.
     */
    private int checkCount(int count, int elementSize) {
        final Stream s = getBaseStream();
        final long remaining = s.getLength() - s.getPosition();
        if (count < 0 || (long) count * elementSize > remaining) {
            throw new InvalidOperationException("Invalid element count.");
        }
        return count;
    }

    int[] readCountedInts() {
        return readInts(super.readInt32());
    }

    int[] readInts(int count) {
        final int[] ints = new int[checkCount(count, 4)];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = super.readInt32();
        }
        return ints;
    }

    /**
     * Values are sign-extended 16-bit; the length check uses 2 bytes per element.
     */
    int[] readShorts(int count) {
        final int[] ints = new int[checkCount(count, 2)];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = super.readInt16();
        }
        return ints;
    }

    float[] readCountedFloats() {
        return readFloats(super.readInt32());
    }

    float[] readFloats(int count) {
        final float[] floats = new float[checkCount(count, 4)];
        for (int i = 0; i < floats.length; i++) {
            floats[i] = super.readSingle();
        }
        return floats;
    }

    /**
     * `len` counts 16-bit characters, so the byte count is doubled. The scan stops at the first
     * all-zero pair: `len` 3 with bytes 41 00 42 00 00 00 decodes 4 bytes. All `len`*2 bytes are
     * consumed either way.
     */
    String readString(int len) {
        len *= 2;
        byte[] bytes = super.readBytes(len);
        int actualLen = 0;
        for (; actualLen < len && ((bytes[actualLen] & 0xff) != 0 || (bytes[actualLen + 1] & 0xff) != 0); actualLen += 2) {
        }
        return ByteEncoder.getUnicode().getString(bytes, 0, actualLen);
    }

    PointF readPointF() {
        int x = super.readInt32();
        int y = super.readInt32();
        return new PointF(x, y);
    }

    SizeF readSizeF() {
        int width = super.readInt32();
        int height = super.readInt32();
        return new SizeF(width, height);
    }

    /**
     * Java evaluates arguments left to right, so the four reads map in stream order to left, top,
     * right, bottom.
     */
    RectangleF readRectangleLtrb() {
        return RectangleF.fromLTRB(readInt32(), readInt32(), readInt32(), readInt32());
    }

    ArgbColor readColor() {
        int red = super.readByte() & 0xff;
        int green = super.readByte() & 0xff;
        int blue = super.readByte() & 0xff;
        super.readByte();
        return new ArgbColor(red, green, blue);
    }

    PointF[] readCountedPoints() {
        return readPoints(super.readInt32());
    }

    /**
     * Each point is two 32-bit values, hence 8 bytes in the check.
     */
    PointF[] readPoints(int count) {
        PointF[] points = new PointF[checkCount(count, 8)];
        for (int i = 0; i < points.length; i++) {
            int x = super.readInt32();
            int y = super.readInt32();
            points[i] = new PointF(x, y);
        }
        return points;
    }

    PointF[] readCountedShortPoints() {
        return readShortPoints(super.readInt32());
    }

    /**
     * Each point is two signed 16-bit values, hence 4 bytes in the check.
     */
    PointF[] readShortPoints(int count) {
        PointF[] points = new PointF[checkCount(count, 4)];
        for (int i = 0; i < points.length; i++) {
            short x = super.readInt16();
            short y = super.readInt16();
            points[i] = new PointF(x, y);
        }
        return points;
    }

    /**
     * Layout is polygon count, a skipped 32-bit field, all per-polygon counts, then the points.
     * The outer count is checked against 4-byte counts, and each polygon's count is checked again
     * in `readPoints`.
     */
    PointF[][] readPolyPolygons() {
        int polygonCount = super.readInt32();
        super.readInt32();
        PointF[][] points = new PointF[checkCount(polygonCount, 4)][];
        int[] pointCounts = readInts(polygonCount);
        for (int i = 0; i < polygonCount; i++) {
            points[i] = readPoints(pointCounts[i]);
        }
        return points;
    }

    /**
     * Same layout as `readPolyPolygons`, but the points are pairs of 16-bit values.
     */
    PointF[][] readShortPolyPolygons() {
        int polygonCount = super.readInt32();
        super.readInt32();
        PointF[][] points = new PointF[checkCount(polygonCount, 4)][];
        int[] pointCounts = readInts(polygonCount);
        for (int i = 0; i < polygonCount; i++) {
            points[i] = readShortPoints(pointCounts[i]);
        }
        return points;
    }

    /**
     * Six floats in order m11, m12, m21, m22, dx, dy.
     */
    Matrix2 readTransform() {
        float m11 = readSingle();
        float m12 = readSingle();
        float m21 = readSingle();
        float m22 = readSingle();
        float dx = readSingle();
        float dy = readSingle();
        return new Matrix2(m11, m12, m21, m22, dx, dy);
    }

    /**
     * Masking keeps each value in 0..255.
     */
    int[] readUnsignedBytes(int count) {
        int[] ints = new int[checkCount(count, 1)];
        for (int i = 0; i < ints.length; i++) {
            ints[i] = super.readByte() & 0xff;
        }
        return ints;
    }

}
