/*
 * Matches a lookup's subtables against a glyph run. On the first call to matchesSequence or
 * matchesGlyph, the subclass's createSubtables fills actions, with one matcher per subtable. The
 * scan then moves through the run. At each position, matches first applies the "rphf" check and
 * the glyph-class exclusions, then tries the actions. A matching action moves the index forward
 * itself; a miss moves it forward by one. matches reads actions without building them, so it needs
 * one of the two entry points to have run first.
 */
package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.opentype.ExtendedGlyphMatcher;
import com.aspose.drawing.internal.opentype.GlyphDefinitionTable;
import com.aspose.drawing.internal.opentype.GlyphMatcher;
import com.aspose.drawing.internal.opentype.GlyphRun;
import com.aspose.drawing.internal.opentype.LookupTable;
import com.aspose.drawing.internal.opentype.OpenTypeUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public abstract class AbstractLookup implements ExtendedGlyphMatcher
{
    protected LookupTable lookupTable;
    protected int flags;
    /**
     * Holds one matcher per entry of lookupTable's subtable list, in the same order. It stays null
     * until createSubtables runs.
     */
    protected GlyphMatcher[] actions;

    public AbstractLookup(LookupTable lookupTable, int flags)
    {
        this.lookupTable = lookupTable;
        this.flags = flags;
    }

    /**
     * Must fill actions with at least as many matchers as lookupTable has subtables, because
     * matches indexes actions up to that list's size.
     */
    protected abstract void createSubtables();

    @Override
    public boolean matchesSequence(GlyphRun glyphRun, int[] bIndex, int len)
    {
        if (actions == null)
        {
            createSubtables();
        }

        boolean result = false;

        // Clamps the end of the scan, so a len of 10 on a 6-glyph run scans only positions 0 to 5.
        if (len > glyphRun.getLength())
        {
            len = glyphRun.getLength();
        }

        while (bIndex[0] < len)
        {
            // A matching action has already moved bIndex[0] past what it consumed, so only a miss
            // steps forward here.
            if (matches(glyphRun, bIndex))
            {
                result = true;
            }
            else
            {
                bIndex[0]++;
            }

        }

        return result;
    }

    @Override
    public boolean matchesGlyph(GlyphRun glyphRun)
    {
        if (actions == null)
        {
            createSubtables();
        }

        boolean anyMatched = false;
        int glyphIndex = 0;

        while (glyphIndex < glyphRun.getLength())
        {
            // Creates a new one-element box for each position so the action can report how far it
            // advanced. The next line reads that value back into glyphIndex.
            int[] index = new int[] { glyphIndex };

            boolean matched = matches(glyphRun, index);
            glyphIndex = index[0];
            if (matched)
            {
                anyMatched = true;
            }
            else
            {
                glyphIndex++;
            }
        }

        return anyMatched;
    }

    @Override
    public boolean matches(GlyphRun glyphRun, int[] bIndex)
    {
        // When the run's context tag is "rphf", a glyph whose advance has the 4 bit set is never
        // matched.
        if ((glyphRun.getContextData() != null) && StringFormatter.isEqual(glyphRun.getContextData().getTag(), "rphf") && ((~glyphRun.getGlyph(bIndex[0]).getAdvance() & 4) == 0))
        {
            return false;
        }

        if (isExcluded(glyphRun.getGlyph(bIndex[0]).getGlyph(), glyphRun))
        {
            return false;
        }

        // Tries subtables in order; the first that matches ends the search at this position.
        for (int i = 0; i < lookupTable.getSubtableList().size(); i++)
        {
            if (actions[i].matches(glyphRun, bIndex))
            {
                return true;
            }

        }

        return false;
    }

    /**
     * Skips glyph class 1 when the lookup ignores base glyphs and class 2 when it ignores
     * ligatures. Class 3 is decided by OpenTypeUtils.isMarkIgnored, and any other class is never
     * excluded. The flags come from lookupTable, not from the flags field.
     */
    protected final boolean isExcluded(GlyphKey glyph, GlyphRun glyphRun)
    {
        switch (GlyphDefinitionTable.toGlyphClass(glyphRun.getFont().getTables().getGlyphDefinitionTable().getGlyphClassDef().getClassOf(glyph)))
        {
            case 1: if (lookupTable.getFlags().isIgnoreBaseGlyphs())
            {
                return true;
            }
            break;
            case 2: if (lookupTable.getFlags().isIgnoreLigatures())
            {
                return true;
            }
            break;
            case 3:
                return OpenTypeUtils.isMarkIgnored(glyph, glyphRun.getFont().getTables().getGlyphDefinitionTable(), lookupTable, lookupTable.getFlags());
            default:
                break;
        }

        return false;
    }
}
