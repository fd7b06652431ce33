/*
 * Adds to a managed TrueType font's used-glyph set every component glyph that its glyphs
 * reference, then lets the base TrueType writer serialize the font. Glyph zero is put into the set
 * first. Each glyph in the set is asked for its components through the TtfFont program. Components
 * not already in the set are gathered in a separate collection and merged in only after the scan,
 * so components are looked up only for glyphs present when the scan began. The state holder is the
 * shared glyph set that the base save reads.
 */
package com.aspose.drawing.internal.fontio;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.truetype2.ManagedFont;
import com.aspose.drawing.internal.truetype2.TtfFont;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fonts4.GlyphKeyCollection;
import com.aspose.drawing.internal.uri.Disposable;

import java.util.Iterator;

public class GlyphClosureSubsetter extends TrueTypeFontWriter {
    @Override
    public void save() {
        ManagedFont managedFont = (ManagedFont) this.font;

        // Glyph zero is added so the written subset always contains it, even when the caller never
        // used it.
        if (!managedFont.getStateHolder().contains(GlyphIndex.ZERO))
            managedFont.getStateHolder().add(GlyphIndex.ZERO);

        // This collection is reused for every glyph, so it must be cleared before each lookup or
        // earlier glyphs' components would be counted again.
        GlyphKeyCollection components = GlyphKeyCollection.create();
        // New components wait here rather than going straight into the state holder, which keeps
        // that set unchanged while its iterator is still running.
        GlyphKeyCollection added = GlyphKeyCollection.create();

        // collect the glyphs referenced by the used glyphs
        Iterator glyphIterator = managedFont.getStateHolder().iterator();

        try {
            while (glyphIterator.hasNext()) {
                GlyphKey glyph = (GlyphKey) glyphIterator.next();
                components.clear();
                ((TtfFont) managedFont.getFontProgram()).collectComponents(glyph, components);

                if (components.size() > 0) {
                    Iterator componentIterator = components.iterator();

                    try {
                        while (componentIterator.hasNext()) {
                            GlyphKey component = (GlyphKey) componentIterator.next();

                            // A component shared by several composites, or already used directly,
                            // is queued at most once.
                            if (managedFont.getStateHolder().contains(component) || added.contains(component))
                                continue;

                            added.add(component);
                        }
                    } finally {
                        // Iterators are disposed only when they implement Disposable; plain Java
                        // iterators are left alone.
                        if (TypeHelper.isOfType(componentIterator, Disposable.class))
                            ((Disposable) componentIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfType(glyphIterator, Disposable.class))
                ((Disposable) glyphIterator).dispose();
        }

        Iterator addedIterator = added.iterator();

        try {
            while (addedIterator.hasNext()) {
                GlyphKey glyph = (GlyphKey) addedIterator.next();

                if (managedFont.getStateHolder().contains(glyph))
                    continue;

                managedFont.getStateHolder().add(glyph);
            }
        } finally {
            if (TypeHelper.isOfType(addedIterator, Disposable.class))
                ((Disposable) addedIterator).dispose();
        }

        // The base writer now runs with the enlarged glyph set, so the component outlines end up
        // in the output.
        super.save();
    }
}
