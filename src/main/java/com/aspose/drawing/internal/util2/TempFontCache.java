/*
 * Keeps a private font collection fed from font sources and tracks the temporary files it writes
 * for fonts held only in memory. File sources are added by path. Memory sources are written into a
 * per-instance session folder and then added. Every source is keyed by a hex hash of its path or
 * bytes, so a repeated source is skipped. Each folder created is registered with a cleaner held by
 * a CleanupHook, while dispose deletes files and folders directly and then clears those
 * registrations.
 */
package com.aspose.drawing.internal.util2;

import com.aspose.drawing.FontFamily;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.crypto2.HashComputer;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.UriHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.filesystem.DirectoryInfo;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.font3.FileFontSource;
import com.aspose.drawing.internal.font3.FontSource;
import com.aspose.drawing.internal.font3.MemoryFontSource;
import com.aspose.drawing.internal.caching.CacheFlusher;
import com.aspose.drawing.internal.cleanup.CleanupHook;
import com.aspose.drawing.internal.stream.TempFileStream;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.ByteUtils;
import com.aspose.drawing.internal.uri.GcHelper;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;
import com.aspose.drawing.text.PrivateFontCollection;

/**
 * Internal class that manages temp font files.
 */
public class TempFontCache implements Disposable {
    /**
     * Folder name under temp folder to keep temp font files for one instance of the application
     */
    private static final String tempFontsName = "TempFonts";

    /**
     * Custom folder name to store temp fonts
     */
    private static final String customTempFontsName = "CustomTempFonts";

    /**
     * Shared by all instances. Each instance creates its own GUID-named session folder below it in
     * getSessionDir.
     */
    private static final String customFontsRoot = StringFormatter.concat(new String[] { PathHelper.getTempPath(), customTempFontsName });

    /**
     * Path, where temp fonts for one instance of application are stored.
     * <example><c>
     * Temp\TempFonts\{guid}\
     * </c></example>
     */
    private final String tempFontsDir = UriHelper.joinPaths(new String[] {
            StringFormatter.concat(new String[] { PathHelper.getTempPath(), tempFontsName }),
            GuidFormatter.newGuid().toString() });

    /**
     * Hash keys of sources already handled, checked by addFontSource to skip repeats. A null key
     * from a source of neither supported type is stored as well.
     */
    private final List<String> loadedKeys;

    /**
     * Paths of objects created in a temp folder
     */
    private final List<String> tempFilePaths = new List<String>();

    /**
     * Flushes and removes temp fonts that were created in the temporary font directory.
     */
    private final TempFileCleaner cleaner = new TempFileCleaner();

    /**
     * Wraps the cleaner, whose flush deletes every folder still registered.
     */
    private final CleanupHook cleanupHandler = new CleanupHook(cleaner);

    /**
     * Directory containing temporarily font files.
     */
    private String sessionDir;

    /**
     * Set once releaseResources runs with disposing true; any later call returns early.
     */
    private boolean disposed = false;

    /**
     * Receives every loaded font file. It is disposed and set to null on release.
     */
    private PrivateFontCollection fontCollection = new PrivateFontCollection();

    /**
     * Deletes and recreates the per-instance folder at construction, so it exists and is
     * registered before any font is written.
     */
    public TempFontCache() {
        this.loadedKeys = new List<String>();
        initialize();
    }

    /**
     * Returns a text constant that represents the single-instance hash value.
     *
     * @param source The instance of FontSource for which the hash is generated.
     *
     * @return The hash.
     */
    private static String computeFontKey(FontSource source) {
        // A file source hashes its path string in the default encoding, so one file reached
        // through two different path strings gets two keys. A memory source hashes its font bytes,
        // and any other type yields null.
        FileFontSource fileSource = TypeHelper.safeCast(source, FileFontSource.class);
        if (fileSource != null) {
            return toHexString(computeHash(ByteEncoder.getDefault().getBytes(fileSource.getPath())));
        }

        MemoryFontSource memorySource = TypeHelper.safeCast(source, MemoryFontSource.class);
        if (memorySource != null) {
            return toHexString(computeHash(memorySource.getData()));
        }

        return null;
    }

    private static byte[] computeHash(byte[] source) {
        HashComputer md5 = new HashComputer();
        return md5.computeHash(source);
    }

    private static String toHexString(byte[] data) {
        // Two hex digits per byte ("x2"), so capacity is exactly twice the input length; a 16-byte
        // hash gives a 32-character key.
        TextBuilder buffer = new TextBuilder(data.length * 2);
        for (byte b : data) {
            buffer.append(ByteUtils.formatByteWithFormat(b, "x2"));
        }

        return buffer.toString();
    }

    /**
     * Errors are swallowed so that cleanup of the remaining files goes on.
     */
    private static void deleteFileQuietly(String fileName) {
        try {
            FileHelper.deleteFile(fileName);
        } catch (RuntimeException ignored) {
        }
    }

    private void initialize() {
        // If the GUID folder already exists it is removed first, ignoring failures, so the
        // instance starts from an empty folder.
        DirectoryInfo temp = new DirectoryInfo(this.tempFontsDir);
        if (temp.exists()) {
            try {
                temp.delete(true);
            } catch (RuntimeException ignored) {
            }
        }

        temp.create();
        cleaner.addPath(tempFontsDir);
    }

