/*
 * Caches font families loaded from byte arrays and from font files, so the same data or path is
 * parsed only once. In-memory fonts all go into one shared fallback set and are keyed by a Base64
 * hash of their bytes; each file gets its own set, keyed by its normalized path. The families a
 * load adds are found by taking the set's families before and after registering the font and
 * keeping the ones that are new. All shared state is read and replaced under one lock, and reset
 * disposes every set and starts over with empty caches.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.FontFamily;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.IO.FileNotFoundException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.cff.FontConverter;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.fonts6.PrivateFontSet;
import com.aspose.drawing.internal.hashing.HashAlgorithm;
import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.FileStream;

import java.util.Iterator;

/**
 * Font family cache.
 */
public final class FontFamilyCache2 {
    /**
     * One lock guards all four static fields below; every method that reads or replaces them takes
     * it.
     */
    private static final Object syncRoot = new Object();

    /**
     * Maps each normalized file path to the font set that registered it; only sets that loaded
     * successfully are stored here.
     */
    private static Dictionary<String, PrivateFontSet> fontSourcesByPath = new Dictionary<>();

    /**
     * Shared set that receives every font loaded from a byte array, so its family list grows with
     * each new array.
     */
    private static PrivateFontSet fallbackSource = new PrivateFontSet();

    /**
     * Result cache for loadFamiliesFromBytes, keyed by the Base64 text of the content hash.
     */
    private static Dictionary<String, List<FontFamily>> familiesByHash = new Dictionary<>();

    /**
     * Result cache for loadFamiliesFromFile, keyed by normalized path.
     */
    private static Dictionary<String, List<FontFamily>> familiesByPath = new Dictionary<>();

