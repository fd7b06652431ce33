/*
 * Parses one rule: the first glyph id, a 16-bit glyph count, and the remaining count - 1 glyph
 * ids, which are stored in inputGlyphs because the first glyph is held separately.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.system.collections.Generic.List;

public class RuleTable extends OpenTypeTable
{

    RuleTable(long offset, long relativeOffset)
    {
        super(offset, relativeOffset);
    }

    private final List<Integer> inputGlyphs = new List<Integer>();
    private GlyphKey firstGlyph;
    private int glyphCount;

    public final int getGlyphCount()
    {
        return glyphCount & 0xFFFF;
    }

    public final int[] getInputGlyphs()
    {
        // Returns a new array holding only the glyphs after the first.
        return ArrayUtil.unboxInts(inputGlyphs.toArray(new Integer[0]));
    }

    public final GlyphKey getFirstGlyph()
    {
        return firstGlyph;
    }

    @Override
    public void parse(FontReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);

        firstGlyph = new GlyphIndex(reader.readUInt16() & 0xFFFF);
        glyphCount = reader.readUInt16();
        // A count of 3 reads two more ids. A count of 0 or 1 reads none, because the loop bound is
        // then -1 or 0.
        for (int i = 0; i < (glyphCount & 0xFFFF) - 1; i++)
        {
            inputGlyphs.addItem(reader.readUInt16());
        }
    }
}
