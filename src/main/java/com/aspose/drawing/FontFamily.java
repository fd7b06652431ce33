package com.aspose.drawing;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts.FontFace;
import com.aspose.drawing.internal.fonts5.FontMetrics;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.text.InstalledFontCollection;

/**
 * The font family class.
 */
public final class FontFamily implements Disposable {
    /**
     * The name.
     */
    private String name;
    /**
     * The family definition.
     */
    private FontFamilyDefinition definition;

    /**
     * The font metrics cache.
     */
    private Dictionary<Integer, FontMetrics> metricsCache;

    /**
     * Initializes a new instance of the {@link FontFamily} class using the specified name.
     *
     * @param name The name of the font family.
     */
    public FontFamily(String name) {
        // Looks the name up among installed fonts. A null or unknown name throws
        // ArgumentException.
        resolveDefinition(name, null);
    }

    /**
     * Initializes a new instance of the {@link FontFamily} class using the specified name.
     *
     * @param name           The name of the font family.
     * @param fontCollection The font collection
     */
    public FontFamily(String name, FontCollection fontCollection) {
        resolveDefinition(name, fontCollection);
    }

    /**
     * Initializes a new instance of the {@link FontFamily} class using the specified name.
     *
     * @param name       The name of the font family.
     * @param definition The font family definition.
     */
    public FontFamily(String name, FontFamilyDefinition definition) {
        // Takes the name and definition as given, with no lookup or check. With a null definition,
        // the font lookups return null.
        this.name = name;
        this.definition = definition;
    }

    /**
     * Gets the list of installed font families.
     *
     * @return The installed font families.
     */
    public static FontFamily[] getFamilies() {
        // Builds a new installed-font collection on every call.
        return new InstalledFontCollection().getFamilies();
    }

    /**
     * Gets the generic sans serif.
     *
     * @return The object.
     */
    public static FontFamily getGenericSansSerif() {
        // Platform 2 identifies Windows. If the preferred family is missing, createOrDefault
        // substitutes "Open Sans".
        if (Environment.getOSVersion().getPlatform() == 2) {
            return createOrDefault("Microsoft Sans Serif");
        }

        return createOrDefault("FreeSans");
    }

    /**
     * Gets the generic serif.
     *
     * @return The object.
     */
    public static FontFamily getGenericSerif() {
        if (Environment.getOSVersion().getPlatform() == 2) {
            return createOrDefault("Times New Roman");
        }

        return createOrDefault("FreeSerif");
    }

    /**
     * Gets the generic monospace.
     *
     * @return The object.
     */
    public static FontFamily getGenericMonospace() {
        if (Environment.getOSVersion().getPlatform() == 2) {
            return createOrDefault("Courier New");
        }

        return createOrDefault("FreeMono");
    }

    /**
     * Maps the style to the key used by the font definitions.
     *
     * @param style The style.
     * @return The result.
     */
    private static int toNativeStyle(int style) {
        // Maps the public style flags to the keys used in FontFamilyDefinition: Regular 1, Bold 2,
        // Italic 4, Bold+Italic 6. Any other value, including combinations with Underline or
        // Strikeout such as Bold|Underline (5), maps to 1.
        switch (style) {
            case FontStyle.Regular:
                return 1;
            case FontStyle.Bold:
                return 2;
            case FontStyle.Italic:
                return 4;
            case FontStyle.Bold + FontStyle.Italic:
                return 6;
            default:
                return 1;
        }
    }

    /**
     * Creates the or default.
     *
     * @param name The name.
     * @return The result.
     */
    private static FontFamily createOrDefault(String name) {
        try {
            return new FontFamily(name);
        } catch (ArgumentException e) {
            // If "Open Sans" is missing too, that ArgumentException propagates.
            return new FontFamily("Open Sans");
        }
    }

    /**
     * Gets the name.
     *
     * @return The string.
     */
    public String getName() {
        return name;
    }

    /**
     * Disposes of this object.
     */
    @Override
    public void dispose() {
    }

    /**
     * Gets the name of this {@code FontFamily} object in the language specified by the {@code language} parameter.
     *
     * @param language The language for the name to be returned.
     * @return A {@code String} that represents the name of this {@code FontFamily} object in the language specified by {@code language}.
     */
    public String getName(int language) {
        // The language argument does not change the result.
        return name;
    }

    /**
     * Indicates whether the specified font style is available.
     *
     * @param style The style to be tested.
     * @return {@code true} if the style is available; otherwise, {@code false}.
     */
    public boolean isStyleAvailable(int style) {
		return true;
    }

    /**
     * Gets the size, in font design units, of one emSize of this {@code FontFamily} object.
     *
     * @param style Integer containing the font style to be evaluated. Use the enumeration members to specify.
     * @return Integer containing the size of one em in this font family.
     */
    public int getEmHeight(int style) {
        // Metrics come from the per-style cache in getMetrics.
        return getMetrics(style).getUnitsPerEm();
    }

