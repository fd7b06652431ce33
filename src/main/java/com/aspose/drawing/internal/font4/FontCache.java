/*
 * Keeps fonts in PrivateFontCollection instances grouped by style slot, the low two bits of the
 * style, so there are at most four collections. Adding a font file or resource creates the slot's
 * collection on first use; getFamily searches the requested slot by name and then falls back
 * through related slots. dispose disposes each collection once and suppresses finalization, and
 * the finalizer calls dispose as a backstop.
 */
package com.aspose.drawing.internal.font4;

import com.aspose.drawing.FontFamily;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.collections.IntKeyedList;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.GcHelper;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.text.PrivateFontCollection;

import java.util.Iterator;

public class FontCache implements Disposable {
    private final IntKeyedList<PrivateFontCollection> collections = new IntKeyedList<>();
    private boolean disposed = false;

    /**
     * Keeps only bits 0 and 1: for example style 5 maps to slot 1 and style 7 to slot 3, so styles
     * that differ only in higher bits share one collection.
     */
    private static int getStyleSlot(int style) {
        return style & 3;
    }

    /**
     * Tries StringFormatter.areEqual first and falls back to a match that ignores case only if nothing
     * matched. Returns null if neither finds a family.
     */
    private static FontFamily findFamily(final String str, PrivateFontCollection collection) {
        FontFamily[] values = collection.getFamilies();
        FontFamily result = SystemArray.find(FontFamily.class, values, new Predicate<FontFamily>() {
            @Override
            public boolean invoke(FontFamily item) {
                return StringFormatter.areEqual(item.getName(), str);
            }
        });

        if (result == null) {
            result = SystemArray.find(FontFamily.class, values, new Predicate<FontFamily>() {
                @Override
                public boolean invoke(FontFamily item) {
                    return StringFormatter.equalsIgnoreCase(item.getName(), str);
                }
            });
        }

        return result;
    }

    /**
     * Runtime exceptions from dispose are swallowed so that super.finalize still runs.
     */
    @Override
    protected void finalize() throws Throwable {
        try {
            dispose();
        } catch (RuntimeException e) {
        } finally {
            super.finalize();
        }
    }

    public final void addFontFile2(String fontFile, int style) {
        getCollection(style).addFontFile(fontFile);
    }

    /**
     * The resource and the date value are passed unchanged to addFontFromPointer on the slot's
     * collection.
     */
    public final void addFontResource(ByteBuffer2 resource, int date, int style) {
        getCollection(style).addFontFromPointer(resource, date);
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }

        // If a collection's dispose throws, the finally block still disposes the iterator, but
        // disposed stays false, so a later call tries again.
        Iterator iterator = collections.getValues().iterator();
        try {
            while (iterator.hasNext()) {
                PrivateFontCollection privateFontCollection = (PrivateFontCollection) iterator.next();

                if (privateFontCollection == null) {
                    continue;
                }

                privateFontCollection.dispose();
            }
        } finally {
            if (TypeHelper.is(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }

        disposed = true;
        GcHelper.suppressFinalize(this);
    }

    public final FontFamily getFamily(String family, int style) {
        PrivateFontCollection[] out = {null};
        FontFamily fam = null;

        boolean result = tryGetCollection(style, out);
        PrivateFontCollection collection = out[0];

        if (result) {
            fam = findFamily(family, collection);
        }

        if (fam != null) {
            return fam;
        }

        // Fall back to related style slots when the requested one has no match.
        int lowBit = style & 1;

        // Candidate slots in order: the requested style's own slot, the slot with only the low
        // bit, then the slot with the low bit flipped; for style 3 that is slots 3, 1 and 0, for
        // style 2 slots 2, 0 and 1. Unlike the first lookup, a family found here is kept only if
        // it reports the candidate style as available.
        for (int subStyle : new int[]{style & 2 | lowBit, lowBit, lowBit ^ 1}) {
            out[0] = collection;
            result = tryGetCollection(subStyle, out);
            collection = out[0];

            if (!result) {
                continue;
            }

            fam = findFamily(family, collection);

            if (fam == null) {
                continue;
            }

            if (!fam.isStyleAvailable(subStyle)) {
                fam = null;
                continue;
            }

            break;
        }

        return fam;
    }

    /**
     * Returns the slot's existing collection or creates and registers an empty one, so later adds
     * to that slot reach the same collection.
     */
    private PrivateFontCollection getCollection(int style) {
        int styleSlot = getStyleSlot(style);

        PrivateFontCollection[] out = {null};
        boolean result = collections.tryGetValue(styleSlot, out);
        PrivateFontCollection collection = out[0];

        if (result) {
            return collection;
        }

        collection = new PrivateFontCollection();
        collections.add(styleSlot, collection);

        return collection;
    }

    /**
     * Lookup only: unlike getCollection it never creates a collection, and returns false when none
     * exists for the slot.
     */
    private boolean tryGetCollection(int style, PrivateFontCollection[] result) {
        int styleSlot = getStyleSlot(style);

        boolean ok = collections.tryGetValue(styleSlot, result);

        return ok;
    }
}
