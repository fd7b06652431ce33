/*
 * Static helpers that create, delete, test, list and move directories on top of java.io.File,
 * throwing the library's own argument and IO exceptions instead of returning status flags. The
 * listing methods pass a PatternFilter to File.list. The filter turns a wildcard pattern into a
 * case-insensitive regex and keeps only files or only directories, and each matched name is then
 * prefixed with the given path. Recursive listing walks every subdirectory, whether it matched or
 * not, and gathers results into one shared Vector. A searchOption of 0 means top level only, and
 * any other value recurses.
 */
package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.IO.DirectoryNotFoundException;
import com.aspose.drawing.internal.Exceptions.IO.IOException;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Collection;
import java.util.Collections;
import java.util.Vector;
import java.util.regex.Pattern;

public class Directory {
    public static DirectoryInfo create(String path) {
        if (path == null)
            throw new ArgumentNullException("path");
        if (path.length() == 0)
            throw new ArgumentException("Path is empty");
        if (StringFormatter.trim(path).length() == 0)
            throw new ArgumentException("Only blank characters in path");
        File file = new File(path);
        // mkdirs also creates missing parents. It returns false when the directory already exists,
        // so the isDirectory check lets that case through; the method throws only when no
        // directory exists afterwards.
        if (!file.mkdirs() && (!file.isDirectory() || !file.exists()))
            throw new IOException("DirectoryInfo was not created");
        // The returned DirectoryInfo takes its display path from PathHelper.getDirectoryName
        // rather than from path itself.
        return new DirectoryInfo(path, true);
    }

    public static void delete(String path) {
        if (path == null || StringFormatter.trim(path).equals(StringFormatter.EMPTY))
            throw new ArgumentNullException("path");
        File file = new File(path);
        if (!file.exists())
            throw new DirectoryNotFoundException("Directory was not found");
        if (!file.isDirectory())
            throw new IOException("Target path is not directory");
        // File.delete removes only empty directories, so a non-empty directory ends here with an
        // IOException; delete(path, true) handles whole trees.
        if (!file.delete())
            throw new IOException("Directory was not deleted");
    }

    public static void delete(String path, boolean recursive) {
        // The recursive branch does no argument checks: a missing path deletes nothing, and a null
        // path fails inside the File constructor.
        File file = new File(path);
        if (recursive) {
            deleteRecursively(file);
        } else {
            delete(path);
        }
    }