    /**
     * Performs application-defined tasks associated with freeing, releasing, or resetting unmanaged resources.
     */
    @Override
    public void dispose() {
        releaseResources(true);
        GcHelper.suppressFinalize(this);
    }

    protected void releaseResources(boolean disposing) {
        // Only the explicit dispose path releases anything, and a second call does nothing.
        if (disposed || !disposing) {
            return;
        }

        if (fontCollection != null) {
            fontCollection.dispose();
            fontCollection = null;
        }

        clearTempFiles();
        disposed = true;
    }

    /**
     * Loads the font family for the specified metrics.
     *
     * @param metrics The metrics.
     *
     * @return The loaded font family.
     */
    public FontFamily loadFontFamily(FontMetrics metrics) {
        // The source is added before searching, so the lookup covers every font loaded so far. The
        // result is null when no family name matches.
        FontSource fileSource = metrics.getFont().getMetrics();
        addFontSource(fileSource);

        return findFamily(metrics.getFamilyName());
    }

    private String getSessionDir() {
        // Creates one GUID folder name per instance on first use, and recreates the root or folder
        // if either was removed. The folder is registered with the cleaner only when it is created
        // here.
        if (!Directory.exists(customFontsRoot)) {
            Directory.create(customFontsRoot);
        }

        if (sessionDir == null) {
            sessionDir = UriHelper.joinPaths(new String[] { customFontsRoot, GuidFormatter.newGuid().toString() });
        }

        if (!Directory.exists(sessionDir)) {
            Directory.create(sessionDir);
            cleaner.addPath(sessionDir);
        }

        return sessionDir;
    }

    /**
     * Adds font to pool
     */
    private void addFontSource(FontSource source) {
        String key = computeFontKey(source);
        // lastIndexOf returns -1 for an unseen key, so any other result means this source was
        // already handled.
        if (loadedKeys.lastIndexOf(key) > -1) {
            return;
        }

        FileFontSource fileSource = TypeHelper.safeCast(source, FileFontSource.class);
        if (fileSource != null) {
            // File sources are used in place, and nothing is copied to the temp folder.
            fontCollection.addFontFile(fileSource.getPath());
            loadedKeys.addItem(key);
            return;
        }

        MemoryFontSource memorySource = TypeHelper.safeCast(source, MemoryFontSource.class);
        if (memorySource != null) {
            // Memory sources are written to a temp file named after the key before adding. Sources
            // of neither type are only recorded by key.
            writeTempFont(memorySource.getData(), key);
        }

        loadedKeys.addItem(key);
    }

    private void writeTempFont(byte[] data, String key) {
        // The file name comes from the hash key, so identical bytes map to one file. An existing
        // file is reused, not rewritten.
        String outputFile = UriHelper.joinPaths(new String[] { getSessionDir(), PathHelper.toFileName(key) });

        if (!FileHelper.fileExists(outputFile)) {
            Stream stream = new TempFileStream(outputFile);
            try {
                stream.write(data, 0, data.length);
                stream.flush();
            } finally {
                // Closed in finally, so the handle is released even when writing fails.
                stream.close();
            }
        }

        fontCollection.addFontFile(outputFile);
        // Recorded so that clearTempFiles deletes it; a reused file is recorded again.
        tempFilePaths.addItem(outputFile);
    }

    private FontFamily findFamily(String familyName) {
        for (FontFamily family : fontCollection.getFamilies()) {
            // The first family in collection order whose name matches wins.
            if (ByteWriter.equalsString(family.getName(), familyName)) {
                return family;
            }
        }
        return null;
    }

    /**
     * Clears the temp files.
     */
    private void clearTempFiles() {
        // delete font files
        for (String filename : tempFilePaths) {
            // Files go first, then the session folder, then the per-instance folder. Each step
            // ignores failures.
            deleteFileQuietly(filename);
        }

        tempFilePaths.clear();

        // delete Fonts session directory
        if (sessionDir != null) {
            DirectoryInfo temp = new DirectoryInfo(sessionDir);
            if (temp.exists()) {
                try {
                    temp.delete(true);
                } catch (RuntimeException ignored) {
                }
            }
        }

        // delete temporary directory
        DirectoryInfo temp = new DirectoryInfo(tempFontsDir);
        if (temp.exists()) {
            try {
                temp.delete(true);
            } catch (RuntimeException ignored) {
            }
        }

        // Paths are dropped from the cleaner once their folders are gone, so a later flush has
        // nothing left to delete.
        cleaner.clearPaths();
    }

    /**
     * Remembers folders and deletes each one recursively on flush. A failure on one folder does
     * not stop the rest.
     */
    private static class TempFileCleaner implements CacheFlusher {
        private final List<String> paths = new List<String>();

        void addPath(String path) {
            paths.add(path);
        }

        void clearPaths() {
            paths.clear();
        }

        @Override
        public void flush() {
            for (String path : paths) {
                DirectoryInfo temp = new DirectoryInfo(path);
                if (temp.exists()) {
                    try {
                        temp.delete(true);
                    } catch (RuntimeException ignored) {
                    }
                }
            }
        }
    }
}
