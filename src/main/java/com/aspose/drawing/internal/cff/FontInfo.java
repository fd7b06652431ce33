/*
 * Holds values gathered for one font: a scale, ascent, descent, line gap and cap height, a map of
 * FontTable objects by tag, an array of PathData records, and a separate private map from tag to
 * field dictionary reached through getTable and setTable. Accessors store and return values as
 * given, without validation.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.system.collections.Generic.Dictionary;

public class FontInfo {
    /**
     * Created once and never replaced, unlike fontTables and tableRecords, which stay null until
     * their setters run.
     */
    private final Dictionary<String, Dictionary<String, Object>> tables = new Dictionary<String, Dictionary<String, Object>>();
    private double scale;
    private int ascent;
    private int descent;
    private int lineGap;
    private int capHeight;
    private Dictionary<String, FontTable> fontTables;
    private PathData[] tableRecords;

    public final double getScale() {
        return scale;
    }

    public final void setScale(double value) {
        scale = value;
    }

    public final int getAscent() {
        return ascent;
    }

    public final void setAscent(int value) {
        ascent = value;
    }

    public final int getDescent() {
        return descent;
    }

    public final void setDescent(int value) {
        descent = value;
    }

    public final int getLineGap() {
        return lineGap;
    }

    public final void setLineGap(int value) {
        lineGap = value;
    }

    public final int getCapHeight() {
        return capHeight;
    }

    public final void setCapHeight(int value) {
        capHeight = value;
    }

    public final Dictionary<String, FontTable> getFontTables() {
        return fontTables;
    }

    public final void setFontTables(Dictionary<String, FontTable> value) {
        fontTables = value;
    }

    public final PathData[] getTableRecords() {
        return tableRecords;
    }

    public final void setTableRecords(PathData[] value) {
        tableRecords = value;
    }

    public final Dictionary<String, Object> getTable(String tag) {
        if (tables.containsKey(tag)) {
            return tables.get_Item(tag);
        }
        return null;
    }

    /**
     * Adds a null placeholder for a new tag and then overwrites it, so one call both inserts and
     * replaces; getTable returns null both for a missing tag and for a tag stored with null.
     */
    public final void setTable(String tag, Dictionary<String, Object> value) {
        if (!tables.containsKey(tag)) {
            tables.addItem(tag, null);
        }
        tables.set_Item(tag, value);
    }
}
