/*
 * Uses AbstractLookup's scan unchanged, then marks the glyph run as skippable whenever any glyph
 * in it was matched.
 */
package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.opentype.GlyphRun;
import com.aspose.drawing.internal.opentype.LookupTable;

public abstract class AbstractPositioningLookup extends AbstractLookup
{
    public AbstractPositioningLookup(LookupTable lookupTable, int flags)
    {
        super(lookupTable, flags);
    }

    @Override
    public boolean matchesGlyph(GlyphRun glyphRun)
    {
        boolean result = super.matchesGlyph(glyphRun);
        // Only ever sets the skippable flag; a flag that is already set, or a run with no match,
        // is left as it is.
        if (result && !glyphRun.isSkippable())
        {
            glyphRun.setSkippable(true);
        }
        return result;
    }
}
