/*
 * Keeps a table of font family definitions keyed by family name and answers lookups by exact name,
 * by localized name, and by family plus style. The table is filled at construction, either from
 * the system font directory or from a caller-given folder, and addFamilies and removeFamilies then
 * edit it by key. Every method except getFamilies takes the one lock object before it reads or
 * replaces the table. The system font directory comes from the OS name and platform code: Windows
 * and Unix map to a folder, and every other case throws NotSupportedException.
 */
package com.aspose.drawing.internal.fontcache;

import com.aspose.drawing.FontDefinitionExt;
import com.aspose.drawing.FontFamilyDefinition;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.fonts.FontFace;
import com.aspose.drawing.internal.raster2.SystemFontCache;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

/**
 * Caches fonts and loads them from disk.
 * <p>
 * Safe for multithreaded operations.
 */
public class FontCache {

    /**
     * The instance of {@link FontCache}.
     */
    public static final FontCache INSTANCE = new FontCache();

    /**
     * Guards every read and replacement of families, except in getFamilies, which returns the same
     * dictionary object without taking it.
     */
    private final Object lock = new Object();
    /**
     * The loaders replace this whole dictionary; the initial empty one stays only if
     * loadDefaultFamilies fails before it assigns a new one.
     */
    private Dictionary<String, FontFamilyDefinition> families = new Dictionary<>();

    /**
     * Used only for INSTANCE, which is therefore always backed by the system font directory.
     */
    private FontCache() {
        this.loadDefaultFamilies();
    }

    public FontCache(final String path) {
        // An empty string is rejected the same way as null, with ArgumentNullException.
        if (StringFormatter.isNullOrEmpty(path)) {
            throw new ArgumentNullException("Path to font directory should not be null.");
        }

        // if path is default font path use the cache
        final boolean isDefaultPath =
                StringFormatter
                        .compare(StringFormatter.trimEnd(PathHelper.getFullPath(path), '\\', '\\'),
                                getSystemFontDirectory(), true) == 0;
        // Trailing backslashes are stripped from the full path first, so a folder given with or
        // without a final separator compares the same. getSystemFontDirectory is called here
        // outside any try block, so on an OS it cannot map this constructor throws
        // NotSupportedException.
        if (isDefaultPath) {
            this.loadDefaultFamilies();
        }
        else {
            // Any other folder is scanned directly, and its result replaces the table wholesale.
            this.loadFamilies(path);
        }
    }

    /**
     * Gets the loaded families.
     *
     * @see Dictionary
     */
    public final Dictionary<String, FontFamilyDefinition> getFamilies() {
        return this.families;
    }

    /**
     * Gets the font of specified style.
     *
     * @param familyName The font family.
     * @param style      The font style.
     * @return The font if exists; otherwise, null.
     */
    public final FontFace getFont(final String familyName, final int style) {
        // Matches by exact key only, unlike findFamily, which falls back to localized names. It
        // returns null when the family is absent or has no definition for that style.
        synchronized (this.lock) {
            // One-element array that receives the out value of tryGetValue.
            final FontFamilyDefinition[] family = { null };
            FontFace font = null;

            if (this.families.tryGetValue(familyName, family)) {
                FontDefinitionExt fd = family[0].getFontDefinition(style);
                if (fd != null) {
                    font = fd.getFont();
                }
            }

            return font;
        }
    }

    /**
     * Gets the specified font family.
     *
     * @param familyName The font family.
     * @return The font if exists; otherwise, null.
     */
    public FontFamilyDefinition findFamily(final String familyName) {
        // Tries the exact key first and then scans the values linearly. The first family whose
        // localized names match wins, in the dictionary's iteration order. It returns null if
        // neither step finds one.
        synchronized (this.lock) {
            final FontFamilyDefinition[] found = { null };
            final boolean exists = this.families.tryGetValue(familyName, found);
            FontFamilyDefinition family = found[0];
            if (!exists) {
                // try to find in localized family names
                final Iterator<FontFamilyDefinition> iterator = this.families.getValues().iterator();
                try {
                    while (iterator.hasNext()) {
                        final FontFamilyDefinition fData = iterator.next();
                        if (fData.matchesLocalizedFamilyName(familyName)) {
                            family = fData;
                            break;
                        }
                    }
                } finally {
                    // Runs in finally, so the iterator is released even after the early break or
                    // an exception from matchesLocalizedFamilyName.
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }
            }

            return family;
        }
    }

