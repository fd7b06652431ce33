/*
 * Keeps a cache file of font family data for a font folder, so the folder is scanned again only
 * when its modification times change. getFontFamilies takes the newest last-modified time of the
 * folder and, unless the platform value is 2, of its subfolders, and compares it with the time
 * stored in the cache file. On a match the families are read from the file; otherwise loadFonts
 * scans the folder and saveCache rewrites the file with that time. Runtime exceptions while
 * reading or writing the cache are caught, so the scan result is returned either way.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.FontDefinitionExt;
import com.aspose.drawing.FontFamilyDefinition;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.FontFormat;
import com.aspose.drawing.internal.fonts5.FontFileLoader;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.fontcache.FontCacheReader;
import com.aspose.drawing.internal.fontcache.FontCacheWriter;
import com.aspose.drawing.internal.fontcache.FontEntry;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.HashCodes;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.List;

import java.io.File;
import java.util.Iterator;

public class SystemFontCache {
    /**
     * Static, so folder scans through loadFonts are serialized across all instances.
     */
    private static final Object lock = new Object();

    private static final String CACHE_FILE_NAME = "SystemFontCache.xml";

    private final String cachePath;
    /**
     * Set only in the constructor, so a file saved later by this instance is not read back by it.
     */
    private boolean cacheExists = false;

    public SystemFontCache() {
        cachePath = PathHelper.combine(getCacheDirectory(), CACHE_FILE_NAME);

        if (FileHelper.fileExists(cachePath)) {
            cacheExists = true;
        }

        // Creates the folder so that saveCache can write into it. A failure is ignored here and
        // shows up only as a caught failure when saving.
        if (!cacheExists) {
            try {
                Directory.create(getCacheDirectory());
            } catch (RuntimeException ex) {
            }
        }
    }

    public static Dictionary<String, FontFamilyDefinition> loadFonts(String path) {
        synchronized (lock) {
            FontFileLoader loader = new FontFileLoader(path);
            Dictionary<String, FontFamilyDefinition> fonts = loader.getFontFamilies();
            return fonts;
        }
    }

    public final Dictionary<String, FontFamilyDefinition> getFontFamilies(String path) {
        Dictionary<String, FontFamilyDefinition> families = null;

        DateTimeValue maxTime = new DateTimeValue(new File(path).lastModified());

        if (Environment.getOSVersion().getPlatform() != 2) {
            //Check modified time of sub-directories
            String[] subDirs = Directory.getDirectories(path);

            for (String sub : subDirs) {
                DateTimeValue subTime = new DateTimeValue(new File(sub).lastModified());

                // Keeps the latest time, so a folder at 100 with subfolders at 150 and 120 gives
                // 150.
                if (DateTimeValue.isGreater(subTime, maxTime)) {
                    subTime.copyTo(maxTime);
                }
            }
        }

        boolean useCache = false;

        if (cacheExists) {
            FontCacheReader reader = null;

            try {
                reader = new FontCacheReader(cachePath);

                // Requires an exact match, so any differing time, earlier or later, forces a
                // rescan.
                useCache = DateTimeValue.isEqual(maxTime, reader.getChangedTime());

                if (useCache) {
                    families = reader.readFamilies();
                }
            } catch (RuntimeException ex) {
                useCache = false;
            } finally {
                if (reader != null) {
                    // The reader is disposed even when reading throws. The folder is then rescanned
                    // and the cache rewritten.
                    reader.dispose();
                }
            }
        }

        if (!useCache) {
            //Load fonts and update cache
            families = loadFonts(path);

            try {
                // A failed save is ignored, and the scanned families are still returned.
                saveCache(families, maxTime);
            } catch (RuntimeException ex) {
            }
        }

        return families;
    }

    private void saveCache(Dictionary<String, FontFamilyDefinition> families, DateTimeValue changedTime) {
        FontCacheWriter writer = new FontCacheWriter(cachePath);

        try {
            // The changed time is written before any family.
            writer.writeChangedTime(changedTime);

            Iterator<KeyValuePair<String, FontFamilyDefinition>> iterator = families.iterator();
            try {
                while (iterator.hasNext()) {
                    KeyValuePair<String, FontFamilyDefinition> family = iterator.next();
                    // Has room for the four style slots requested below; null definitions are
                    // skipped, so a family may end up with fewer entries.
                    IGenericList<FontEntry> entries = new List<FontEntry>(4);

                    addFontDefinition(entries, family.getValue().getFontDefinition(1));
                    addFontDefinition(entries, family.getValue().getFontDefinition(4));
                    addFontDefinition(entries, family.getValue().getFontDefinition(2));
                    addFontDefinition(entries, family.getValue().getFontDefinition(6));

                    writer.writeFamily(family.getKey(), entries);
                }
            } finally {
                // The iterator is disposed when it supports Disposable, even if writing a family
                // throws, and the writer is disposed after it.
                if (TypeHelper.implementsType(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        } finally {
            if (writer != null) {
                writer.dispose();
            }
        }
    }

    private String getCacheDirectory() {
        // Rebuilt on each call, so the constructor computes it twice.
        return PathHelper.combine(PathHelper.combine(Environment.getFolderPath
                (28), "Aspose"), "Drawing");
    }

    private void addFontDefinition(IGenericList<FontEntry> entries, FontDefinitionExt definition) {
        if (definition == null) {
            return;
        }

        // Localized names are joined with ';'. A name containing ';' cannot be split back
        // unambiguously. The offset is that of the font within its file (a collection's member).
        String localFamily = StringFormatter.join(";", definition.getLocalizedFamilyNames().<String>toArray(new String[0]));
        // Stores the style, font name, joined localized names, format name, file name and offset,
        // all as text except the style.
        entries.addItem(new FontEntry(definition.getStyle(),
                definition.getFontName(),
                localFamily,
                EnumExtensions.toString(FontFormat.class, definition.getType()),
                definition.getFileName(),
                HashCodes.toString(definition.getFontFile().getOffset())));
    }
}