    /**
     * Returns the height, in font design units, of the ascent of the specified font style.
     *
     * @param style Integer containing the font style to evaluate. Use the enumeration members to specify.
     * @return Integer containing the ascent for the specified font style.
     */
    public int getCellAscent(int style) {
        return getMetrics(style).getAscent();
    }

    /**
     * Gets the depth, in font design units, of the descent of the cell of this {@code FontFamily} object for the specified style.
     *
     * @param style Integer containing the font style to be evaluated. Use the enumeration members to specify.
     * @return Integer containing the descent for the specified font style.
     */
    public int getCellDescent(int style) {
        return getMetrics(style).getDescent();
    }

    /**
     * Serves as a hash function for a particular type.
     *
     * @return A hash code for the current {@code FontFamily} object.
     */
    @Override
    public int hashCode() {
        // Hashes only the name, which is the same field equals compares.
        return getName(0).hashCode();
    }

    /**
     * Determines whether the specified object is equal to the current object.
     *
     * @param obj The {@code Object} to compare with the current {@code Object}.
     * @return {@code true} if the specified {@code Object} is equal to the current {@code Object}; otherwise, {@code false}.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        FontFamily family = (FontFamily) TypeHelper.safeCast(obj, FontFamily.class);
        return family != null && StringFormatter.areEqual(family.getName(), this.getName(), (short) 1);
    }

    /**
     * Returns the height, in font design units, of the line spacing of this font family for the specified style.
     *
     * @param style A {@code FontStyle} object that indicates the style of the font to be evaluated.
     * @return An integer that specifies the line spacing, in font design units, of this font family for the specified style. The value of this property is always greater than 0.
     */
    public int getLineSpacing(int style) {
        return getMetrics(style).getLineSpacing();
    }

    /**
     * Gets the exact font.
     *
     * @param style The style.
     * @return The object.
     */
    public FontFace getExactFont(int style) {
        // Uses the style directly as a definition key, with no fallback, and returns null when
        // that exact key is absent.
        return definition != null ? definition.getFontDefinition(style) != null ? definition.getFontDefinition(style).getFont() : null : null;
    }

    /**
     * Gets the definition.
     *
     * @return The definition.
     */
    public FontFamilyDefinition getDefinition() {
        return definition;
    }

    /**
     * Gets the font.
     *
     * @return The font.
     */
    public FontFace getFont2(int style) {
        // Unlike getExactFont, this falls back to the other styles when the requested key is
        // absent.
        return findFontDefinition(style) != null ? findFontDefinition(style).getFont() : null;
    }

    /**
     * Resolves the definition.
     *
     * @param name           The name.
     * @param fontCollection The font container.
     */
    private void resolveDefinition(String name, FontCollection fontCollection) {
        if (name == null) {
            throw new ArgumentException("Parameter is not valid.");
        } else {
            if (fontCollection == null) {
                definition = InstalledFontCollection.findInstalledFamilyDefinition(name);
            } else {
                this.definition = fontCollection.findFamilyDefinition(name);
            }

            if (definition == null) {
                throw new ArgumentException(StringFormatter.format("Font '{0}' cannot be found", new Object[]{name}));
            } else {
                // The stored name is the definition's family name, not the argument, so a
                // localized name given here is replaced.
                this.name = definition.getFamilyName();
            }
        }
    }

    /**
     * Gets the metrics.
     *
     * @param style The style.
     * @return The metrics.
     */
    private FontMetrics getMetrics(int style) {
        if (metricsCache == null) {
            metricsCache = new Dictionary<Integer, FontMetrics>();
        }

        FontMetrics[] holder = new FontMetrics[1];
        // The cache is keyed by the caller's style, while the definition lookup uses the mapped
        // native key.
        boolean contains = !metricsCache.tryGetValue(style, holder);
        FontMetrics value = holder[0];
        if (contains) {
            value = FontMetrics.create(findFontDefinition(toNativeStyle(style)));
            metricsCache.addItem(style, value);
        }

        return value;
    }

    /**
     * Finds the font definition.
     *
     * @param style The style.
     * @return The font record.
     */
    private FontDefinitionExt findFontDefinition(int style) {
        // Tries the given key first, then the native keys 1, 2, 4 and 6. The result is null only
        // when there is no definition or none of these keys is present.
        int[] styles = new int[]{style, 1, 2, 4, 6};
        FontDefinitionExt definition = null;

        // Try get definition with the specified style, or any other definitions.
        for (int stickyStyle : styles) {
            definition = this.definition != null ? this.definition.getFontDefinition(stickyStyle) : null;
            if (definition != null) {
                break;
            }
        }

        return definition;
    }
}