    /**
     * Adds the specified families to internal cache.
     *
     * @param dictionary Fonts organised by family name.
     */
    public final void addFamilies(final Dictionary<String, FontFamilyDefinition> dictionary) {
        // Each key is written with set_Item, so an existing family with the same key is
        // overwritten by the incoming value.
        synchronized (this.lock) {
            final Iterator<KeyValuePair<String, FontFamilyDefinition>> iterator = dictionary.iterator();
            try {
                while (iterator.hasNext()) {
                    final KeyValuePair<String, FontFamilyDefinition> kv = iterator.next();
                    this.families.set_Item(kv.getKey(), kv.getValue());
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Removes the specified families from internal cache.
     *
     * @param dictionary Fonts organised by family name.
     */
    public final void removeFamilies(final Dictionary<String, FontFamilyDefinition> dictionary) {
        // Only the keys of the argument matter here; its values are ignored.
        synchronized (this.lock) {
            final Iterator<KeyValuePair<String, FontFamilyDefinition>> iterator = dictionary.iterator();
            try {
                while (iterator.hasNext()) {
                    final KeyValuePair<String, FontFamilyDefinition> kv = iterator.next();
                    this.families.removeItemByKey(kv.getKey());
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        }
    }

    /**
     * Fills the {@link #families} field with the font families of the system font directory.
     * An empty dictionary is used if they cannot be loaded.
     */
    private void loadDefaultFamilies() {
        // getSystemFontDirectory reports unmapped systems by throwing, and only an
        // UnsupportedOperationException is swallowed here. In that case windir stays null and no
        // load is tried.
        synchronized (this.lock) {
            String windir = null;
            try {
                windir = this.getSystemFontDirectory();
            }
            catch (final UnsupportedOperationException ignored) {
            }

            if (windir != null) {
                try {
                    // If the load throws a RuntimeException, the previous dictionary is kept
                    // unchanged.
                    FontCache.this.families = new SystemFontCache().getFontFamilies(windir);
                }
                catch (final RuntimeException ignored) {
                }
            }

            // Covers a loader that returns null, so families is never null after this method.
            if (this.families == null) {
                this.families = new Dictionary<>();
            }
        }
    }

    /**
     * Loads the fonts organised by families.
     */
    private void loadFamilies(final String fontDir) {
        synchronized (this.lock) {
            this.families = SystemFontCache.loadFonts(fontDir);
        }
    }

    /**
     * Builds a platform code through a chain of checks in which each later match overrides the
     * earlier ones. "win" in os.name gives 1, platform code 4 gives 4, and "mac" gives 6. For
     * example, Linux reports platform 4 and gets "/usr/share/fonts", while macOS throws even when
     * its platform code is 4, because the "mac" check comes later.
     */
    private String getSystemFontDirectory() {
        int windows = 0;

        switch (System.getProperty("os.name").toLowerCase().contains("win") == true ? 1 : 0) {
            case 1: /* Windows */ {
                windows = 1;
                break;
            }
        }

        switch (Environment.getOSVersion().getPlatform() == 4 ? 4 : windows) {
            case 4: /* Unix */ {
                windows = 4;
                break;
            }
        }

        switch ((System.getProperty("os.name").toLowerCase().contains("mac")) == true ? 6 : windows) {
            case 6: /* MacOsX */ {
                windows = 6;
                break;
            }
        }

        switch ((System.getProperty("os.name").toLowerCase().contains("Mono")) == true ? 128 : windows) {
            case 128: /* Mono */ {
                windows = 128;
                break;
            }
        }

        switch (windows) {
            case 1: {
                // Windows fonts are looked up under the "Fonts" subfolder of the windir
                // environment variable.
                return PathHelper.combine(Environment.getEnvironmentVariable("windir"), "Fonts");
            }
            case 4: {
                return "/usr/share/fonts";
            }
            case 6: {
                throw new NotSupportedException("MacOsX font system not supported.");
            }
            case 128: {
                throw new NotSupportedException("Mono font system not supported.");
            }
            case 7: {
                throw new NotSupportedException("Font system not supported.");
            }
        }

        // Reached when none of the checks matched, so the code is still 0.
        throw new NotSupportedException("can`t identify OS.");
    }
}
