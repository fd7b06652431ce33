/*
 * Describes one directory by its path. The constructor validates the path and resolves it to a
 * full path, and splitPath derives the name and parent path from it once, so later calls read
 * cached strings. Creating, deleting, moving and listing are delegated to the static Directory
 * methods using fullPath, and listing results are wrapped as new DirectoryInfo and FileInfo
 * objects. Single-level listings throw when the directory is missing, unlike Directory. A
 * searchOption of 0 means this level only and 1 means recursive, and other values are rejected.
 */
package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.IO.DirectoryNotFoundException;
import com.aspose.drawing.internal.Exceptions.IO.IOException;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.List;

import java.io.File;

@SerializableAttribute
public final class DirectoryInfo extends FileSystemInfo {
    private String name;

    private String parentPath;

    public DirectoryInfo(String path) {
        this(path, false);
    }

    /**
     * Directory.create sets useDirectoryName. It makes toString report
     * PathHelper.getDirectoryName(path) instead of path, while fullPath is always resolved from
     * the path itself.
     */
    DirectoryInfo(String path, boolean useDirectoryName) {
        validatePath(path);
        this.fullPath = PathHelper.getFullPath(path);
        if (useDirectoryName) {
            this.path = PathHelper.getDirectoryName(path);
        } else {
            this.path = path;
        }
        splitPath();
    }

    /**
     * Trace: /a/b/ has a trailing separator, so end steps back to b, the last separator before it
     * is at index 2, name becomes b and parentPath becomes /a. For / both end and separator are 0,
     * so name is / and there is no parent. For /a the separator is at 0, so on non-Windows systems
     * parentPath becomes /.
     */
    private void splitPath() {
        int end = this.fullPath.length() - 1;
        // The end > 1 test keeps the one-character root / from being trimmed.
        if (end > 1 && this.fullPath.charAt(end) == PathHelper.separatorChar)
            end--;
        int separator = StringFormatter.lastIndexOf(this.fullPath, PathHelper.separatorChar, end);
        if (separator == -1 || (separator == 0 && end == 0)) {
            this.name = this.fullPath;
            this.parentPath = null;
        } else {
            this.name = StringFormatter.substring(this.fullPath, separator + 1, end - separator);
            if (separator == 0 && !Environment.isWindows) {
                this.parentPath = StringFormatter.valueOf(PathHelper.separatorChar);
            } else {
                this.parentPath = StringFormatter.substring(this.fullPath, 0, separator);
            }
            // Turns a Windows parent of the form C: into C:\, so C:\a gets the parent C:\ rather
            // than C:.
            if (Environment.isWindows &&
                    this.parentPath.length() == 2 &&
                    this.parentPath.charAt(1) == ':' &&
                    Character.isLetter(this.parentPath.charAt(0)))
                this.parentPath = StringFormatter.append(this.parentPath, PathHelper.separatorChar);
        }
    }

