/*
 * Holds a parsed TrueType font as a FontRecord: its name comes from a GlyphBox set through
 * setMetrics, and its raw tables sit in two Hashtable2 maps filled by addTable. The nested classes
 * carry the parsed data: TableData and its subclasses hold a table's bytes plus decoded fields,
 * and GlyphBox and its subclasses hold a glyph's name, bounds and size data.
 */
package com.aspose.drawing.internal.truetype2;

import com.aspose.drawing.internal.enums2.Hashtable2;

public class TrueTypeFont extends com.aspose.drawing.internal.fontdata.FontRecord
{
    /**
     * Holds only TableRef entries, keyed by their table offset.
     */
    private Hashtable2 byPlatformId = new Hashtable2();
    /**
     * Holds every added table, keyed by its table ID.
     */
    private Hashtable2 byIndex = new Hashtable2();
    private GlyphBox metrics;

    public TrueTypeFont()
    {
        // The base record starts with face index 0 and a single FontFileRef whose source is null,
        // so getData on that entry throws NullPointerException.
        super(0, (com.aspose.drawing.internal.fontdata.FontStreamSource) null);
    }

    /**
     * The family is read from the metrics name, so setMetrics must run first; until then
     * getMetrics returns null and this throws NullPointerException.
     */
    @Override
    public String getFamily()
    {
        return getMetrics().getName();
    }

    /**
     * Builds a new LocaleNames on each call from the current metrics name, so it follows later
     * setMetrics calls.
     */
    @Override
    public com.aspose.drawing.internal.fonts4.LocaleNames getFamilyRef()
    {
        return new com.aspose.drawing.internal.fonts4.LocaleNames(getFamily());
    }

    public final void setMetrics(GlyphBox value)
    {
        metrics = value;
    }

    public final void addTable(com.aspose.drawing.internal.truetype2.TrueTypeFont.TableData table)
    {
        // Every table is stored by ID; a TableRef is also stored by its offset, so one object may
        // sit in both maps.
        byIndex.put(table.getTableId(), table);
        com.aspose.drawing.internal.truetype2.TrueTypeFont.TableRef tableRef = com.aspose.drawing.internal.arrays4.TypeHelper.tryCast(table, com.aspose.drawing.internal.truetype2.TrueTypeFont.TableRef.class);
        if (tableRef != null)
        {
            // The key is the offset at the time of this call; a later setTableOffset does not move
            // the entry.
            byPlatformId.put(tableRef.getTableOffset(), table);
        }
    }

    /**
     * Returns Hashtable2.asMap over the same table getByPlatformId returns; getIndexMap does the
     * same for getByIndex.
     */
    protected final java.util.Map getPlatformMap()
    {
        return com.aspose.drawing.internal.enums2.Hashtable2.asMap(getByPlatformId());
    }

    public final Hashtable2 getByPlatformId()
    {
        return byPlatformId;
    }

    protected final java.util.Map getIndexMap()
    {
        return com.aspose.drawing.internal.enums2.Hashtable2.asMap(getByIndex());
    }

    public final Hashtable2 getByIndex()
    {
        return byIndex;
    }

    public final GlyphBox getMetrics()
    {
        return metrics;
    }


    /**
     * A table carrying seven signed 16-bit metric values beside its raw bytes; the tag becomes the
     * table ID, and the weight argument becomes weightClass.
     */
    public static class Os2Table extends com.aspose.drawing.internal.truetype2.TrueTypeFont.TableData
    {
        private short weightClass;
        private short widthClass;
        private short ascent;
        private short descent;
        private short lineGap;
        private short capHeight;
        private short xHeight;


        public Os2Table(int tag, short weight, short widthClass, short ascent, short descent, short lineGap, short capHeight, short xHeight, byte[] table)
        {
            super(tag, table);
            this.weightClass = weight;
            this.widthClass = widthClass;
            this.ascent = ascent;
            this.descent = descent;
            this.lineGap = lineGap;
            this.capHeight = capHeight;
            this.xHeight = xHeight;
        }

        public final short getWeightClass()
        {
            return this.weightClass;
        }

        public final void setWeightClass(short value)
        {
            this.weightClass = value;
        }

        public final short getWidthClass()
        {
            return this.widthClass;
        }

        public final void setWidthClass(short value)
        {
            this.widthClass = value;
        }

        public final short getAscent()
        {
            return this.ascent;
        }

        public final void setAscent(short value)
        {
            this.ascent = value;
        }

        public final short getDescent()
        {
            return this.descent;
        }

        public final void setDescent(short value)
        {
            this.descent = value;
        }

        public final short getLineGap()
        {
            return this.lineGap;
        }

        public final void setLineGap(short value)
        {
            this.lineGap = value;
        }

        public final short getCapHeight()
        {
            return this.capHeight;
        }

