/*
 * Parses an alternate-substitution subtable: a coverage table, plus one list of alternate glyph
 * values for each covered glyph. parse reads the header values after the format field and loads
 * the coverage table. It then checks that the two counts agree, seeks to each set and reads it
 * into alternateSets, which both getters expose (the Java variant through List.toJava).
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.exceptions.IndexRangeException;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

public class AlternateSubstitution extends LookupSubtable {
    private CoverageTable coverage;
    private final List<List<Integer>> alternateSets = new List<List<Integer>>();

    AlternateSubstitution(long offset, int format) {
        super(offset, format);
    }

    public final CoverageTable getCoverage() {
        return this.coverage;
    }

    public final java.util.List<List<Integer>> getAlternateSetsAsJava() {
        return List.toJava(getAlternateSets());
    }

    public final List<List<Integer>> getAlternateSets()
    {
        return this.alternateSets;
    }

    @Override
    public String getFormatName()
    {
        return "Alternate substitution subtable";
    }


    @Override
    public void parse(FontReader reader)
    {
        // The masks keep offset arithmetic unsigned 32-bit; since + binds before &, an offset of
        // 0x100 gives 0x102 here.
        if(reader.getPosition() != ((this.offset & 0xFFFFFFFFL) + 2 & 0xFFFFFFFFL)) {
            // position right after the format field
            reader.seek((this.offset & 0xFFFFFFFFL) + 2 & 0xFFFFFFFFL);
        }
        int coverageOffset = reader.readUInt16() & 0xFFFF;
        // Both header values are read before the coverage table is loaded, while the reader still
        // sits right after the format field.
        List<Integer> alternateOffsets = this.readIntegerList(reader);
        this.coverage = loadTable(new CoverageTable(offset & 0xFFFFFFFFL, coverageOffset), reader);
        // Each covered glyph needs exactly one set; for example, 3 covered glyphs with 2 set
        // offsets throws IndexRangeException before any set is read.
        if(this.coverage.getGlyphCount() != alternateOffsets.size()) {
            throw (new IndexRangeException(StringFormatter.format(StringFormatter.concat(new String[]{
                    "Incorrect format of {0} data.",
                    "Number of alternate sets = {1} differs from size of Coverage table = {2}", " but must be the same."}),
                    new Object[]{this.getFormatName(),
                    alternateOffsets.size(),
                    this.coverage.getGlyphCount()})));
        }
        for(int i = 0; i < alternateOffsets.size(); i++) {
            // Set offsets are relative to the subtable start, so offset 0x100 plus set offset 0x1A
            // seeks to 0x11A. Sets are appended in coverage order, so set i belongs to coverage
            // index i.
            reader.seek((this.offset & 0xFFFFFFFFL) + (alternateOffsets.get_Item(i) & 0xFFFF) & 0xFFFFFFFFL);
            List<Integer> alternateSet = this.readIntegerList(reader);
            this.alternateSets.addItem(alternateSet);
        }
    }

}
