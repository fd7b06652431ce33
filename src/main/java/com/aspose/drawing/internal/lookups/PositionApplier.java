/*
 * Fills device-level advances and placements for a run, using the font given at construction.
 * applyValues sets each glyph's device advance from the font metrics. adjustAnchors then adds the
 * run's advance and placement adjustments on top of the device values. applyValues overwrites
 * XAdvDevice, so calling it after adjustAnchors discards the added advances.
 */
package com.aspose.drawing.internal.lookups;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.truetype2.TtfFont;
import com.aspose.drawing.internal.opentype.GlyphInfo;
import com.aspose.drawing.internal.opentype.GlyphRun;
import com.aspose.drawing.internal.uri.Disposable;

import java.util.Iterator;

public class PositionApplier
{
    private final TtfFont font;

    public PositionApplier(TtfFont font)
    {
        this.font = font;
    }

    public final void applyValues(GlyphRun glyphRun, FontSpec spec)
    {
        Iterator iterator = glyphRun.getGlyphs().iterator();
        try
        {
            while (iterator.hasNext())
            {
                GlyphInfo anIt = (GlyphInfo)iterator.next();

                // Gives class-3 glyphs a zero device advance only when the run is changed. Every
                // other case gets the metric advance for spec.
                if (glyphRun.isChanged() && (font.getTables().getGlyphDefinitionTable().getGlyphClassDef().getClassOf(anIt.getGlyph()) == 3))
                {
                    anIt.getPlacement().setXAdvDevice(0);
                }
                else
                {
                    anIt.getPlacement().setXAdvDevice(TypeHelper.toInt(font.getMetrics().getGlyphAdvance(anIt.getGlyph(), spec)));
                }
            }
        }
        finally
        {
            // Disposes the iterator when it is Disposable, even if the loop threw.
            if (TypeHelper.is(iterator, Disposable.class))
            {
                ((Disposable)iterator).dispose();
            }
        }
    }

    public final void adjustAnchors(GlyphRun glyphRun)
    {
        for (int i = 0; i < glyphRun.getLength(); i++)
        {
            GlyphInfo glyph = glyphRun.getGlyph(i);
            // Adds X values but subtracts Y placement. For example, a YPlaDevice of 0 with a
            // YPlacement of 40 gives -40.
            glyph.getPlacement().setXAdvDevice(glyph.getPlacement().getXAdvDevice() + glyph.getPlacement().getXAdvance());
            glyphRun.getGlyph(i).getPlacement().setXPlaDevice(glyphRun.getGlyph(i).getPlacement().getXPlaDevice() + glyph.getPlacement().getXPlacement());
            glyphRun.getGlyph(i).getPlacement().setYPlaDevice(glyphRun.getGlyph(i).getPlacement().getYPlaDevice() - glyph.getPlacement().getYPlacement());
        }
    }
}
