/*
 * Describes the OS/2 table by field type codes and rebuilds its metrics, along with those of hhea,
 * head and maxp, from the glyph records. readFields reads the fields through FontTable and then
 * fills defaults for fields a shorter table may lack, so later code can read them whatever the
 * source version. calculateSize makes one pass over every record, collecting bounds, widths,
 * bearings, point and contour maxima and the character index range. It then writes these into the
 * four tables and leaves the OS/2 size to the base class. Constructors call initFieldTypes before
 * fields are set, and subclasses append to the same maps.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;

import java.util.Iterator;

public class Os2Table extends FontTable {
    public Os2Table(long offset, long length, long checksum) {
        super("OS/2", offset, length, checksum);
        initFieldTypes();
    }

    public Os2Table(Dictionary<String, Object> fields) {
        super("OS/2");
        initFieldTypes();
        this.fields = fields;
    }

    @Override
    public Dictionary<String, Object> readFields(FontDataReader r, FontInfo font) {
        Dictionary<String, Object> d = super.readFields(r, font);
        // ulCodePageRange1 defaults to 1, usBreakChar to 32 and the rest to 0; a value that was
        // read is never overwritten.
        if (!d.containsKey("ulCodePageRange1")) {
            d.addItem("ulCodePageRange1", 1);
        }
        if (!d.containsKey("ulCodePageRange2")) {
            d.addItem("ulCodePageRange2", 0);
        }
        if (!d.containsKey("sxHeight")) {
            d.addItem("sxHeight", 0);
        }
        if (!d.containsKey("sCapHeight")) {
            d.addItem("sCapHeight", 0);
        }
        if (!d.containsKey("usDefaultChar")) {
            d.addItem("usDefaultChar", 0);
        }
        if (!d.containsKey("usBreakChar")) {
            d.addItem("usBreakChar", 32);
        }
        if (!d.containsKey("usMaxContext")) {
            d.addItem("usMaxContext", 0);
        }
        return d;
    }

    @Override
    public long calculateSize(FontInfo font) {
        // Bounds and bearings start at plus or minus 16384 so the first counted glyph replaces
        // them; if no glyph counts they are written unchanged, and advanceWidthMax stays -1, which
        // the & 0xFFFF below stores as 65535.
        double xMin = 1 << 14;
        double yMin = 1 << 14;
        double xMax = -(1 << 14);
        double yMax = -(1 << 14);
        int advanceWidthMax = -1;
        double minLeftSideBearing = 1 << 14;
        double minRightSideBearing = 1 << 14;
        double xMaxExtent = -(1 << 14);
        double averageWidth = 0.0;
        // 1114111 is the highest Unicode code point, and -1 lies below every index. If no index is
        // seen, both are stored as 65535.
        int firstCharIndex = 1114111;
        int lastCharIndex = -1;
        int maxPoints = 0;
        int maxContours = 0;
        int maxCompositePoints = 0;
        int maxCompositeContours = 0;
        int maxSizeOfInstructions = 0;
        int numberOfCompositeGlyphs = 0;
        int numberOfGlyphs = 0;
        for (PathData record : font.getTableRecords()) {
            // A closed record counts as a composite: its contours and points are summed over the
            // records its segments name by index, and it feeds the composite maxima instead of
            // maxPoints and maxContours.
            if (record.isClosed()) {
                int contourCount = 0;
                int pointCount = 0;
                Iterator iterator = record.getSegments().iterator();
                try {
                    while (iterator.hasNext()) {
                        PathSegment part = (PathSegment) iterator.next();
                        // Each segment index must be a valid position in getTableRecords, or the
                        // lookup throws.
                        PathData partRecord = font.getTableRecords()[part.getIndex()];
                        contourCount += partRecord.getPaths().size();
                        if (partRecord.getPaths().size() > 0) {
                            Iterator pathIterator = partRecord.getPaths().iterator();
                            try {
                                while (pathIterator.hasNext()) {
                                    pointCount += ((PointPath) pathIterator.next()).size();
                                }
                            } finally {
                                if (TypeHelper.isInstanceOf(pathIterator, Disposable.class)) {
                                    ((Disposable) pathIterator).dispose();
                                }
                            }
                        }
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
                numberOfCompositeGlyphs++;
                maxCompositePoints = MathUtil.maxInt(maxCompositePoints, pointCount);
                maxCompositeContours = MathUtil.maxInt(maxCompositeContours, contourCount);
            } else if (record.getPaths().size() > 0) {
                maxContours = MathUtil.maxInt(maxContours, record.getPaths().size());
                int pointCount = 0;
                Iterator iterator = record.getPaths().iterator();
                try {
                    while (iterator.hasNext()) {
                        pointCount += ((PointPath) iterator.next()).size();
                    }
                } finally {
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
                maxPoints = MathUtil.maxInt(maxPoints, pointCount);
            }
            // A record that is neither closed nor has contours adds nothing to bounds, widths or
            // the average, though its indices are still scanned below.
            if (record.isClosed() || record.getPaths().size() > 0) {
                // These fields hold what FontConverter.normalize stores: offsetX is read as xMin,
                // scaleX as yMin, offsetY as xMax and scaleY as yMax.
                if (record.getOffsetX() < xMin) {
                    xMin = record.getOffsetX();
                }
                if (record.getScaleX() < yMin) {
                    yMin = record.getScaleX();
                }
                if (record.getOffsetY() > xMax) {
                    xMax = record.getOffsetY();
                }
                if (record.getScaleY() > yMax) {
                    yMax = record.getScaleY();
                }
                // getCount serves as the advance width: its low 16 bits feed advanceWidthMax and
                // the right-side bearing, advance minus offsetY, while the left-side bearing is
                // the tolerance value.
                advanceWidthMax = MathUtil.maxInt(advanceWidthMax, record.getCount() & 0xFFFF);
                minLeftSideBearing = MathUtil.minDouble(minLeftSideBearing, record.getTolerance());
                minRightSideBearing = MathUtil.minDouble(minRightSideBearing, (record.getCount() & 0xFFFF) - record.getOffsetY());
                xMaxExtent = MathUtil.maxDouble(xMaxExtent, record.getOffsetY());
                // The average adds the count as a signed 16-bit value; widths 500 and 600 over two
                // glyphs give xAvgCharWidth 550.
                averageWidth += (short) record.getCount();
                numberOfGlyphs++;
            }
            Iterator iterator = record.getIndices().iterator();
            try {
                while (iterator.hasNext()) {
                    int glyphIndex = TypeHelper.unbox(iterator.next(), int.class).intValue();
                    // Index 65535 is skipped so it never widens the range; indices 32 through 126
                    // give a range of 32 to 126.
                    if (glyphIndex != 65535) {
                        firstCharIndex = MathUtil.minInt(firstCharIndex, glyphIndex);
                        lastCharIndex = MathUtil.maxInt(lastCharIndex, glyphIndex);
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
        font.getTable("OS/2").set_Item("version", 4);
        // Appending four spaces and keeping four characters pads a short vendor ID and cuts a long
        // one: "AB" becomes "AB  " and "ABCDE" becomes "ABCD".
        font.getTable("OS/2").set_Item("achVendID", StringFormatter.substring(StringFormatter.concat(new Object[]{font.getTable("OS/2").get_Item("achVendID"), "    "}), 0, 4));
        // When no glyph was counted the divisor is 1, so the stored average is 0 instead of a
        // division by zero.
        font.getTable("OS/2").set_Item("xAvgCharWidth", TypeHelper.castToShort(averageWidth / ((numberOfGlyphs != 0) ? numberOfGlyphs : 1)));
        font.getTable("OS/2").set_Item("ulUnicodeRange2", 268435456L);
        // Indices above 65535 are clamped to 65535 before the 16-bit mask.
        font.getTable("OS/2").set_Item("usFirstCharIndex", (MathUtil.minInt(firstCharIndex, 65535) & 0xFFFF));
        font.getTable("OS/2").set_Item("usLastCharIndex", (MathUtil.minInt(lastCharIndex, 65535) & 0xFFFF));
        // The hhea and head versions and lowestRecPPEM are only defaulted when absent; values read
        // from the source font are kept.
        if (font.getTable("hhea").get_Item("version") == null) {
            font.getTable("hhea").set_Item("version", 1.0);
        }
        font.getTable("hhea").set_Item("advanceWidthMax", (advanceWidthMax & 0xFFFF));
        font.getTable("hhea").set_Item("minLeftSideBearing", TypeHelper.castToShort(minLeftSideBearing));
        font.getTable("hhea").set_Item("minRightSideBearing", TypeHelper.castToShort(minRightSideBearing));
        font.getTable("hhea").set_Item("xMaxExtent", TypeHelper.castToShort(xMaxExtent));
        if (font.getTable("head").get_Item("version") == null) {
            font.getTable("head").set_Item("version", 1.0);
        }
        if (font.getTable("head").get_Item("lowestRecPPEM") == null) {
            font.getTable("head").set_Item("lowestRecPPEM", 8);
        }
        font.getTable("head").set_Item("xMin", TypeHelper.castToShort(xMin));
        font.getTable("head").set_Item("yMin", TypeHelper.castToShort(yMin));
        font.getTable("head").set_Item("xMax", TypeHelper.castToShort(xMax));
        font.getTable("head").set_Item("yMax", TypeHelper.castToShort(yMax));
        FontTable maxp = (FontTable) font.getFontTables().get_Item("maxp");
        maxp.setField("version", 1.0);
        // numGlyphs counts every record, including the empty ones that numberOfGlyphs above skips.
        maxp.setField("numGlyphs", (font.getTableRecords().length & 0xFFFF));
        maxp.setField("maxPoints", (maxPoints & 0xFFFF));
        maxp.setField("maxContours", (maxContours & 0xFFFF));
        maxp.setField("maxCompositePoints", (maxCompositePoints & 0xFFFF));
        maxp.setField("maxCompositeContours", (maxCompositeContours & 0xFFFF));
        // These maxp fields keep any existing value, including the maxZones that
        // FontConverter.normalize sets, and default to 0 only when missing.
        if (maxp.getField("maxZones") == null) {
            maxp.setField("maxZones", 0);
        }
        if (maxp.getField("maxTwilightPoints") == null) {
            maxp.setField("maxTwilightPoints", 0);
        }
        if (maxp.getField("maxStorage") == null) {
            maxp.setField("maxStorage", 0);
        }
        if (maxp.getField("maxFunctionDefs") == null) {
            maxp.setField("maxFunctionDefs", 0);
        }
        if (maxp.getField("maxStackElements") == null) {
            maxp.setField("maxStackElements", 0);
        }
        maxp.setField("maxSizeOfInstructions", (maxSizeOfInstructions & 0xFFFF));
        maxp.setField("maxComponentElements", (numberOfCompositeGlyphs & 0xFFFF));
        maxp.setField("maxComponentDepth", (short) (numberOfCompositeGlyphs > 0 ? 1 : 0));
        // The returned size comes from the base class over the OS/2 fields; the hhea, head and
        // maxp values set above stay in the font.
        return super.calculateSize(font);
    }

    // Field type codes and fixed sizes of the OS/2 table fields
    protected final void initFieldTypes() {
        // Only achVendID gets a fixed size, 4. Both maps are created here, so this must run before
        // a subclass adds its code-page or later fields.
        fieldTypes = new Dictionary<String, Integer>();
        fieldSizes = new Dictionary<String, Long>();
        fieldTypes.addItem("version", 3);
        fieldTypes.addItem("xAvgCharWidth", 2);
        fieldTypes.addItem("usWeightClass", 3);
        fieldTypes.addItem("usWidthClass", 3);
        fieldTypes.addItem("fsType", 3);
        fieldTypes.addItem("ySubscriptXSize", 3);
        fieldTypes.addItem("ySubscriptYSize", 3);
        fieldTypes.addItem("ySubscriptXOffset", 3);
        fieldTypes.addItem("ySubscriptYOffset", 3);
        fieldTypes.addItem("ySuperscriptXSize", 3);
        fieldTypes.addItem("ySuperscriptYSize", 3);
        fieldTypes.addItem("ySuperscriptXOffset", 3);
        fieldTypes.addItem("ySuperscriptYOffset", 3);
        fieldTypes.addItem("yStrikeoutSize", 3);
        fieldTypes.addItem("yStrikeoutPosition", 3);
        fieldTypes.addItem("sFamilyClass", 3);
        fieldTypes.addItem("bFamilyType", 1);
        fieldTypes.addItem("bSerifStyle", 1);
        fieldTypes.addItem("bWeight", 1);
        fieldTypes.addItem("bProportion", 1);
        fieldTypes.addItem("bContrast", 1);
        fieldTypes.addItem("bStrokeVariation", 1);
        fieldTypes.addItem("bArmStyle", 1);
        fieldTypes.addItem("bLetterform", 1);
        fieldTypes.addItem("bMidline", 1);
        fieldTypes.addItem("bXHeight", 1);
        fieldTypes.addItem("ulUnicodeRange1", 5);
        fieldTypes.addItem("ulUnicodeRange2", 5);
        fieldTypes.addItem("ulUnicodeRange3", 5);
        fieldTypes.addItem("ulUnicodeRange4", 5);
        fieldTypes.addItem("achVendID", 11);
        fieldSizes.addItem("achVendID", (long) 4);
        fieldTypes.addItem("fsSelection", 3);
        fieldTypes.addItem("usFirstCharIndex", 3);
        fieldTypes.addItem("usLastCharIndex", 3);
        fieldTypes.addItem("sTypoAscender", 2);
        fieldTypes.addItem("sTypoDescender", 2);
        fieldTypes.addItem("sTypoLineGap", 2);
        fieldTypes.addItem("usWinAscent", 3);
        fieldTypes.addItem("usWinDescent", 3);
    }
}