    @Override
    public boolean exists() {
        return (new File(this.fullPath)).exists();
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * Uses the parentPath cached by splitPath and returns null for a root.
     */
    public DirectoryInfo getParent() {
        if (this.parentPath == null || this.parentPath.length() == 0)
            return null;
        return new DirectoryInfo(this.parentPath);
    }

    /**
     * Computes the parent afresh from fullPath through PathHelper.getParentPath instead of using
     * the cached value.
     */
    public DirectoryInfo getParentDirectory() {
        String parent = PathHelper.getParentPath(this.fullPath);
        if (parent == null)
            return null;
        return new DirectoryInfo(parent);
    }

    public void create() {
        Directory.create(this.fullPath);
    }

    public DirectoryInfo createSubdirectory(String path) {
        // The relative path is validated before combining, and Directory.create makes any missing
        // intermediate directories.
        validatePath(path);
        String combined = PathHelper.combine(this.fullPath, path);
        Directory.create(combined);
        return new DirectoryInfo(combined);
    }

    public FileInfo[] getFiles() {
        // Passes "*", which PatternFilter turns into a regex matching any name.
        return getFiles("*");
    }

    public FileInfo[] getFiles(String searchPattern) {
        if (searchPattern == null)
            throw new ArgumentNullException("searchPattern");
        // Throws for a missing directory, where Directory.getFiles would return an empty array.
        if (!exists())
            throw new DirectoryNotFoundException(this.fullPath);
        String[] paths = Directory.getFiles(this.fullPath, searchPattern);
        FileInfo[] files = new FileInfo[paths.length];
        int index = 0;
        for (String entry : paths)
            files[index++] = new FileInfo(entry);
        return files;
    }

    public DirectoryInfo[] getDirectories() {
        return getDirectories("*");
    }

    public DirectoryInfo[] getDirectories(String searchPattern) {
        if (searchPattern == null)
            throw new ArgumentNullException("searchPattern");
        if (!exists())
            throw new DirectoryNotFoundException(this.fullPath);
        String[] paths = Directory.getDirectories(this.fullPath, searchPattern);
        DirectoryInfo[] directories = new DirectoryInfo[paths.length];
        int index = 0;
        for (String entry : paths)
            directories[index++] = new DirectoryInfo(entry);
        return directories;
    }

    public FileSystemInfo[] getFileSystemInfos() {
        return getFileSystemInfos("*");
    }

    public FileSystemInfo[] getFileSystemInfos(String searchPattern) {
        return listEntries(searchPattern, 0);
    }

    private FileSystemInfo[] listEntries(String searchPattern, int searchOption) {
        if (searchPattern == null)
            throw new ArgumentNullException("searchPattern");
        // Only 0 (this level) and 1 (recursive) are accepted.
        if (searchOption != 0 && searchOption != 1)
            throw new ArgumentOutOfRangeException("searchOption", "Must be TopDirectoryOnly or AllDirectories");
        if (!Directory.exists(this.fullPath))
            throw new IOException("Invalid directory");
        List<FileSystemInfo> list = new List();
        collectEntries(searchPattern, searchOption, list);
        return list.toArray(new FileSystemInfo[0]);
    }

    /**
     * At each level, matching directories come first and matching files after them. With
     * searchOption 1, recursion follows but enters only subdirectories that matched the pattern,
     * whereas Directory's recursive listing walks all of them.
     */
    private void collectEntries(String searchPattern, int searchOption, List<FileSystemInfo> list) {
        String[] directoryPaths = Directory.getDirectories(this.fullPath, searchPattern);
        String[] filePaths = Directory.getFiles(this.fullPath, searchPattern);
        for (String directoryPath : directoryPaths)
            list.addItem(new DirectoryInfo(directoryPath));
        for (String filePath : filePaths)
            list.addItem(new FileInfo(filePath));
        if (searchOption == 1)
            for (String directoryPath : directoryPaths) {
                DirectoryInfo directoryInfo = new DirectoryInfo(directoryPath);
                directoryInfo.collectEntries(searchPattern, searchOption, list);
            }
    }

    @Override
    public void delete() {
        // Non-recursive, so a non-empty directory makes Directory.delete throw an IOException.
        delete(false);
    }

    public void delete(boolean recursive) {
        Directory.delete(this.fullPath, recursive);
    }

    public void moveTo(String destDirName) {
        if (destDirName == null)
            throw new ArgumentNullException("destDirName");
        if (StringFormatter.trim(destDirName).length() == 0)
            throw new ArgumentException("An empty file name is not valid.");
        // The destination is resolved to a full path before the move. This object's fields are not
        // updated and still describe the source.
        Directory.move(this.fullPath, PathHelper.getFullPath(destDirName));
    }

    @Override
    public String toString() {
        // Returns the path as given to the constructor, not the full path.
        return this.path;
    }

    public DirectoryInfo[] getDirectories(String searchPattern, int searchOption) {
        switch (searchOption) {
            case 0:
                return getDirectories(searchPattern);
            case 1:
                // This branch skips the existence check, so a missing directory gives an empty
                // array instead of a DirectoryNotFoundException.
                String[] paths = Directory.getDirectories(this.fullPath, searchPattern, 1);
                DirectoryInfo[] directories = new DirectoryInfo[paths.length];
                int index = 0;
                for (String entry : paths)
                    directories[index++] = new DirectoryInfo(entry);
                return directories;
        }
        String message = StringFormatter.format("Invalid enum value '{0}' for '{1}'.", new Object[] { Integer.valueOf(searchOption), "SearchOption" });
        throw new ArgumentOutOfRangeException("searchOption", message);
    }

    public FileInfo[] getFiles(String searchPattern, int searchOption) {
        switch (searchOption) {
            case 0:
                return getFiles(searchPattern);
            case 1:
                // Like the recursive directory branch, this does not check that the directory
                // exists first.
                String[] paths = Directory.getFiles(this.fullPath, searchPattern, 1);
                FileInfo[] files = new FileInfo[paths.length];
                int index = 0;
                for (String entry : paths)
                    files[index++] = new FileInfo(entry);
                return files;
        }
        String message = StringFormatter.format("Invalid enum value '{0}' for '{1}'.", new Object[] { Integer.valueOf(searchOption), "SearchOption" });
        throw new ArgumentOutOfRangeException("searchOption", message);
    }
}
