/*
 * Builds the TrueType glyf table from the font's path records in two passes that must run in
 * order. calculateSize encodes each simple outline into a packed flag stream and relative
 * coordinates, measures every glyph and pads it to a multiple of 4 bytes. It stores the per-glyph
 * CurveData array under "glyfs" and the total under "tableSize", and sets the head table's
 * indexToLocFormat. writeFields then walks the same records by index and reads that stored
 * CurveData for flags, coordinates and padding, and LocaTable reads the same sizes to build its
 * offsets.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Decimal;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class GlyfTable extends FontTable {
    public GlyfTable(long offset, long size, long checkSum) {
        super("glyf", offset, size, checkSum);
    }

    /**
     * A null dictionary is replaced with an empty one, so calculateSize always has somewhere to
     * add its "glyfs" and "tableSize" entries.
     */
    public GlyfTable(Dictionary<String, Object> data) {
        super("glyf");
        this.fields = data;
        if (this.fields == null) {
            this.fields = new Dictionary<String, Object>();
        }
    }

    @Override
    public void writeFields(ByteWriter writer, FontInfo fontInfo) {
        // Records are visited by index so that c[g] lines up with the CurveData that calculateSize
        // built for the same record.
        for (int g = 0; g < fontInfo.getTableRecords().length; g++) {
            PathData path = fontInfo.getTableRecords()[g];
            // A non-closed record with no paths emits nothing; calculateSize measured it as 0
            // bytes, so no padding is owed either.
            if (!path.isClosed() && path.getPaths().size() == 0)
                continue; // empty glyph

            // Header: the contour count for a simple glyph, or -1 to mark a closed (composite)
            // record, then four 16-bit values from the record's offset and scale getters.
            writer.writeInt16((short) (path.isClosed() ? -1 : path.getPaths().size()));
            writer.writeInt16(TypeHelper.toInt16(path.getOffsetX()));
            writer.writeInt16(TypeHelper.toInt16(path.getScaleX()));
            writer.writeInt16(TypeHelper.toInt16(path.getOffsetY()));
            writer.writeInt16(TypeHelper.toInt16(path.getScaleY()));

            // Reads back the array stored by calculateSize, so that call must come first for this
            // font.
            CurveData[] c = TypeHelper.cast(((FontTable) fontInfo.getFontTables().get_Item("glyf")).getField("glyfs"), CurveData[].class);
            if (path.isClosed()) {
                // composite glyph
                int segCnt = path.getSegments().size();
                for (int s = 0; s < segCnt; s++) {
                    PathSegment seg = (PathSegment) path.getSegments().get_Item(s);
                    int flags = 0x02 | 0x04; // ARGS_ARE_XY_VALUES, ROUND_XY_TO_GRID
                    // Every component but the last sets the continuation bit, so a glyph with 3
                    // segments sets it on segments 0 and 1 only.
                    if (s < segCnt - 1)
                        flags += 0x20; // MORE_COMPONENTS

                    ComponentTransform t = seg.getData();

                    byte s00 = t.getXScale();
                    byte s01 = t.getScale01();
                    byte s10 = t.getScale10();
                    byte s11 = t.getYScale();
                    byte dx1 = t.getXOffset();
                    byte dy1 = t.getYOffset();

                    // Masking makes each offset 0..255, so any value above 127, including any
                    // negative byte such as -1 (255), switches the arguments to 16-bit words;
                    // measureComposite uses the same test to count 4 bytes instead of 2.
                    if ((dx1 & 0xFF) < 0 || (dx1 & 0xFF) > 127 || (dy1 & 0xFF) < 0 || (dy1 & 0xFF) > 127)
                        flags += 0x01; // ARG_1_AND_2_ARE_WORDS

                    // check for various 2x2 transform types
                    if ((s01 & 0xFF) == 0 && (s10 & 0xFF) == 0) {
                        // check for simple scaling
                        if (((s00 & 0xFF) != 1 || (s11 & 0xFF) != 1) && s00 == s11)
                            flags += 0x08; // WE_HAVE_A_SCALE
                        else if ((s00 & 0xFF) != 1 || (s11 & 0xFF) != 1)
                            flags += 0x40; // WE_HAVE_AN_X_AND_Y_SCALE
                    } else
                        flags += 0x80; // WE_HAVE_A_TWO_BY_TWO

                    // The flag bits decide how many argument and scale bytes follow, so the writes
                    // below must mirror the branches above. Example: offsets 10 and -2 (masked
                    // 254) with scales 2, 0, 0, 2 on a middle component give
                    // 0x02+0x04+0x20+0x01+0x08 = 0x2F.
                    writer.writeUInt16(flags & 0xFFFF);
                    writer.writeUInt16(seg.getIndex() & 0xFFFF);

                    // Word arguments carry the masked value in 0..255; byte arguments carry the
                    // raw byte.
                    if ((0x01 & flags) != 0) {
                        writer.writeInt16((short) (dx1 & 0xFF));
                        writer.writeInt16((short) (dy1 & 0xFF));
                    } else {
                        writer.writeByte(dx1);
                        writer.writeByte(dy1);
                    }

                    // Only one scale flag can be set, so each branch ends the component with
                    // continue. An identity diagonal writes no scale at all. Each scale byte is
                    // multiplied by 16384 to give one F2Dot14 word, so 1 is written as 16384.
                    if ((0x08 & flags) != 0) {
                        // one scale for both x and y
                        writer.writeInt16(TypeHelper.convertToInt16(MathUtil.roundDecimal(Decimal.multiply(
                                TypeHelper.toDecimal(Byte.valueOf(s00), 6), TypeHelper.toDecimal(Integer.valueOf(16384), 9))), 15));
                        continue;
                    }
                    // Reached only when the off-diagonal bytes are zero and the diagonal ones
                    // differ: s00 is written, then s11.
                    if ((0x40 & flags) != 0) {
                        writer.writeInt16(TypeHelper.convertToInt16(MathUtil.roundDecimal(Decimal.multiply(
                                TypeHelper.toDecimal(Byte.valueOf(s00), 6), TypeHelper.toDecimal(Integer.valueOf(16384), 9))), 15));
                        writer.writeInt16(TypeHelper.convertToInt16(MathUtil.roundDecimal(Decimal.multiply(
                                TypeHelper.toDecimal(Byte.valueOf(s11), 6), TypeHelper.toDecimal(Integer.valueOf(16384), 9))), 15));
                        continue;
                    }
                    // The full matrix is written in the order s00, s01, s10, s11.
                    if ((0x80 & flags) != 0) {
                        writer.writeInt16(TypeHelper.convertToInt16(MathUtil.roundDecimal(Decimal.multiply(
                                TypeHelper.toDecimal(Byte.valueOf(s00), 6), TypeHelper.toDecimal(Integer.valueOf(16384), 9))), 15));
                        writer.writeInt16(TypeHelper.convertToInt16(MathUtil.roundDecimal(Decimal.multiply(
                                TypeHelper.toDecimal(Byte.valueOf(s01), 6), TypeHelper.toDecimal(Integer.valueOf(16384), 9))), 15));
                        writer.writeInt16(TypeHelper.convertToInt16(MathUtil.roundDecimal(Decimal.multiply(
                                TypeHelper.toDecimal(Byte.valueOf(s10), 6), TypeHelper.toDecimal(Integer.valueOf(16384), 9))), 15));
                        writer.writeInt16(TypeHelper.convertToInt16(MathUtil.roundDecimal(Decimal.multiply(
                                TypeHelper.toDecimal(Byte.valueOf(s11), 6), TypeHelper.toDecimal(Integer.valueOf(16384), 9))), 15));
                        continue;
                    }
                }
            } else {
                // simple glyph
                int cnt = -1;
                // Writes one end-point index per contour: cnt starts at -1 and adds each path's
                // point count, so paths of 3 and 4 points give 2 and 6.
                Iterator iterator = path.getPaths().iterator();
                try {
                    while (iterator.hasNext()) {
                        cnt += ((PointPath) iterator.next()).size();
                        writer.writeUInt16(cnt & 0xFFFF);
                    }
                } finally {
                    // The iterator is disposed if it implements Disposable, even when a cast or
                    // write throws.
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
                writer.writeUInt16(0); // length of instructions == 0
                // Emits the packed flag stream that encodeCoordinates stored in endPoints, one
                // byte per entry, with repeat counts included.
                for (int ep : c[g].getEndPoints())
                    writer.writeByte((byte) ep);

                // Values in 0..255 take one byte and anything else an int16; encodeCoordinates
                // stored short deltas as magnitudes, and measureCoordinates sizes them with the
                // same rule.
                for (double pt : c[g].getXCoords()) {
                    if (0 <= pt && pt <= 255) {
                        writer.writeByte(TypeHelper.toByte(pt));
                    } else {
                        writer.writeInt16(TypeHelper.toInt16(pt));
                    }
                }
                for (double pt : c[g].getYCoords()) {
                    if (0 <= pt && pt <= 255) {
                        writer.writeByte(TypeHelper.toByte(pt));
                    } else {
                        writer.writeInt16(TypeHelper.toInt16(pt));
                    }
                }
            }

            // divisible by 4 as required for the loca table
            int len = c[g].getContourCount();
            // getContourCount holds the unpadded size from calculateSize, so a 22-byte glyph gets
            // 2 zero bytes to reach the 24 that loca counts.
            if (len % 4 != 0)
                writer.writeZeros(4 - (len % 4) & 0xFFFFFFFFL);
        }
    }

    /**
     * Must run before writeFields and before LocaTable is sized, since both read what it stores.
     */
    @Override
    public long calculateSize(FontInfo fontInfo) {
        long length = 0;
        List<CurveData> list = new List<CurveData>();
        for (PathData path : fontInfo.getTableRecords()) {
            CurveData data = new CurveData();
            // Closed records keep an empty CurveData; only simple outlines are encoded.
            if (!path.isClosed())
                data = encodeCoordinates(path, data);

            int size = path.isClosed() ? measureComposite(path) : measureCoordinates(path, data);

            // all glyph tables must be divisible by 4 (required for the loca table)
            int offset = size;
            // Example: a 22-byte glyph is padded to 24, while sizes already divisible by 4 stay
            // unchanged.
            if (offset % 4 != 0)
                offset += 4 - offset % 4;

            // contourCount keeps the unpadded size, which writeFields pads from, and pointCount
            // keeps the padded size, which LocaTable sums into offsets.
            data.setContourCount(size);
            data.setPointCount(offset);
            list.addItem(data);
            // The running total is kept within 32 unsigned bits.
            length = (length & 0xFFFFFFFFL) + (offset & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        }
        fields.addItem("glyfs", list.toArray(new CurveData[0]));
        fields.addItem("tableSize", length);
        FontTable headTable = (FontTable) fontInfo.getFontTables().get_Item("head");
        // A total above 0x10000 bytes selects long loca offsets (1), otherwise short ones (0),
        // which LocaTable stores halved; padding every glyph to 4 bytes keeps those halves whole.
        headTable.setField("indexToLocFormat", (short) ((length & 0xFFFFFFFFL) > 0x10000 ? 1 : 0));

        return length;
    }

    /**
     * Flattens all contours into one point sequence, turns it into relative coordinates and
     * per-point flags, and then packs runs of equal flags.
     */
    private CurveData encodeCoordinates(PathData path, CurveData data) {
        // With no paths the data is returned unchanged; measureCoordinates returns 0 for the same
        // case.
        if (path.getPaths().size() == 0)
            return data;

        List<Integer> flags = new List<Integer>();
        List<Double> xCoords = new List<Double>();
        List<Double> yCoords = new List<Double>();

        List<PointPath> paths = path.getPaths();
        Point2 last = null;
        boolean first = true;

        int pCnt = paths.size();
        for (int p = 0; p < pCnt; p++) {
            PointPath pPath = paths.get_Item(p);
            int pathCnt = pPath.getPoints().size();
            for (int pt = 0; pt < pathCnt; pt++) {
                Point2 point = (Point2) pPath.getPoints().get_Item(pt);
                // Only the first point is absolute. Each later one is a delta from the previous
                // point, rounded to 5 decimals, even across contour boundaries.
                if (first) {
                    xCoords.addItem(point.getX());
                    yCoords.addItem(point.getY());
                    first = false;
                } else {
                    xCoords.addItem(MathUtil.round(point.getX() - last.getX(), 5));
                    yCoords.addItem(MathUtil.round(point.getY() - last.getY(), 5));
                }
                // Bit 0 comes from the point's own flag.
                flags.addItem(point.isFlag() ? 1 : 0);

                last = point;
            }
        }

        // Second pass: repX and repY receive only the coordinates that need bytes, and repFlags
        // receives the flags with repeats packed.
        List<Integer> repFlags = new List<Integer>();
        List<Double> repX = new List<Double>();
        List<Double> repY = new List<Double>();
        int lastFlag = 0;
        int lastRep = -1;

        for (int f = 0; f < flags.size(); f++) {
            int flag = flags.get_Item(f);
            double xCoord = xCoords.get_Item(f);
            double yCoord = yCoords.get_Item(f);
            // The first point always appends both coordinates. A value in -255..255 becomes a
            // one-byte magnitude with 0x10 or 0x20 set for values >= 0, so 0 also takes a byte;
            // other values are appended as they are.
            if (f == 0) {
                // first coordinate
                if (-255 <= xCoord && xCoord <= 255) {
                    // single-byte x coord
                    flag |= 0x02;
                    if (xCoord >= 0)
                        flag |= 0x10;
                    xCoord = MathUtil.abs(xCoord);
                }
                if (-255 <= yCoord && yCoord <= 255) {
                    // single-byte y coord
                    flag |= 0x04;
                    if (yCoord >= 0)
                        flag |= 0x20;
                    yCoord = MathUtil.abs(yCoord);
                }
                lastFlag = flag;
                repFlags.addItem(flag);
                repX.addItem(xCoord);
                repY.addItem(yCoord);
                continue;
            }
            // For later points a zero delta sets only 0x10 and appends nothing. A short delta sets
            // 0x02, adds 0x10 when positive and appends its magnitude, so -7 appends 7. Anything
            // else is appended raw for a two-byte write.
            if (xCoord == 0)
                flag |= 0x10;
            else if (-255 <= xCoord && xCoord <= 255) {
                // single-byte x coord
                flag |= 0x02;
                if (xCoord > 0)
                    flag |= 0x10;
                xCoord = MathUtil.abs(xCoord);
                repX.addItem(xCoord);
            } else {
                // two-byte x coord
                repX.addItem(xCoord);
            }
            // Same scheme for y, using bits 0x04 and 0x20.
            if (yCoord == 0)
                flag |= 0x20;
            else if (-255 <= yCoord && yCoord <= 255) {
                // single-byte y coord
                flag |= 0x04;
                if (yCoord > 0)
                    flag |= 0x20;
                yCoord = MathUtil.abs(yCoord);
                repY.addItem(yCoord);
            } else {
                // two-byte y coord
                repY.addItem(yCoord);
            }

            // When a flag equals the previous one, the first repeat sets 0x08 on the previous
            // entry and appends a count of 1, and later repeats bump that count; flags A, A, A
            // become [A|0x08, 2].
            if (flag == lastFlag) {
                if (-1 == lastRep) {
                    lastRep = repFlags.size() - 1;
                    repFlags.set_Item(lastRep, (int) (repFlags.get_Item(lastRep) & 0xFFFFFFFFL | 0x08L));
                    repFlags.addItem(1);
                } else {
                    repFlags.set_Item(lastRep + 1, repFlags.get_Item(lastRep + 1) + 1);
                }
            } else {
                // A different flag ends the run, and resetting lastRep makes the next repeat start
                // its own count.
                lastRep = -1;
                lastFlag = flag;
                repFlags.addItem(flag);
            }
        }

        // The packed flags are stored in endPoints, which writeFields emits as the flag bytes.
        data.setEndPoints(ArrayUtil.unboxInts(repFlags.toArray(new Integer[0])));
        data.setXCoords(ArrayUtil.unboxDoubles(repX.toArray(new Double[0])));
        data.setYCoords(ArrayUtil.unboxDoubles(repY.toArray(new Double[0])));

        return data;
    }

    /**
     * Must match, byte for byte, what writeFields emits for a simple glyph.
     */
    private int measureCoordinates(PathData path, CurveData data) {
        if (path.getPaths().size() == 0)
            return 0;

        // 12 is the 10-byte header plus the 2-byte instruction length. Each contour adds a 2-byte
        // end point and each packed flag entry adds one byte, so 2 contours with 5 entries give 21
        // before coordinates.
        int length = 12 + path.getPaths().size() * 2 + data.getEndPoints().length;
        for (double value : data.getXCoords())
            length += 0 <= value && value <= 255 ? 1 : 2;
        for (double value : data.getYCoords())
            length += 0 <= value && value <= 255 ? 1 : 2;

        return length;
    }

    private int measureComposite(PathData path) {
        // 10 bytes for the glyph header.
        int length = 10;
        Iterator iterator = path.getSegments().iterator();
        try {
            while (iterator.hasNext()) {
                ComponentTransform t = ((PathSegment) iterator.next()).getData();
                // 4 bytes for the flag word and glyph index, then 4 or 2 for the offsets, using
                // the same above-127 test as writeFields.
                length += 4;
                if ((t.getXOffset() & 0xFF) < -128 || (t.getXOffset() & 0xFF) > 127 || (t.getYOffset() & 0xFF) < -128 || (t.getYOffset() & 0xFF) > 127)
                    length += 4;
                else
                    length += 2;

                // check for general 2x2 transform
                if ((t.getScale01() & 0xFF) == 0 && (t.getScale10() & 0xFF) == 0) {
                    // An identity diagonal adds no scale, equal diagonals one word, unequal
                    // diagonals two, and any off-diagonal value four.
                    if ((t.getXScale() & 0xFF) == 1 && (t.getYScale() & 0xFF) == 1)
                        continue;
                    if (t.getXScale() == t.getYScale())
                        length += 2;
                    else
                        length += 4;
                } else
                    length += 8;
            }
        } finally {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        return length;
    }
}