    /**
     * Removes depth-first, deleting children before their parent because a directory must be empty
     * for File.delete to succeed. Return values are not checked, so entries that cannot be removed
     * stay in place without any exception.
     */
    static void deleteRecursively(File directory) {
        // listFiles is called only on directories, and it can still return null on an I/O error,
        // which the null check covers.
        File[] files = directory.isDirectory() ? directory.listFiles() : null;
        if (files != null)
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteRecursively(file);
                    continue;
                }
                file.delete();
            }
        directory.delete();
    }

    public static boolean exists(String path) {
        if (path == null || path.length() == 0)
            return false;
        try {
            File file = new File(path);
            return file.isDirectory();
        } catch (SecurityException securityException) {
            return false;
        }
    }

    public static String getCurrentDirectory() {
        File file = new File(".");
        // The absolute form of "." ends in "/.", so taking its parent strips that segment; for
        // example, /work/app/. becomes /work/app.
        return (new File(file.getAbsolutePath())).getParent();
    }

    public static String[] getDirectories(String path) {
        return getDirectories(path, "*");
    }

    public static String[] getDirectories(String path, String searchPattern) {
        if (path == null)
            throw new ArgumentNullException("path");
        File directory = new File(path);
        PatternFilter patternFilter = new PatternFilter(searchPattern, false);
        String[] result = new String[0];
        // File.list returns null when path is not a readable directory, so such paths give an
        // empty array rather than an error.
        String[] names = directory.list(patternFilter);
        if (names != null) {
            result = new String[names.length];
            for (int i = 0; i < result.length; i++)
                result[i] = PathHelper.combine(path, names[i]);
        }
        return result;
    }

    public static String[] getDirectories(String path, String searchPattern, int searchOption) {
        if (path == null)
            throw new ArgumentNullException("path");
        // 0 means top level only, and every other value is treated as recursive.
        if (searchOption == 0)
            return getDirectories(path, searchPattern);
        Collection<String> collection = new Vector<>();
        collectDirectories(path, searchPattern, collection);
        return collection.toArray(new String[collection.size()]);
    }

    static void collectDirectories(String path, String searchPattern, Collection<String> collection) {
        // Matches at this level are added before descending. The recursion uses the "*" overload,
        // so it enters every subdirectory, including ones the pattern rejects, and still finds
        // matching descendants beneath them.
        Collections.addAll(collection, getDirectories(path, searchPattern));
        String[] subdirectories = getDirectories(path);
        for (String subdirectory : subdirectories)
            collectDirectories(subdirectory, searchPattern, collection);
    }

    public static String[] getFiles(String path) {
        if (path == null)
            throw new ArgumentNullException("path");
        // The default *.* also matches names without a dot, through the extension rule in
        // PatternFilter.accept.
        return getFiles(path, "*.*");
    }

    public static String[] getFiles(String path, String searchPattern) {
        if (path == null)
            throw new ArgumentNullException("path");
        File directory = new File(path);
        PatternFilter patternFilter = new PatternFilter(searchPattern, true);
        String[] result = new String[0];
        String[] names = directory.list(patternFilter);
        if (names != null) {
            result = new String[names.length];
            for (int i = 0; i < result.length; i++)
                result[i] = PathHelper.combine(path, names[i]);
        }
        return result;
    }

    public static String[] getFiles(String path, String searchPattern, int searchOption) {
        if (path == null)
            throw new ArgumentNullException("path");
        if (searchOption == 0)
            return getFiles(path, searchPattern);
        Collection<String> collection = new Vector<>();
        collectFiles(path, searchPattern, collection);
        return collection.toArray(new String[collection.size()]);
    }

    static void collectFiles(String path, String searchPattern, Collection<String> collection) {
        String[] entries = getFiles(path, searchPattern);
        for (String entry : entries)
            collection.add(entry);
        // Descends into all subdirectories regardless of searchPattern, which filters only files
        // here.
        entries = getDirectories(path);
        for (String entry : entries)
            collectFiles(entry, searchPattern, collection);
    }

    public static String[] getEntries(String path) {
        if (path == null)
            throw new ArgumentNullException("path");
        // Returns bare names, not combined paths, and null when path is not a directory.
        return (new File(path)).list();
    }

    public static String[] getEntries(String path, String searchPattern) {
        if (path == null)
            throw new ArgumentNullException("path");
        return getEntries(path);
    }

    // Checks whether the path denotes a file system root.
    static boolean isRoot(String path) {
        if ("/".equals(path))
            return true;
        // A drive root such as C:\ is exactly three characters with ":\" right after the letter;
        // C: and C:\dir do not match.
        return (path.length() == 3 && path.indexOf(":\\") == 1);
    }

    public static DirectoryInfo getParent(String path) {
        if (path == null)
            throw new ArgumentNullException("path");
        if (isRoot(path))
            return null;
        String parent = PathHelper.getParent(path);
        // A bare relative name such as docs has no parent component, so the current directory is
        // used in its place.
        if (parent == null || parent.length() == 0)
            parent = getCurrentDirectory();
        return new DirectoryInfo(parent);
    }

    public static void move(String sourceDirName, String destDirName) {
        if (sourceDirName == null)
            throw new ArgumentNullException("sourceDirName");
        if (StringFormatter.trim(sourceDirName).equals(StringFormatter.EMPTY))
            throw new ArgumentException("sourceDirName is empty", "sourceDirName");
        if (destDirName == null)
            throw new ArgumentNullException("destDirName");
        if (StringFormatter.trim(destDirName).equals(StringFormatter.EMPTY))
            throw new ArgumentException("destDirName is empty", "destDirName");
        if (StringFormatter.equals(sourceDirName, destDirName))
            throw new IOException("Source and destination path must be different.");
        File file = new File(destDirName);
        // The destination must not exist at all, neither as a file nor as a directory.
        if (file.exists())
            throw new IOException(StringFormatter.concat(new String[] { destDirName, " already exists." }));
        // The source may be a file as well as a directory.
        if (!exists(sourceDirName) && !FileHelper.fileExists(sourceDirName))
            throw new DirectoryNotFoundException(StringFormatter.concat(new String[] { sourceDirName, " does not exist" }));
        file = new File(sourceDirName);
        // renameTo reports failure only through its return value, for example when the target is
        // on another file system, so a false result is turned into an IOException here.
        if (!file.renameTo(new File(destDirName)))
            throw new IOException("File can't be moved");
    }

    /**
     * FilenameFilter that accepts an entry when its kind fits filesOnly (files if true,
     * directories if false) and its name matches the wildcard pattern.
     */
    private static class PatternFilter implements FilenameFilter {
        private Pattern pattern;

        private boolean filesOnly;

        public PatternFilter(String searchPattern, boolean filesOnly) {
            if (searchPattern == "*.*") {
                this.pattern = Pattern.compile("^.*$");
            } else {
                // Dots are escaped before * becomes .*, because otherwise the dot added for *
                // would be escaped too; for example, *.txt becomes ^.*\.txt$. The flag 2 is
                // Pattern.CASE_INSENSITIVE, and ? stands for exactly one character.
                String escaped = searchPattern.replace(".", "\\.");
                this.pattern = Pattern.compile("^" + escaped.replace("*", ".*").replace("?", ".") + "$", 2);
            }
            this.filesOnly = filesOnly;
        }

        @Override
        public boolean accept(File dir, String name) {
            // The entry is looked up by its absolute path, so the file or directory test does not
            // depend on the working directory.
            String fullName = PathHelper.combine(dir.getAbsolutePath(), name);
            File file = new File(fullName);
            if (this.filesOnly && file.isFile() || !this.filesOnly && file.isDirectory()) {
                // Files without a trailing dot also match patterns that require an extension separator
                if (file.isFile() && !StringFormatter.endsWith(name, ".")) {
                    String regex = this.pattern.pattern();
                    // A pattern of *.* compiles to a regex ending in \..*$. Rewriting that tail to
                    // .*$ lets README match as well as a.txt.
                    if (regex.endsWith("\\..*$"))
                        regex = StringFormatter.replace(regex, "\\..*$", ".*$");
                    // A pattern ending in a dot, such as name., becomes ^name$, so it matches the
                    // file name with no extension.
                    if (regex.endsWith("\\.$"))
                        regex = StringFormatter.replace(regex, "\\.$", "$");
                    // With the ^ and $ anchors, find still requires the whole name to match.
                    return Pattern.compile(regex, this.pattern.flags()).matcher(name).find();
                }
                return this.pattern.matcher(file.getName()).find();
            }
            return false;
        }
    }
}