    /**
     * Disposes every per-file set and the fallback set, then replaces all four fields with fresh
     * empty instances, so families returned before the call come from disposed sets.
     */
    public static void reset() {
        synchronized (syncRoot) {
            Iterator iterator = fontSourcesByPath.getValues().iterator();
            try {
                while (iterator.hasNext()) {
                    PrivateFontSet privateFontSet = (PrivateFontSet) iterator.next();
                    privateFontSet.dispose();
                }
            } finally {
                // Disposes the iterator only when its runtime type implements Disposable.
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    Disposable disposable = (Disposable) iterator;
                    disposable.dispose();
                }
            }

            // New instances are assigned instead of clearing the old ones, so a dictionary a
            // caller already holds from this class stays unchanged.
            fontSourcesByPath = new Dictionary<>();
            fallbackSource.dispose();
            fallbackSource = new PrivateFontSet();
            familiesByHash = new Dictionary<>();
            familiesByPath = new Dictionary<>();
        }
    }

    /**
     * Returns the families that a font held in data adds to the fallback set, or null when it adds
     * none.
     */
    public static List<FontFamily> loadFamiliesFromBytes(byte[] data) {
        String hash;
        Object disposable = null;
        // The hash is computed outside the lock. Identical byte arrays give the same key, so the
        // second load of the same font returns the cached list without registering it again.
        HashAlgorithm sha = HashAlgorithm.create();
        try {
            hash = Base64Encoder.encode(sha.computeHash(data));
        }
        finally {
            if (sha != null) {
                sha.dispose();
            }
        }
        synchronized (syncRoot) {
            if (familiesByHash.containsKey(hash)) {
                return familiesByHash.get_Item(hash);
            }
            // The set is given a private copy, so later changes the caller makes to data do not
            // reach it.
            byte[] dataClone = new byte[data.length];
            System.arraycopy(data, 0, dataClone, 0, data.length);
            // Snapshot of the families before the add; findNewFamilies compares the later list
            // against it.
            FontFamily[] existing = TypeHelper.cast(fallbackSource.getFamilies(), FontFamily[].class);
            fallbackSource.addMemoryFont(dataClone, dataClone.length);
            List<FontFamily> result = findNewFamilies(existing, fallbackSource.getFamilies());
            // A null result is not cached, so the same bytes are hashed and registered again on
            // the next call.
            if (result != null) {
                familiesByHash.addItem(hash, result);
            }
            return result;
        }
    }

    /**
     * Returns the families that the font file at path adds to its own set, or null when none could
     * be registered.
     */
    public static List<FontFamily> loadFamiliesFromFile(String path) {
        String normalized = PathHelper.normalize(path);
        synchronized (syncRoot) {
            if (familiesByPath.containsKey(normalized)) {
                return familiesByPath.get_Item(normalized);
            }
            PrivateFontSet set;
            FontFamily[] existing = new FontFamily[0];
            // A set is stored here while no result is cached only after an earlier load that added
            // no families. Its current families then serve as the baseline, so the diff is empty
            // again.
            if (fontSourcesByPath.containsKey(normalized)) {
                set = fontSourcesByPath.get_Item(normalized);
                existing = TypeHelper.cast(set.getFamilies(), FontFamily[].class);
            } else {
                set = new PrivateFontSet();
                try {
                    set.addFontFile(normalized);
                    fontSourcesByPath.addItem(normalized, set);
                } catch (FileNotFoundException ex) {
                    if (FileHelper.fileExists(normalized)) {

                        byte[] data;
                        Object disposable = null;
                        FileStream stream = FileHelper.openRead(normalized);
                        try {
                            data = new byte[(int) stream.getLength()];
                            stream.read(data, 0, data.length);
                            stream.close();
                        } finally {
                            if (stream != null) {
                                stream.dispose();
                            }
                        }
                        if (data != null && data.length >= 4 && "OTTO".equals(ByteEncoder.getInstance().getString(data, 0, 4))) {
                            byte[] subset = FontConverter.convert(data);
                            try {
                                set.addMemoryFont(subset, subset.length);
                                fontSourcesByPath.addItem(normalized, set);
                            } catch (FileNotFoundException ex1) {
                            }
                        }
                    }
                }
            }
            List<FontFamily> result = findNewFamilies(existing, set.getFamilies());
            // A set that never got registered is disposed and not kept.
            if (!fontSourcesByPath.containsKey(normalized)) {
                set.dispose();
            }
            if (result != null) {
                familiesByPath.addItem(normalized, result);
            }
            return result;
        }
    }

    /**
     * Returns the first family in the set loaded for faceInfo's file that reports the face index
     * as an available style, or null. The file name is used as given, not normalized, so it only
     * matches a key that was stored in normalized form.
     */
    public static FontFamily findFamily(FontFaceInfo faceInfo) {
        synchronized (syncRoot) {
            if (!StringFormatter.isNullOrEmpty(faceInfo.getFileName()) && fontSourcesByPath.containsKey(faceInfo.getFileName())) {
                for (FontFamily family : fontSourcesByPath.get_Item(faceInfo.getFileName()).getFamilies()) {
                    if (family.isStyleAvailable(faceInfo.getIndex())) {
                        return family;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Builds a new map from file path to families for every loadable file under path, descending
     * into subdirectories when recursive is true. The map is separate from the static cache of the
     * same name.
     */
    public static Dictionary<String, List<FontFamily>> collectFamilies(String path, boolean recursive) {
        Dictionary<String, List<FontFamily>> familiesByPath = new Dictionary<>();
        collectFamiliesInto(path, recursive, familiesByPath);
        return familiesByPath;
    }

    private static void collectFamiliesInto(String path, boolean recursive, Dictionary<String, List<FontFamily>> familiesByPath) {
        // Each file goes through loadFamiliesFromFile, so the results are cached. Files that yield
        // null are left out, and for a path that repeats the first entry is kept.
        for (String filePath : Directory.getFiles(path)) {
            String path1 = PathHelper.combine(path, filePath);
            String normalized = PathHelper.normalize(path1);
            List<FontFamily> families = loadFamiliesFromFile(normalized);
            if (families != null && !familiesByPath.containsKey(normalized)) {
                familiesByPath.addItem(normalized, families);
            }
        }

        if (recursive) {
            for (String dirPath : Directory.getDirectories(path)) {
                collectFamiliesInto(PathHelper.combine(path, dirPath), recursive, familiesByPath);
            }
        }
    }

    /**
     * Returns the single family that is in updated but not in old. If the lengths match it returns
     * null, and if the lengths differ by anything but one it throws. Several unmatched families
     * are accepted only when they all share one name. For example, with old holding {A} and
     * updated {A, B}, the result is B.
     */
    private static FontFamily findAddedFamily(FontFamily[] old, FontFamily[] updated) {
        if (old.length == updated.length) {
            // Font file could not be registered.
            return null;
        } else if (updated.length - old.length != 1) {
            throw new ArgumentException("The difference is more than one font family", "old");
        }

        FontFamily result = null;

        for (FontFamily updatedFont : updated) {
            if (!containsFamily(old, updatedFont)) {
                // We expect the new font family to be updated as new element in the list.
                if (result == null) {
                    result = updatedFont;
                } else if (!StringFormatter.areEqual(result.getName(), updatedFont.getName())) {
                    // More than one difference was found. We can't know which is the correct.
                    throw new InvalidOperationException("More than one difference was found");
                }
                // Else, both fonts have the same name. This doesn't make the search fail.
            }
        }

        return result;
    }

    /**
     * If both arrays have the same length it returns null, so a font that adds no family gives
     * null rather than an empty list. Otherwise it returns every entry of updated that is not in
     * old, in updated's order.
     */
    private static List<FontFamily> findNewFamilies(FontFamily[] old, FontFamily[] updated) {
        if (old.length == updated.length) {
            // Font file could not be registered.
            return null;
        }
        List<FontFamily> result = new List<>();
        for (FontFamily updatedFont : updated) {
            if (!containsFamily(old, updatedFont)) {
                // We expect the new font family to be updated as new element in the list.
                result.addItem(updatedFont);
            }
        }

        return result;
    }

    /**
     * Linear search that uses item.equals, so the match rule is FontFamily's own equality.
     */
    private static boolean containsFamily(FontFamily[] list, FontFamily item) {
        for (FontFamily member : list) {
            if (item.equals(member)) {
                return true;
            }
        }
        return false;
    }
}
