/*
 * Keeps one process-wide index of font files found in system, user and fallback folders, and turns
 * FontInfo requests into Font objects. loadFonts picks the folders and loadFontFiles parses each
 * .ttf, .otf and .ttc file's name tables into fontFileMap. buildFontIndex then fills styleMasks
 * from the installed families and fontsByName from the file map. A font whose style is not
 * installed is copied into a temp folder for this instance and loaded as a private collection
 * through the nested TempFileTracker. The static lock guards the shared maps, every public lookup
 * calls loadFonts first, and disposal flushes and deletes the tracked temp copies.
 */
package com.aspose.drawing.internal.fonts3;

import com.aspose.drawing.Font;
import com.aspose.drawing.FontFamily;
import com.aspose.drawing.FontStyle;
import com.aspose.drawing.SystemFonts;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.IO.FileNotFoundException;
import com.aspose.drawing.internal.Exceptions.ObjectDisposedException;
import com.aspose.drawing.internal.Exceptions.Runtime.Serialization.SerializationException;
import com.aspose.drawing.internal.convert.FontConverter;
import com.aspose.drawing.internal.imaging2.FontInfo;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.geometry2.IOptionsProvider;
import com.aspose.drawing.internal.encode.GeometryConverters;
import com.aspose.drawing.internal.font3.FontRegistry;
import com.aspose.drawing.internal.font3.SystemFontPaths;
import com.aspose.drawing.internal.styles.StyleSet;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.CloneableTo;
import com.aspose.drawing.internal.uri.Console;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.privatefonts.PrivateFontStore;
import com.aspose.drawing.internal.util2.FontFactory;
import com.aspose.drawing.internal.util2.EnvironmentUtil;
import com.aspose.drawing.internal.platform.PlatformInfo;
import com.aspose.drawing.internal.fontdirs.FontDirectoryCollector;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.arrays2.ExceptionInfo;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.filesystem.DirectoryInfo;
import com.aspose.drawing.internal.filesystem.FileInfo;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.fontfiles.FontFileReader;
import com.aspose.drawing.internal.fontfiles.TableDirectory;
import com.aspose.drawing.internal.fontfiles.TableEntry;
import com.aspose.drawing.internal.fontfiles.NameTable;
import com.aspose.drawing.internal.cleanup.CacheFlusher;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.text.InstalledFontCollection;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class FontCache extends DisposableBase {
    /**
     * Only the fixed middle part of the temp path; tempFontsDir adds a fresh GUID under it, so
     * each instance gets its own subfolder.
     */
    private static final String tempFolderName = "TempFontsGraphics";

    /**
     * Assigned exactly once by the static initializer; it is an empty array when building the
     * folder list throws.
     */
    private static final String[] fallbackFolders;
    /**
     * Field initializers run before the constructor body, so this path is already set when
     * initCaches calls cleanTempFolder. installPrivateFont and installFontsForFamily copy font
     * files into this folder.
     */
    private final String tempFontsDir = PathHelper.combine(PathHelper.getTempPath(), tempFolderName, GuidFormatter.newGuid().toString());
    /**
     * Shared monitor for createFont, getFontInfo, loadFonts, lookupFont and reset. releaseInstance
     * takes this lock first and the class monitor second; getInstance takes only the class
     * monitor.
     */
    private static final Object lock = new Object();
    /**
     * Both cache paths are computed in the static initializer and deleted by registerCacheCleanup;
     * readCache and saveCache take a path and serialize fontFileMap there.
     */
    public static String secondaryCachePath;
    private static String primaryCachePath;
    private static FontCache instance = null;
    /**
     * Family names listed here are blocked from private resolution: getPrivateFamily returns null
     * for any key found here. removeMissingFiles adds entries, and loadFonts clears them when no
     * custom font folders are configured.
     */
    private final Dictionary<String, FontDescriptor> privateFonts = new Dictionary<>();
    /**
     * Set by loadFonts; when true, resolveFont tries a private family before an installed one.
     */
    private boolean customOnly = false;
    /**
     * Makes loadFonts a one-time operation until reload clears it.
     */
    private boolean loaded = false;
    /**
     * Font file path to the descriptors read from its name tables, with one descriptor per font in
     * a collection file. Files already present are skipped on later scans, so each file is parsed
     * once until initMaps replaces the map.
     */
    private HashMap<String, FontDescriptor[]> fontFileMap;
    /**
     * PostScript name to descriptor. It holds only fonts that are installed or could be installed
     * privately, plus substitutes added by replaceStyles under the missing fonts' names.
     */
    private Dictionary<String, FontDescriptor> fontsByName;
    private TempFileTracker tempFiles;
    /**
     * Family name to the set of styles that InstalledFontCollection reports as available;
     * hasSystemStyle reads it.
     */
    private Dictionary<String, StyleSet> styleMasks;

    /**
     * Deletes any persisted cache files, then creates a fresh tracker, an empty temp folder and
     * empty maps. No fonts are scanned until loadFonts runs.
     */
    public FontCache() {
        registerCacheCleanup();
        initCaches();
    }

    /**
     * Lazily creates the singleton under the class monitor. createFont and getFontInfo call this
     * while already holding lock.
     */
    public static synchronized FontCache getInstance() {
        if (instance == null) {
            instance = new FontCache();
        }
        return instance;
    }

    /**
     * Resolution runs under lock so the maps and the tracker do not change mid-call. resolveFont
     * can call this method again for names containing "Condensed"; Java monitors are reentrant, so
     * the nested acquire does not block.
     */
    public static Font createFont(FontInfo fontInfo, IOptionsProvider optionsProvider) {
        Font result;
        synchronized (lock) {
            result = getInstance().resolveFont(fontInfo, optionsProvider);
        }
        return result;
    }

    /**
     * Returns null for a null name or a name that is not in fontsByName; the first call triggers
     * the full font scan.
     */
    public static FontDescriptor getFontInfo(String postScriptName) {
        FontDescriptor result;
        synchronized (lock) {
            result = getInstance().lookupFont(postScriptName);
        }
        return result;
    }

    /**
     * Disposing flushes the temp font files; the next getInstance builds a new cache with a new
     * GUID temp folder and rescans every folder.
     */
    public static void releaseInstance() {
        synchronized (lock) {
            synchronized (FontCache.class) {
                if (instance != null) {
                    instance.dispose();
                    instance = null;
                }
            }
        }
    }

    /**
     * Deletes the primary cache file through ExceptionInfo.retry, passing a second action that
     * deletes the secondary cache file under its own retry.
     */
    private static void registerCacheCleanup() {
        ExceptionInfo.retry(new ExceptionInfo.RetryAction() {
            @Override
            public void run() {
                if (FileHelper.fileExists(primaryCachePath)) {
                    FileHelper.deleteFile(primaryCachePath);
                }
            }
        }, ExceptionInfo.retryExceptions, new ExceptionInfo.RetryAction() {
            @Override
            public void run() {
                ExceptionInfo.retry(new ExceptionInfo.RetryAction() {
                    @Override
                    public void run() {
                        if (FileHelper.fileExists(secondaryCachePath)) {
                            FileHelper.deleteFile(secondaryCachePath);
                        }
                    }
                }, ExceptionInfo.retryExceptions, null);
            }
        });
    }

    static {
        // Starts empty so fallbackFolders is still assigned if anything below throws.
        String[] tmpFallbackFolders = {};
        try {
            // The same fixed file name is used under both base folders; only the directory differs
            // between the primary and secondary paths.
            final String plantFormedPartOfName = String.format("%s-%d-%d-FontsInfo.Java.cache", "Aspose.Drawing", 22, 3);
            String cachePath;
            try {
                // If the environment folder lookup throws or gives an empty path, the cache file
                // goes to java.io.tmpdir instead.
                cachePath = PathHelper.combine(Environment.getEnvironmentPath(35), plantFormedPartOfName);
            } catch (RuntimeException e) {
                cachePath = null;
            }
            if (cachePath == null || cachePath.isEmpty()) {
                cachePath = PathHelper.combine(System.getProperty("java.io.tmpdir"), plantFormedPartOfName);
            }
            primaryCachePath = cachePath;
            try {
                // The secondary path follows the same fallback rule with a different environment
                // folder.
                cachePath = PathHelper.combine(Environment.getEnvironmentPath(28), plantFormedPartOfName);
            } catch (RuntimeException e) {
                cachePath = null;
            }
            if (cachePath == null || cachePath.isEmpty()) {
                cachePath = PathHelper.combine(System.getProperty("java.io.tmpdir"), plantFormedPartOfName);
            }
            secondaryCachePath = cachePath;
            try {
                // Three candidate font folders under environment folders. If any one lookup
                // throws, all three are dropped and the list stays empty.
                tmpFallbackFolders = new String[] {
                        PathHelper.combine(Environment.getEnvironmentPath(35), "fonts"),
                        PathHelper.combine(Environment.getEnvironmentPath(28), "fonts"),
                        PathHelper.combine(Environment.getEnvironmentPath(5), ".fonts")
                };
            } catch (RuntimeException e) {
                tmpFallbackFolders = new String[0];
            }
        } catch(Throwable e) {
            // Any other failure is only logged, so class initialization still completes and
            // fallbackFolders below is always assigned.
            Debug.writeException(e);
        }
        fallbackFolders = tmpFallbackFolders;
    }

    /**
     * Deserializes a HashMap from path and returns an empty map when the file does not exist. IO
     * and class-loading errors become SerializationException, which is in the retry list together
     * with the cast and argument exceptions. The failure action deletes the cache file, and the
     * last argument supplies the same empty default map.
     */
    private static HashMap<String, FontDescriptor[]> readCache(final String path) {
        List retryExceptions = new List(new Class[]{ ArgumentException.class, InvocationTargetException.class, SerializationException.class, ClassCastException.class});
        retryExceptions.addAll(ExceptionInfo.retryExceptions);
        // The one-element array lets the anonymous function and the retry call share one default
        // map instance.
        final HashMap[] defaultFontFileMap_ = new HashMap[] { new HashMap() };
        return ExceptionInfo.retry(new ExceptionInfo.RetryFunction<HashMap<String, FontDescriptor[]>>() {
            @Override
            public HashMap<String, FontDescriptor[]> call() {
                HashMap<String, FontDescriptor[]> fontFileMap = defaultFontFileMap_[0];
                if (FileHelper.fileExists(path)) {
                    InputStream fileInputStream = null;
                    try {
                        fileInputStream = new FileInputStream(path);
                        // The cast is unchecked; a file holding some other object type surfaces as
                        // ClassCastException, which is listed for retry.
                        return (HashMap<String, FontDescriptor[]>) new ObjectInputStream(fileInputStream).readObject();
                    } catch (IOException e) {
                        throw new SerializationException(e.getMessage());
                    } catch (ClassNotFoundException e) {
                        throw new SerializationException(e.getMessage());
                    } finally {
                        try {
                            if (fileInputStream != null) {
                                fileInputStream.close();
                            }
                        } catch (IOException e) {
                            //ignored
                        }
                    }
                }
                return fontFileMap;
            }
        }, retryExceptions, new ExceptionInfo.RetryAction() {
            @Override
            public void run() {
                deleteCache(path);
            }
        }, defaultFontFileMap_[0]);
    }

    /**
     * Deletes the file if it exists, retrying on the standard retry exceptions, with no failure
     * action.
     */
    private static void deleteCache(final String path) {
        ExceptionInfo.retry(new ExceptionInfo.RetryAction() {
            @Override
            public void run() {
                if (FileHelper.fileExists(path)) {
                    FileHelper.deleteFile(path);
                }
            }
        }, ExceptionInfo.retryExceptions, null);
    }

    /**
     * Returns true when the temp copy is absent or its byte length differs from the source file.
     * Equal lengths count as current without comparing content; for example, a 120000-byte source
     * and a 120000-byte copy return false, and the copy is reused.
     */
    private static boolean isCacheStale(String cachePath, String fontFilePath) {
        File cacheFile = new File(cachePath);
        if (!cacheFile.exists()) {
            return true;
        }
        File fontFile = new File(fontFilePath);
        return cacheFile.length() != fontFile.length();
    }

    /**
     * For an existing "dir/Name-Bold.ttf" this tries "dir/Name-Bold0.ttf", then
     * "dir/Name-Bold1.ttf", up to index 254. If all 255 names are taken it returns the original
     * name, which copyFile then overwrites because its overwrite flag is true.
     */
    private static String nextFreeFileName(String name) {
        File tmp = new File(name);
        if (!tmp.exists()) {
            return name;
        }
        String nextName;
        final String dir = PathHelper.getDirectoryName(name);
        final String fileNameWithoutExpansion = PathHelper.getFileNameWithoutExtension(name);
        final String expansion = PathHelper.getExtension(name);
        for (int i = 0; i < 255; i++) {
            nextName = StringFormatter.concat(new Object[] { dir, File.separator, fileNameWithoutExpansion, i, expansion });
            if (!FileHelper.fileExists(nextName)) {
                return nextName;
            }
        }
        return name;
    }

    /**
     * A failed recursive delete is ignored, and the folder is recreated either way so later copies
     * have a target.
     */
    private void cleanTempFolder() {
        DirectoryInfo directoryInfo = new DirectoryInfo(tempFontsDir);
        if (directoryInfo.exists()) {
            try {
                directoryInfo.delete(true);
            } catch (RuntimeException e) {
                //ignored
            }
        }
        directoryInfo.create();
    }

    /**
     * Walks the directory tree recursively and appends the full paths of .ttf, .otf and .ttc
     * files; the extension is lowercased first, so ".TTF" also matches. Overlapping folders add a
     * path twice, but loadFontFiles skips any path it has already recorded.
     */
    private static void collectFontFiles(final String directory, final List<String> files) {
        if (Directory.exists(directory)) {
            ExceptionInfo.retry(new ExceptionInfo.RetryAction() {
                @Override
                public void run() {
                    DirectoryInfo dir = new DirectoryInfo(directory);
                    for (FileInfo s : dir.getFiles()) {
                        final String extensionL = s.getExtension().toLowerCase();
                        if (extensionL.equals(".ttf") || extensionL.equals(".otf") || extensionL.equals(".ttc")) {
                            files.addItem(s.getFullPath());
                        }
                    }
                    for (DirectoryInfo s : dir.getDirectories()) {
                        collectFontFiles(s.getFullPath(), files);
                    }
                }
            }, ExceptionInfo.retryExceptions, null);
        }
    }

    /**
     * Counts entries in fontsByName, including substituted styles; it is zero before loadFonts has
     * run.
     */
    public int getFontCount() {
        return fontsByName.size();
    }

    /**
     * Derives a "Fonts" folder next to the parent of an environment folder before taking the lock.
     * There are three folder-selection branches: custom-only mode uses the existing system
     * folders; if the derived Fonts folder exists, it is used plus the system folders; otherwise
     * platform defaults are used.
     */
    public void loadFonts(boolean customOnly) {
        // Returns at once after a successful load; only reload and reset clear the flag.
        if (loaded) {
            return;
        }
        String fontsDir = StringFormatter.EMPTY;
        if (!customOnly) {
            final String home = Environment.getEnvironmentPath(37);
            if (!StringFormatter.isNullOrEmpty(home)) {
                final DirectoryInfo parent = Directory.getParent(home);
                if (parent != null) {
                    fontsDir = PathHelper.combine(parent.getFullPath(), "Fonts");
                }
            }
        }
        synchronized (lock) {
            this.customOnly = customOnly;
            final List<String> userFontsFolders = new List<>();
            final String[] existingSystemPaths = SystemFontPaths.getInstance().getSystemFontFolders();
            // In custom-only mode the same list is loaded here and again at the shared call below.
            // The second pass skips every file already in fontFileMap.
            if (customOnly) {
                for (final String systemPath : existingSystemPaths) {
                    if (!StringFormatter.isNullOrEmpty(systemPath) && Directory.exists(systemPath)) {
                        userFontsFolders.addItem(systemPath);
                    }
                }
                loadFontFiles(userFontsFolders);
            } else if (Directory.exists(fontsDir)) {
                userFontsFolders.addItem(fontsDir);
                for (final String systemPath : existingSystemPaths) {
                    if (!StringFormatter.isNullOrEmpty(systemPath) && Directory.exists(systemPath)) {
                        userFontsFolders.addItem(systemPath);
                    }
                }
                // With no custom font folders configured, no family stays blocked from private
                // resolution.
                boolean customPathsEmpty = SystemFontPaths.getInstance().getFontFolders().length == 0;
                if (customPathsEmpty) {
                    privateFonts.clear();
                }
            } else {
                // On platforms other than macOS, the system folders are used. If there are none,
                // the fallback folders and the subdirectories FontDirectoryCollector finds under
                // them are used instead; macOS uses the two fixed Library/Fonts folders.
                if (!PlatformInfo.isMacOs && !PlatformInfo.isDarwin) { // Not Mac OS
                    List<String> fontFolders = new List<>();
                    fontFolders.addRange(existingSystemPaths);
                    if (existingSystemPaths.length == 0) {
                        fontFolders.addRange(fallbackFolders);
                        FontDirectoryCollector.collectFontDirectories(fallbackFolders, fontFolders);
                    }
                    userFontsFolders.addAll(fontFolders);
                } else {
                    final String[] mac = { "/Library/Fonts", PathHelper.combine(PlatformInfo.homeDirectory, "Library/Fonts") };
                    userFontsFolders.addRange(mac);
                }
            }
            loadFontFiles(userFontsFolders);
            // The index is rebuilt only outside custom-only mode; in custom-only mode fontsByName
            // and styleMasks stay as they were.
            if (!customOnly) {
                buildFontIndex();
            }
            // Set even when no font files were found, so an empty scan is not repeated.
            loaded = true;
        }
    }

    /**
     * Keeps fontFileMap, so only newly added files are parsed and removeMissingFiles drops entries
     * for vanished files. It always reloads in full, not custom-only, mode.
     */
    public void reload() {
        loaded = false;
        loadFonts(false);
    }

    /**
     * Deletes the cache files, replaces the tracker, temp folder and maps, then reloads from
     * scratch, all under lock.
     */
    public void reset() {
        synchronized (lock) {
            registerCacheCleanup();
            initCaches();
            reload();
        }
    }

    private void initCaches() {
        // The new tracker starts with no pending files and an empty private store.
        tempFiles = new TempFileTracker();
        cleanTempFolder();
        initMaps();
    }

    private void initMaps() {
        styleMasks = new Dictionary<>();
        fontsByName = new Dictionary<>();
        fontFileMap = new HashMap<>();
    }

    /**
     * A null name returns before the fonts are loaded; any other name triggers loadFonts.
     */
    private FontDescriptor lookupFont(String postScriptName) {
        if (postScriptName == null) {
            return null;
        }
        loadFonts(false);
        synchronized (lock) {
            return fontsByName.get_Item(postScriptName);
        }
    }

    /**
     * In custom-only mode a private family is tried before an installed style; otherwise the
     * installed style is tried first. Next it retries with "Condensed" shortened to "Cond", then
     * asks the FontRegistry, and finally falls back to the default font family.
     */
    private Font resolveFont(FontInfo fontInfo, IOptionsProvider optionsProvider) {
        loadFonts(false);
        if (customOnly) {
            final FontFamily family = resolveFamily(fontInfo.getName(), fontInfo.getStyle());
            if (family != null) {
                return new Font(family, fontInfo.getEmSize(), fontInfo.getStyle(), fontInfo.getUnits(), (byte) fontInfo.getCharSet());
            }
            if (hasSystemStyle(fontInfo.getName(), fontInfo.getStyle())) {
                return FontConverter.toFont(fontInfo);
            }
        } else {
            if (hasSystemStyle(fontInfo.getName(), fontInfo.getStyle())) {
                return FontConverter.toFont(fontInfo);
            }
            final FontFamily family = getPrivateFamily(fontInfo.getName(), fontInfo.getStyle());
            if (family != null) {
                return new Font(family, fontInfo.getEmSize(), fontInfo.getStyle(), fontInfo.getUnits(), (byte) fontInfo.getCharSet());
            }
        }
        // The retried FontInfo is built without a character set. Each replacement shortens the
        // name, so the recursion ends; for example, "Foo Condensed" is retried once as "Foo Cond".
        if (StringFormatter.contains(fontInfo.getName(), "Condensed")) {
            return FontCache.createFont(
                    new FontInfo(
                            StringFormatter.replace(fontInfo.getName(), "Condensed", "Cond"),
                            fontInfo.getEmSize(), fontInfo.getStyle(), fontInfo.getUnits()
                    ),
                    optionsProvider);
        }
        // The registry is consulted only when an instance already exists.
        if (!FontRegistry.hasNoInstance()) {
            final com.aspose.drawing.internal.font3.FontInfo inf = FontRegistry.getInstance().findFont(fontInfo.getName(), fontInfo.getStyle());
            if (inf != null) {
                return FontFactory.create(
                        new FontMetrics(fontInfo.getEmSize(), GeometryConverters.identityOrder(fontInfo.getStyle()), inf), optionsProvider.getOptions());
            }
        }
        // Last resort: keeps the requested size, style, units and character set on the default
        // font's family.
        return new Font(SystemFonts.getDefaultFont().getFontFamily(), fontInfo.getEmSize(), fontInfo.getStyle(), fontInfo.getUnits(), (byte) fontInfo.getCharSet());
    }

    /**
     * Flushing loads any pending files into the private store, disposes it and deletes the temp
     * copies before the base class completes disposal.
     */
    @Override
    protected void onDisposed() {
        tempFiles.flush();
        super.onDisposed();
    }

    /**
     * Records, for each installed family, which of six style values it reports as available. A
     * RuntimeException stops the scan and leaves styleMasks partly filled, but the collection is
     * still disposed.
     */
    private void loadSystemFonts() {
        final InstalledFontCollection installedCollection = new InstalledFontCollection();
        try {
            FontFamily[] families = installedCollection.getFamilies();
            for (FontFamily family : families) {
                if (family.isStyleAvailable(0)) {
                    registerSystemStyle(family.getName(), 0);
                }
                if (family.isStyleAvailable(1)) {
                    registerSystemStyle(family.getName(), 1);
                }
                if (family.isStyleAvailable(2)) {
                    registerSystemStyle(family.getName(), 2);
                }
                if (family.isStyleAvailable(3)) {
                    registerSystemStyle(family.getName(), 3);
                }
                if (family.isStyleAvailable(8)) {
                    registerSystemStyle(family.getName(), 8);
                }
                if (family.isStyleAvailable(4)) {
                    registerSystemStyle(family.getName(), 4);
                }
            }
        } catch (RuntimeException e) {
            return;
        } finally {
            installedCollection.dispose();
        }
    }

    /**
     * Reads every new font file in the given folders into fontFileMap. Files that cannot be read
     * or parsed after retries are skipped, and files without a name table are not recorded, so
     * they are parsed again on the next scan.
     */
    private void loadFontFiles(Iterable<String> userFontsFolders) {
        boolean fontsUpdated = false;
        final List<String> existingCachedFiles = new List<>();
        for (final String dir : userFontsFolders) {
            FontCache.collectFontFiles(dir, existingCachedFiles);
        }
        // Returning here also skips removeMissingFiles, so an empty scan keeps every existing
        // entry.
        if (existingCachedFiles.isEmpty()) {
            return;
        }
        // One buffer is reused for all files and cleared after each file is stored.
        final List<FontDescriptor> familyFontInfo_ = new List<>();
        final FontFileReader reader = new FontFileReader();
        List exceptions = new List();
        exceptions.addAll(ExceptionInfo.retryExceptions);
        // ArgumentException is retried only while parsing, not while reading bytes.
        exceptions.addRange(new Class[] { ArgumentException.class });
        for (final String s : existingCachedFiles) {
            if (fontFileMap.containsKey(s)) {
                continue;
            }
            final byte[] fontBytes = ExceptionInfo.retry(new ExceptionInfo.RetryFunction<byte[]>() {
                public byte[] call() {
                    return FileHelper.readAllBytes(s);
                }
            }, ExceptionInfo.retryExceptions, null, null);
            if (fontBytes == null) {
                continue;
            }
            // readFonts can return several table directories for one file, such as a .ttc
            // collection, and each yields its own descriptor.
            final TableDirectory[] tableDirectories = ExceptionInfo.retry(new ExceptionInfo.RetryFunction<TableDirectory[]>() {
                @Override
                public TableDirectory[] call() {
                    return reader.readFonts(fontBytes);
                }
            }, exceptions, null, null);
            if (tableDirectories == null) {
                continue;
            }
            for (final TableDirectory font : tableDirectories) {
                for (final TableEntry table : font.entries) {
                    if ("name".equals(table.getTag())) {
                        if (table instanceof NameTable) {
                            final NameTable nameTable = (NameTable) table;
                            familyFontInfo_.addItem(new FontDescriptor(nameTable));
                        }
                    }
                }
            }
            if (!familyFontInfo_.isEmpty()) {
                fontFileMap.put(s, familyFontInfo_.toArray(new FontDescriptor[0]));
                familyFontInfo_.clear();
                fontsUpdated = true;
            }
        }
        // Any fontFileMap entry whose path was not collected in this call is treated as missing,
        // so the map ends up matching the folders passed here.
        fontsUpdated |= removeMissingFiles(existingCachedFiles);
    }

    /**
     * Works in two phases so fontFileMap is not changed while its entry set is being iterated. For
     * each descriptor of a missing file, an installed style is removed from styleMasks. Otherwise,
     * if the private family still resolves, its name is added to privateFonts, which blocks that
     * family from later private lookups. Returns true when any file was missing.
     */
    private boolean removeMissingFiles(final List<String> existingCachedFiles) {
        boolean fontsUpdated = false;
        final java.util.List < String > missingFiles = new ArrayList<>();
        final Iterator<Map.Entry<String, FontDescriptor[]>> iterator = fontFileMap.entrySet().iterator();
        try {
            while (iterator.hasNext()) {
                final Map.Entry<String, FontDescriptor[]> pair = iterator.next();
                if (!StringFormatter.isNullOrEmpty(pair.getKey()) && pair.getValue() != null) {
                    final String cacheEntryFileName = pair.getKey();
                    if (!existingCachedFiles.containsItem(cacheEntryFileName)) {
                        fontsUpdated = true;
                        missingFiles.add(cacheEntryFileName);
                    }
                }
            }
        } finally {
            // Disposal runs only for iterator types that implement Disposable.
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        for (String file : missingFiles) {
            for (final FontDescriptor descriptor : fontFileMap.get(file)) {
                final String familyName = descriptor.getFamilyName();
                if (!StringFormatter.isNullOrEmpty(familyName)) {
                    final int style = descriptor.getStyle();
                    if (hasSystemStyle(familyName, style)) {
                        // hasSystemStyle returned true, so the family's StyleSet exists here.
                        styleMasks.get_Item(familyName).remove(style);
                    } else {
                        // Only ObjectDisposedException is retried, with no failure action.
                        ExceptionInfo.retry(new ExceptionInfo.RetryAction() {
                            @Override
                            public void run() {
                                FontFamily family = getPrivateFamily(familyName, style);
                                if (family != null) {
                                    privateFonts.addItem(descriptor.getFamilyName(), descriptor);
                                    family.dispose();
                                }
                            }
                        }, new List(new Class[] { ObjectDisposedException.class }), null);
                    }
                }
            }
            fontFileMap.remove(file);
        }
        return fontsUpdated;
    }

    /**
     * styleMasks must be rebuilt from installed fonts before fontsByName, because hasSystemStyle
     * decides whether a font needs a private install. The first descriptor seen for a PostScript
     * name wins, and fonts that are neither installed nor installable go to replaceStyles.
     */
    private void buildFontIndex() {
        styleMasks.clear();
        loadSystemFonts();
        fontsByName.clear();
        final List<FontDescriptor> missingFonts = new List<>();
        final Iterator<Map.Entry<String, FontDescriptor[]>> cacheEntries = fontFileMap.entrySet().iterator();
        try {
            while (cacheEntries.hasNext()) {
                final Map.Entry<String, FontDescriptor[]> cacheEntry = cacheEntries.next();
                for (final FontDescriptor font : cacheEntry.getValue()) {
                    final String postScriptName = font.getPostScriptName();
                    if (postScriptName != null && !fontsByName.containsKey(postScriptName)) {
                        // Because of short-circuit evaluation, installPrivateFont runs only for
                        // styles that are not installed.
                        if (hasSystemStyle(font.getFamilyName(), font.getStyle()) || installPrivateFont(cacheEntry.getKey(), font.getFamilyName(), font.getStyle())) {
                            fontsByName.addItem(postScriptName, font);
                        } else {
                            missingFonts.addItem(font);
                        }
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfType(cacheEntries, Disposable.class)) {
                ((Disposable) cacheEntries).dispose();
            }
        }
        replaceStyles(missingFonts);
    }

    /**
     * For each missing descriptor, the candidates are indexed fonts of the same family whose style
     * is regular or bold and differs from the missing style. Regular is preferred; otherwise the
     * first candidate is used. For example, if family X has an indexed regular and bold but its
     * bold italic is missing, the bold italic PostScript name is mapped to the regular descriptor.
     */
    private void replaceStyles(List<FontDescriptor> missingFonts) {
        final Dictionary.ValueCollection<String, FontDescriptor> values = fontsByName.getValues();
        final Dictionary<FontDescriptor, List<FontDescriptor>> replacements = new Dictionary<>();
        final Iterator<FontDescriptor> knownFonts = values.iterator();
        try {
            while (knownFonts.hasNext()) {
                final FontDescriptor desc = knownFonts.next();
                final Iterator<FontDescriptor> missingIterator = missingFonts.iterator();
                try {
                    while (missingIterator.hasNext()) {
                        final FontDescriptor missingStyle = missingIterator.next();
                        if (!StringFormatter.areEqual(desc.getFamilyName(), missingStyle.getFamilyName())) {
                            continue;
                        }
                        final int style = desc.getStyle();
                        // only bold (1) or regular (0) styles may stand in for a missing style
                        if ((missingStyle.getStyle() == style) || (style != 1 && style != 0)) {
                            continue;
                        }
                        if (!replacements.containsKey(missingStyle)) {
                            replacements.addItem(missingStyle, new List<>());
                        }
                        replacements.get_Item(missingStyle).addItem(desc);
                    }
                } finally {
                    if (TypeHelper.isOfType(missingIterator, Disposable.class)) {
                        ((Disposable) missingIterator).dispose();
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfType(knownFonts, Disposable.class)) {
                ((Disposable) knownFonts).dispose();
            }
        }
        // The second pass picks one substitute per missing descriptor from the candidates
        // collected above.
        final Iterator<KeyValuePair<FontDescriptor, List<FontDescriptor>>> iterator = replacements.iterator();
        try {
            while (iterator.hasNext()) {
                final KeyValuePair<FontDescriptor, List<FontDescriptor>> replacement = iterator.next();
                FontDescriptor replacementStyle = null;
                final FontDescriptor desc = replacement.getKey();
                final List<FontDescriptor> availableStyles = replacement.getValue();
                final Iterator<FontDescriptor> replacements_ = availableStyles.iterator();
                try {
                    while (replacements_.hasNext()) {
                        final FontDescriptor s = replacements_.next();
                        if (s.getStyle() == 0) {
                            replacementStyle = s;
                            break;
                        }
                    }
                } finally {
                    if (TypeHelper.isOfType(replacements_, Disposable.class)) {
                        ((Disposable) replacements_).dispose();
                    }
                }
                // No regular candidate, so the first one collected is used, which is bold given
                // the filter above.
                if (replacementStyle == null && !availableStyles.isEmpty()) {
                    replacementStyle = availableStyles.get_Item(0);
                }
                if (replacementStyle != null) {
                    // The missing font's own PostScript name now resolves to the substitute's
                    // descriptor, so getFontInfo returns the substitute's data.
                    fontsByName.addItem(desc.getPostScriptName(), replacementStyle);
                    Console.writeLine("Replaced style {0} with {1} for {2} font family", FontStyle.toString(FontStyle.class, desc.getStyle()), FontStyle.toString(FontStyle.class, replacementStyle.getStyle()), desc.getFamilyName());
                }
            }
        } finally {
            if (TypeHelper.isOfType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    /**
     * Checks whether the family and style already resolve privately. If not, it copies the source
     * file into the temp folder unless a copy of equal length exists, registers the copy with the
     * tracker and queries again. Copy errors are swallowed; the outcome is logged and returned.
     * When retries on FileNotFoundException or the standard exceptions run out, the failure action
     * logs and false is returned.
     */
    private boolean installPrivateFont(final String path, final String familyName, final int style) {
        final List retryExceptions_ = ExceptionInfo.retryExceptions;
        final int exceptionsSize = retryExceptions_.size();
        final List exceptions = new List(exceptionsSize + 1);
        exceptions.add(FileNotFoundException.class);
        exceptions.addAll(retryExceptions_);
        return ExceptionInfo.retry(new ExceptionInfo.RetryFunction<Boolean>() {
            @Override
            public Boolean call() {
                String logMessage = "Trying to install font family {0} at {1} to private collection";
                Console.writeLine(StringFormatter.format(logMessage, new Object[] { familyName, path }));
                FontFamily family = getPrivateFamily(familyName, style);
                if (family == null) {
                    try {
                        String tName;
                        // Names the copy "<family>-<style name><source extension>", so each family
                        // and style maps to one stable temp name.
                        tName = StringFormatter.concat(new String[] { familyName, "-", FontStyle.toString(FontStyle.class, style), PathHelper.getExtension(path) });
                        tName = PathHelper.combine(tempFontsDir, tName);
                        if (isCacheStale(tName, path)) {
                            Debug.writeLine(StringFormatter.concat(new String[] { "TryInstallFontFile: font file: ", path }));
                            // When the copy is missing, nextFreeFileName returns the name
                            // unchanged; otherwise a numbered name avoids the stale file.
                            tName = nextFreeFileName(tName);
                            FileHelper.copyFile(path, tName, true);
                        }
                        // Registered even when the copy step was skipped because an up-to-date
                        // copy already exists.
                        tempFiles.add(tName, style);
                        family = getPrivateFamily(familyName, style);
                    } catch (RuntimeException e) {
                        //ignored
                    }
                }
                final boolean result = family != null;
                if (!result) {
                    logMessage = "Font family {0} with style {1} is not available: please, try to reinstall this font";
                    Console.writeLine(StringFormatter.format(logMessage, new Object[] { familyName, FontStyle.toString(FontStyle.class, style) }));
                } else {
                    logMessage = "Font family {0} with style {1} was successfully installed to private collection";
                    Console.writeLine(StringFormatter.format(logMessage, new Object[] { familyName, FontStyle.toString(FontStyle.class, style) }));
                }
                return result;
            }
        }, exceptions, new ExceptionInfo.RetryAction() {
            @Override
            public void run() {
                final String logMessage = "Font family {0} with style {1} is not available: please, try to reinstall this font";
                Console.writeLine(StringFormatter.format(logMessage, new Object[] { familyName, FontStyle.toString(FontStyle.class, style) }));
            }
        }, false);
    }

    /**
     * Loads any pending temp files, then returns the family only if the style, after the
     * identityOrder conversion, is available and the family name is not blocked in privateFonts.
     */
    private FontFamily getPrivateFamily(String font, int style) {
        final FontFamily family = tempFiles.getFamily(font, style);
        if (family != null
                && family.isStyleAvailable(GeometryConverters.identityOrder(style))
                && !privateFonts.containsKey(font)) {
            return family;
        }
        return null;
    }

    /**
     * On platform type 1 the tracker is flushed and replaced on every call, so its private store
     * is rebuilt from scratch; otherwise an existing private family is reused. The result is
     * accepted only if its name equals the requested family exactly and it has the requested
     * style.
     */
    private FontFamily resolveFamily(String familyName, int style) {
        FontFamily result;
        if (EnvironmentUtil.getPlatformType() == 1) {
            tempFiles.flush();
            tempFiles = new TempFileTracker();
            result = null;
        } else {
            result = getPrivateFamily(familyName, style);
        }
        if (result == null) {
            installFontsForFamily(familyName, style);
            result = getPrivateFamily(familyName, style);
        }
        if (result != null && StringFormatter.areEqual(result.getName(), familyName) && result.isStyleAvailable(style)) {
            return result;
        }
        return null;
    }

    /**
     * Copies every cached file of the family into the temp folder. On other platforms each copy is
     * registered with its own style. On platform type 1 only the first copy whose styles include
     * the requested one is registered, under that style. For example, with regular in A.ttf and
     * bold in B.ttf, a bold request registers only B's copy.
     */
    private void installFontsForFamily(String familyName, int style) {
        final boolean isUnix = EnvironmentUtil.getPlatformType() == 1;
        final HashMap<String, FontDescriptor[]> cacheMap = fontFileMap;
        final Dictionary<String, StyleSet> filePaths = isUnix ? new Dictionary<String, StyleSet>() : null;
        final Iterator<Map.Entry<String, FontDescriptor[]>> cacheMap1 = cacheMap.entrySet().iterator();
        try {
            while (cacheMap1.hasNext()) {
                final Map.Entry<String, FontDescriptor[]> cacheEntry = cacheMap1.next();
                final FontDescriptor[] fonts = cacheEntry.getValue();
                final String fontFilePath = cacheEntry.getKey();
                final String expansion = PathHelper.getExtension(fontFilePath);
                // Family names must match exactly, so one collection file can contribute several
                // fonts of the same family.
                for (final FontDescriptor font : fonts) {
                    if (StringFormatter.areEqual(font.getFamilyName(), familyName)) {
                        String tName = StringFormatter.concat(new String[] { font.getFamilyName(), "-", FontStyle.toString(FontStyle.class, font.getStyle()), expansion });
                        tName = PathHelper.combine(tempFontsDir, tName);
                        if (isCacheStale(tName, fontFilePath)) {
                            Debug.writeLine(StringFormatter.concat(new String[] { "AddPrivateFont: font file: ", fontFilePath }));
                            tName = nextFreeFileName(tName);
                            FileHelper.copyFile(fontFilePath, tName, true);
                        }
                        // On platform type 1, the copied paths and their styles are only collected
                        // here and registered after the loop.
                        if (isUnix) {
                            if (filePaths.containsKey(tName)) {
                                filePaths.get_Item(tName).add(font.getStyle());
                            } else {
                                final StyleSet styleMask = new StyleSet((4));
                                styleMask.add(font.getStyle());
                                filePaths.addItem(tName, styleMask);
                            }
                        } else {
                            tempFiles.add(tName, font.getStyle());
                        }
                    }
                }
            }
        } finally {
            if (TypeHelper.isOfType(cacheMap1, Disposable.class)) {
                ((Disposable) cacheMap1).dispose();
            }
        }
        if (isUnix) {
            boolean added = false;
            String installation = StringFormatter.EMPTY;
            final Iterator<KeyValuePair<String, StyleSet>> filePaths1 = filePaths.iterator();
            while (filePaths1.hasNext()) {
                final KeyValuePair<String, StyleSet> next = filePaths1.next();
                installation = next.getKey();
                final StyleSet styleSet = next.getValue();
                if (styleSet.contains(style)) {
                    tempFiles.add(next.getKey(), style);
                    added = true;
                    break;
                }
            }
            // If no collected copy has the requested style, the last path visited is registered
            // under that style, provided the file exists.
            if (!added && FileHelper.fileExists(installation)) {
                tempFiles.add(installation, style);
            }
        }
    }

    /**
     * Null family names are ignored, and a family's StyleSet is created the first time one of its
     * styles is seen.
     */
    private void registerSystemStyle(final String familyName, final int style) {
        if (familyName == null) {
            return;
        }
        StyleSet styleSet = styleMasks.get_Item(familyName);
        if (styleSet == null) {
            styleSet = new StyleSet((5));
            styleMasks.addItem(familyName, styleSet);
        }
        if (!styleSet.contains(style)) {
            styleSet.add(style);
        }
    }

    /**
     * Returns false for a null family or a family with no recorded installed styles.
     */
    private boolean hasSystemStyle(String familyName, int style) {
        if (familyName == null) {
            return false;
        }
        final StyleSet styleSet = styleMasks.get_Item(familyName);
        return styleSet != null && styleSet.contains(style);
    }

    /**
     * Opens the primary cache path with retries and uses the secondary path only when that open
     * gives null. It writes fontFileMap with Java serialization, the format readCache expects, and
     * disposes the stream in finally. IOException is rethrown as the library's IOException.
     */
    private void saveCache() {
        final FileStream fs = ExceptionInfo.retry(new ExceptionInfo.RetryFunction<FileStream>() {
            public FileStream call() {
                return new FileStream(primaryCachePath, 4, 3);
            }
        }, ExceptionInfo.retryExceptions, null, null);
        FileStream secondaryFs = fs;
        if (secondaryFs == null) {
            secondaryFs = ExceptionInfo.retry(new ExceptionInfo.RetryFunction<FileStream>() {
                public FileStream call() {
                    return new FileStream(secondaryCachePath, 4, 3);
                }
            }, ExceptionInfo.retryExceptions, null, null);
        }
        if (secondaryFs != null) {
            try {
                final ObjectOutputStream oos = new ObjectOutputStream(secondaryFs.toOutputStream());
                oos.writeObject(fontFileMap);
                oos.close();
            } catch (IOException e) {
                throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
            } finally {
                secondaryFs.dispose();
            }
        }
    }

    /**
     * Queues copied font files as path and style pairs and hands them to a PrivateFontStore
     * lazily. The counter collection marks how many queued entries the store has already received.
     */
    private static final class TempFileTracker implements CacheFlusher {
        private final PrivateFontStore fontCache;
        private final List<TempFileEntry> pendingFiles;
        private int collection;

        private TempFileTracker() {
            this.fontCache = new PrivateFontStore();
            this.pendingFiles = new List<>(10);
            this.collection = 0;
        }

        /**
         * Adds only the entries past the counter. For example, with 3 queued entries and
         * collection at 1, entries 1 and 2 are added and collection becomes 3.
         */
        private PrivateFontStore flushPending() {
            final List<TempFileEntry> tempFiles_ = pendingFiles;
            final int size = collection;
            for (int i = size; i < tempFiles_.size(); i++) {
                TempFileEntry entry = tempFiles_.get_Item(i);
                fontCache.addFontFile(entry.path, entry.style);
                collection++;
            }
            return fontCache;
        }

        /**
         * An entry equal in both path and style is ignored; the same path with another style is
         * queued separately.
         */
        public void add(final String tFile, final int style) {
            final TempFileEntry entry = new TempFileEntry(tFile, style);
            if (pendingFiles.containsItem(entry)) {
                return;
            }
            pendingFiles.addItem(entry);
        }

        /**
         * Hands pending files to the store and disposes it. Each temp file is then deleted, with
         * repeated tries for up to 500 ms per file, and the first entry's directory is removed;
         * java.io.File.delete only removes an empty directory. The store is not recreated, so
         * callers replace the tracker afterwards, as resolveFamily and initCaches do.
         */
        @Override
        public void flush() {
            flushPending().dispose();
            if (pendingFiles.isEmpty()) {
                return;
            }
            String dir = PathHelper.getDirectoryName(pendingFiles.get(0).path);
            final Iterator<TempFileEntry> pendingFiles_ = pendingFiles.iterator();
            try {
                long timeout = TimeUnit.MILLISECONDS.toNanos(500);
                while (pendingFiles_.hasNext()) {
                    final TempFileEntry entry = pendingFiles_.next();
                    final File f = new File(entry.path);
                    long start = System.nanoTime();
                    // Busy-waits without sleeping, so a locked file costs up to half a second of
                    // CPU before it is left in place.
                    while (f.exists() && (System.nanoTime() - start) < timeout) {
                        if (f.delete()) {
                            break;
                        }
                    }
                }
            } finally {
                if (TypeHelper.isOfType(pendingFiles_, Disposable.class)) {
                    ((Disposable) pendingFiles_).dispose();
                }
            }
            pendingFiles.clear();
            try {
                final File directory = new File(dir);
                directory.delete();
            } catch (Throwable e) {
                //ignored
            }

        }

        /**
         * Every lookup first pushes any newly queued files into the store.
         */
        public FontFamily getFamily(String familyName, int style) {
            return flushPending().getFamily(familyName, style);
        }

        /**
         * Value object for one queued file; equality on both path and style is what add relies on
         * to skip duplicates.
         */
        private static class TempFileEntry extends SerializableBase implements CloneableTo<TempFileEntry> {
            public String path;
            public int style;

            public TempFileEntry() {
            }

            public TempFileEntry(String tFile, int style) {
                path = tFile;
                this.style = style;
            }

            @Override
            public boolean equals(final Object o) {
                if (o == this) {
                    return true;
                }

                if (!(o instanceof TempFileEntry)) {
                    return false;
                }
                final TempFileEntry cast = (TempFileEntry) o;
                return StringFormatter.areEqual(path, cast.path) && this.style == cast.style;
            }

            @Override
            public int hashCode() {
                // Requires a non-null path, since path.hashCode is called directly.
                return path.hashCode() * EnumExtensions.getHashCode_Int32(style);
            }

            /**
             * Copies both fields into p1; copy and the clone methods build on this.
             */
            public void copyTo(TempFileEntry p1) {
                p1.path = path;
                p1.style = style;
            }

            public TempFileEntry copy() {
                TempFileEntry result = new TempFileEntry();
                copyTo(result);
                return result;
            }

            @Override
            public Object Clone() {
                return copy();
            }

            @Override
            public void CloneTo(Object p1) {
                copyTo((TempFileEntry) p1);
            }
        }
    }
}
