/*
 * Reads the header shared by the layout tables: the version, then the script, feature and lookup
 * list offsets. readTableData loads the script and feature lists itself and leaves the lookup list
 * to the subclass through parseLookupList. It then continues with the base FontTable reading.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.exceptions.DuplicateGlyphException;
import com.aspose.drawing.internal.exceptions.IndexRangeException;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.fonttable.FontTable;
import com.aspose.drawing.internal.fonttable.TrueTypeFont;
import com.aspose.drawing.internal.fontio.FontReader;

public abstract class LayoutTableHeader extends FontTable {
    protected float version;

    protected ScriptList scriptList;
    protected FeatureList featureList;

    LayoutTableHeader(TrueTypeFont font, Font2 stream) {
        super(font, stream);
    }

    LayoutTableHeader(GlyphSource parent, long offset, long length, long checksum) {
        super(parent, offset, length, checksum);
    }


    /**
     * Returns the header's version value as read by readTableData; it stays 0 until that runs.
     */
    public final float getStoredChecksum()
    {
        return this.version;
    }

    public final ScriptList getScriptList()
    {
        return this.scriptList;
    }

    public final FeatureList getFeatureList()
    {
        return this.featureList;
    }

    public abstract void parseLookupList(int lookupListOffset, FontReader reader);



    @Override
    public void readTableData(FontReader reader)
    {
        reader.seek(this.getOffset() & 0xFFFFFFFFL);
        try
        {
            this.version = reader.readFixed();
            int scriptListOffset = reader.readUInt16();
            int featureListOffset = reader.readUInt16();
            int lookupListOffset = reader.readUInt16();
            // List offsets are 16-bit and relative to the table start, masked so they stay
            // unsigned.
            this.scriptList = OpenTypeTable.loadTable(new ScriptList((this.getOffset() & 0xFFFFFFFFL) + (scriptListOffset & 0xFFFF) & 0xFFFFFFFFL), reader);
            this.featureList = OpenTypeTable.loadTable(new FeatureList((this.getOffset() & 0xFFFFFFFFL) + (featureListOffset & 0xFFFF) & 0xFFFFFFFFL), reader);

            // Subclasses decide how the lookup list is read; GposTable loads it relative to the
            // same table offset.
            this.parseLookupList(lookupListOffset, reader);

            // If a DuplicateGlyphException or IndexRangeException escapes any step above, it is
            // dropped: the fields parsed so far are kept and this base-class step is skipped.
            // Other runtime exceptions are rethrown unchanged.
            super.readTableData(reader);
        }
        catch (DuplicateGlyphException | IndexRangeException ignored) {}
        catch (RuntimeException ex) {
            throw ex;
        }
    }
}
