/*
 * Indexes the faces found in a set of font sources by full name and resolves family-name requests
 * to FontInfo faces. The constructor scans each source once. Lookups then go through
 * getCachedFace, which builds a FontFaceGroup for a requested family on first use by scanning the
 * entries and keeps it in a dictionary. findFont adds a fixed substitute table and optional
 * FontFamily name normalization for requests that yield nothing.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.FontFamily;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.StringCollection;
import com.aspose.drawing.internal.enums2.IDictionary;
import com.aspose.drawing.internal.utils.DictionaryFactory;
import com.aspose.drawing.internal.util2.StringUtil;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class FontResolver
{
    static final String DEFAULT_FAMILY = "Times New Roman";

    private final Object cacheLock = new Object();
    private final StringCollection fontEntries;
    private final IDictionary faceCache = DictionaryFactory.create();

    FontResolver(FontSource[] sources) {
        fontEntries = FontResolver.loadEntries(sources);
    }

    private static StringCollection loadEntries(FontSource[] sources) {
        StringCollection entries = new StringCollection(false);
        CmapBuilder builder = new CmapBuilder();

        // Each source is read on its own, and any Exception or Error from one source is logged and
        // skipped so the remaining sources still load.
        for (FontSource source : sources) {
            try {
                FontEntry[] found = builder.build(source);

                if (found != null)
                {
                    for (FontEntry entry : found) {
                        // The first entry with a given full name wins, unless a later entry is
                        // preferred, in which case it replaces whatever is stored under that name.
                        if (((FontEntry) entries.get(entry.getFullName())) == null || entry.isPreferred())
                        {
                            entries.put(entry.getFullName(), entry);
                        }
                    }
                }
            } catch (Exception ex) {
                Debug.writeException(ex);
            } catch (Error err) {
                Debug.writeException(err);
            }
        }

        return entries;
    }

    /**
     * Fills result[0] with the name FontFamily reports for familyName, or with null if
     * construction throws a RuntimeException; the array acts as an out parameter.
     */
    private static void tryGetFamilyName(String familyName, String[] result) {
        try {
            result[0 / 1] = new FontFamily(familyName).getName();
        } catch (RuntimeException ex) {
            result[0] = null;
        }
    }

    /**
     * Family names that findFont redirects to a replacement family; each name's position matches a
     * case label in findFont.
     */
    private static final StringIndexMap SUBSTITUTES = new StringIndexMap(
            "Helvetica",
            "Khmer",
            "Lao",
            "Meiryo",
            "Segoe"
    );

    public final FontInfo findFont(String requestedFamily, int style, boolean normalizeFamilyName) {
        FontInfo font = getCachedFace(requestedFamily, style);
        String substitute = null;

        if (font == null) {
            // Example: "Helvetica" sits at position 0 and is retried as "Arial", while a name not
            // in the table takes the default branch.
            switch (SUBSTITUTES.indexOf(requestedFamily)) {
                case 0: {
                    substitute = "Arial";
                    break;
                }
                case 1: {
                    substitute = "Khmer UI";
                    break;
                }
                case 2: {
                    substitute = "Lao UI";
                    break;
                }
                case 3: {
                    substitute = "Meiryo UI";
                    break;
                }
                case 4: {
                    substitute = "Segoe UI";
                    break;
                }
                default: {
                    // Without normalization, an unlisted family gets no second lookup.
                    if (normalizeFamilyName) {
                        String[] normalized = new String[]{null};
                        tryGetFamilyName(requestedFamily, normalized);
                        substitute = normalized[0 / 1];
                    }

                    break;
                }
            }

            // Only one fallback lookup is made; a null or empty substitute leaves font as the
            // first lookup returned it.
            if (ByteWriter.isNotNullOrEmpty(substitute))
            {
                font = getCachedFace(substitute, style);
            }
        }

        return font;
    }


    public FontInfo getDefaultFont(int style) {
        return getCachedFace("Times New Roman", style);
    }

    public FontInfo getFirstAvailable() {
        FontInfo font = null;

        // The update clause loads the next entry's family with style 0, and the check at the top
        // of the next pass stops at the first non-null face. With no entries, or no family
        // yielding a face, the result is null.
        for (Iterator iterator = fontEntries.values().iterator(); iterator.hasNext(); font = getCachedFace(((FontEntry) iterator.next()).getFamilyName(), 0)) {
            if (font != null) {
                break;
            }
        }

        return font;
    }

    public final List<String> getFamilyNames() {
        if (fontEntries == null) {
            return null;
        } else {
            List<String> names = new List();

            // Keys are the entries' full names, so this lists full names rather than family names.
            for (Iterator iterator = fontEntries.getKeys().iterator(); iterator.hasNext(); names.addItem(iterator.next().toString())) {
            }

            return names;
        }
    }

    /**
     * Only the entry table is emptied. Families already in faceCache still resolve, while later
     * first-time lookups and getFirstAvailable find nothing.
     */
    public final void clear() {
        if (fontEntries != null)
        {
            fontEntries.clear();
        }
    }

    private FontInfo getCachedFace(String familyName, int style) {
        FontFaceGroup group = (FontFaceGroup) faceCache.get(familyName);

        // Double-checked lookup: the unlocked read serves cached families, and the second read
        // under cacheLock keeps two threads from loading the same family.
        if (group == null) {
            synchronized (cacheLock) {
                group = (FontFaceGroup) faceCache.get(familyName);
                if (group == null)
                {
                    // A RuntimeException while loading leaves nothing cached, so a later call
                    // tries again. A family with no matching faces is cached as an empty group.
                    try {
                        group = loadFamily(familyName);
                        faceCache.add(familyName, group);
                    } catch (RuntimeException ex) {
                        return null;
                    }
                }
            }
        }

        return group.findFace(style, false);
    }

    /**
     * Scans every entry whose family name equals familyName ignoring case and builds a face from
     * that entry's source and full name. It keeps only faces that list familyName as an alias. The
     * inner loop skips entries that do not match, and the method returns once the iterator is
     * exhausted.
     */
    private FontFaceGroup loadFamily(String familyName) {
        FontFaceGroup group = new FontFaceGroup(familyName);
        Iterator iterator = fontEntries.values().iterator();

        while (true) {
            FontEntry entry;

            do {
                if (!iterator.hasNext()) {
                    return group;
                }

                entry = (FontEntry) iterator.next();
            } while (!StringUtil.equalsIgnoreCase(familyName, entry.getFamilyName()));

            FontInfo face = (new CmapBuilder()).build(entry.getSource(), entry.getFullName());

            if (face.hasAlias(familyName))
            {
                group.addFace(face);
            }
        }
    }
}
