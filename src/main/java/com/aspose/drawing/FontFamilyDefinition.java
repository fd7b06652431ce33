/*
 * Holds the per-style font definitions of one family in a map keyed by integer style. FontFamily
 * looks definitions up by style, first the asked style and then keys 1, 2, 4 and 6, and takes its
 * name from getFamilyName. FontCollection.findFamilyDefinition calls matchesLocalizedFamilyName
 * when a name is not a direct key.
 */
package com.aspose.drawing;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class FontFamilyDefinition {
    /**
     * The font definitions by style.
     */
    private final Dictionary<Integer, FontDefinitionExt> fontDefinitions = new Dictionary<Integer, FontDefinitionExt>();

    /**
     * Adds font to the definition.
     *
     * @param style   The style.
     * @param fontDef The font definition.
     */
    public final void addFontDefinition(int style, FontDefinitionExt fontDef) {
        // The first definition stored for a style is kept; a later call with the same style leaves
        // the map unchanged.
        FontDefinitionExt[] holder = new FontDefinitionExt[1];
        boolean foundAlias = fontDefinitions.tryGetValue(style, holder);
        FontDefinitionExt value = holder[0];
                if (foundAlias) {
                    value = fontDef;
                } else {
                    fontDefinitions.addItem(style, fontDef);
                }

    }

    /**
     * Gets the font definition by style.
     *
     * @param style The style.
     * @return The definition.
     */
    public final FontDefinitionExt getFontDefinition(int style) {
        FontDefinitionExt[] holder = new FontDefinitionExt[1];
        // The return value is ignored because holder[0] stays null when the style is absent, so an
        // unknown style yields null.
        fontDefinitions.tryGetValue(style, holder);
        return holder[0];
    }

    /**
     * Matches the localized family name.
     *
     * @param localizedFamilyName The name.
     * @return The result.
     */
    public final boolean matchesLocalizedFamilyName(String localizedFamilyName) {
        Iterator<FontDefinitionExt> definitions = fontDefinitions.getValues().iterator();
        try {
            while (definitions.hasNext()) {
                List<String> familyNames = definitions.next().getLocalizedFamilyNames();

                // Definitions without a localized name list are skipped rather than failing.
                if (familyNames != null) {
                    Iterator<String> names = familyNames.iterator();
                    try {
                        while (names.hasNext()) {
                            // A match on any localized name of any style's definition is enough;
                            // the finally blocks still release both iterators on this early
                            // return.
                            if (StringFormatter.compare(localizedFamilyName, names.next(), true) == 0) {
                                return true;
                            }
                        }
                    } finally {
                        // Release the enumerator if it holds resources.
                        if (TypeHelper.isInstanceOf(names, Disposable.class)) {
                            ((Disposable) names).dispose();
                        }
                    }
                }
            }

            return false;
        } finally {
            if (TypeHelper.isInstanceOf(definitions, Disposable.class)) {
                ((Disposable) definitions).dispose();
            }
        }
    }

    /**
     * Gets the name of the family.
     *
     * @return The string.
     */
    public final String getFamilyName() {
        Iterator<FontDefinitionExt> definitions = fontDefinitions.getValues().iterator();
        try {
            if (!definitions.hasNext()) {
                return null;
            }
            // Takes the name from whichever definition the map yields first, so it relies on every
            // style of the family carrying the same family name; an empty map gives null.
            return definitions.next().getFamilyName();
        } finally {
            if (TypeHelper.isInstanceOf(definitions, Disposable.class)) {
                ((Disposable) definitions).dispose();
            }
        }
    }
}