        public final void setCapHeight(short value)
        {
            this.capHeight = value;
        }

        public final short getXHeight()
        {
            return this.xHeight;
        }

        public final void setXHeight(short value)
        {
            this.xHeight = value;
        }
    }

    public static class GlyphMetrics extends GlyphBox
    {
        private int advanceWidth;
        private int leftSideBearing;
        /**
         * The short advance and bearing are widened to int with their sign kept, e.g. -5 stays -5;
         * the setters then accept any int.
         */
        public GlyphMetrics(String name, float minX, float minY, float maxX, float maxY, short advanceWidth, short leftSideBearing)
        {
            super(name, minX, minY, maxX, maxY);
            this.advanceWidth = advanceWidth;
            this.leftSideBearing = leftSideBearing;
        }

        public final int getAdvanceWidth()
        {
            return this.advanceWidth;

        }

        public final void setAdvanceWidth(int value)
        {
            this.advanceWidth = value;
        }

        public final int getLeftSideBearing()
        {
            return this.leftSideBearing;
        }

        public final void setLeftSideBearing(int value)
        {
            this.leftSideBearing = value;
        }
    }

    /**
     * A table that also records an offset and 16-bit flags; addTable keys it by that offset in the
     * second map.
     */
    public static class TableRef extends TableData
    {
        private int tableOffset;
        private short flags;
        public TableRef(int TableID, int Offset, byte[] Table, short flags)
        {
            super(TableID, Table);
            tableOffset = Offset;
            this.flags = flags;
        }
        public final int getTableOffset()
        {
            return tableOffset;
        }

        public final void setTableOffset(int value)
        {
            tableOffset = value;
        }

        public final short getFlags()
        {
            return flags;
        }

        public final void setFlags(short value)
        {
            flags = value;
        }

    }

    /**
     * Base for glyph data: a name and a box given by min and max X and Y as floats. The
     * constructor sets those five fields but not fontSize, which stays 0 until setFontSize is
     * called.
     */
    public abstract static class GlyphBox
    {

        private String name;

        private float minX;

        private float minY;

        private float maxX;

        private float maxY;

        private float fontSize;
        public GlyphBox(String name, float minX, float minY, float maxX, float maxY)
        {

            this.name = name;
            this.minX = minX;
            this.maxX = maxX;
            this.maxY = maxY;
            this.minY = minY;
        }

        public final String getName()
        {
            return this.name;
        }

        public final void setName(String value)
        {
            this.name = value;
        }

        public final float getMinX()
        {
            return this.minX;
        }

        public final void setMinX(float value)
        {
            this.minX = value;
        }

        public final float getMinY()
        {
            return this.minY;
        }

        public final void setMinY(float value)
        {
            this.minY = value;
        }

        public final float getMaxX()
        {
            return this.maxX;
        }

        public final void setMaxX(float value)
        {
            this.maxX = value;
        }

        public final float getMaxY()
        {
            return this.maxY;
        }

        public final void setMaxY(float value)
        {
            this.maxY = value;
        }

        /** Gets the font size in points, at which a bitmap font's dots were drawn. */
        public final float getFontSize()
        {
            return this.fontSize;
        }

        /** Sets the font size in points, as the font header gives it. */
        public final void setFontSize(float value)
        {
            this.fontSize = value;
        }
    }

    /**
     * Base for every table: an integer tag, which addTable uses as the key, and the table bytes.
     * The array reference is stored as given, so later changes the caller makes to it show through
     * getData.
     */
    public abstract static class TableData
    {
        private byte[] data;
        private int tableId;

        public TableData(int tag, byte[] bytes)
        {
            data = bytes;
            tableId = tag;
        }

        public final byte[] getData()
        {
            return data;

        }

        public final void setData(byte[] value)
        {
            data = value;
        }

        public final int getTableId()
        {
            return tableId;
        }

        public final void setTableId(int value)
        {
            tableId = value;
        }
    }

    /**
     * A glyph with image bytes besides its box; the flag records whether the bitmap is embedded,
     * and the bytes are stored by reference.
     */
    public static class BitmapGlyph extends GlyphBox
    {
        private byte[] bitmap;
        private boolean bitmapEmbedded;

        public BitmapGlyph(boolean bitmapEmbedded, String glyphName, float minX, float minY, float maxX, float maxY, byte[] imageBytes)
        {
            super(glyphName, minX, minY, maxX, maxY);
            this.bitmapEmbedded = bitmapEmbedded;
            bitmap = imageBytes;
        }

        public final byte[] getBitmap()
        {
            return bitmap;
        }

        public final void setBitmap(byte[] value)
        {
            bitmap = value;
        }

        public final boolean isBitmapEmbedded()
        {
            return bitmapEmbedded;
        }

        public final void setBitmapEmbedded(boolean value)
        {
            bitmapEmbedded = value;
        }
    }
}
