package com.aspose.drawing.internal.filesystem;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.IO.IOException;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Operations on path strings. Both '/' and '\\' separate the parts of a path; new paths are
 * joined with the platform's separator.
 */
public final class PathHelper
{
    /**
     * The platform's separator of directories in a path.
     */
    public static final char separatorChar = File.separatorChar;

    /**
     * The same as {@link #separatorChar}.
     */
    public static final char directorySeparatorChar = File.separatorChar;

    private PathHelper()
    {
    }

    /**
     * Joins two paths; a rooted second path stands alone.
     */
    public static String combine(String path1, String path2)
    {
        if (path1 == null)
        {
            throw new ArgumentNullException("path1");
        }
        if (path2 == null)
        {
            throw new ArgumentNullException("path2");
        }
        if (path2.length() == 0)
        {
            return path1;
        }
        if (path1.length() == 0 || isPathRooted(path2))
        {
            return path2;
        }
        return isSeparator(path1.charAt(path1.length() - 1)) ? path1 + path2 : path1 + separatorChar + path2;
    }

    /**
     * Joins paths from left to right; a rooted path drops those before it.
     */
    public static String combine(String... paths)
    {
        if (paths == null)
        {
            throw new ArgumentNullException("paths");
        }
        String result = "";
        for (String path : paths)
        {
            result = combine(result, path);
        }
        return result;
    }

    /**
     * The same as {@link #combine(String, String)}.
     */
    public static String combinePath(String path1, String path2)
    {
        return combine(path1, path2);
    }

    /**
     * @return the directory part of the path, {@code null} for a root or {@code null}, or "" for
     *     a bare file name.
     */
    public static String getDirectoryName(String path)
    {
        if (path == null)
        {
            return null;
        }
        int end = path.length();
        int root = rootLength(path);
        if (end <= root)
        {
            return null;
        }
        int index = lastSeparator(path);
        if (index < root)
        {
            return path.substring(0, root);
        }
        while (index > root && isSeparator(path.charAt(index - 1)))
        {
            index--;
        }
        return path.substring(0, Math.max(index, root));
    }

    /**
     * @return the directory part of the path, or {@code null} if it has none.
     */
    public static String getParentPath(String path)
    {
        String parent = getDirectoryName(path);
        return parent == null || parent.length() == 0 ? null : parent;
    }

    /**
     * The same as {@link #getDirectoryName(String)}.
     */
    public static String getParent(String path)
    {
        return getDirectoryName(path);
    }

    /**
     * @return the part of the path after its last separator.
     */
    public static String getFileName(String path)
    {
        if (path == null)
        {
            return null;
        }
        return path.substring(Math.max(lastSeparator(path) + 1, rootLength(path)));
    }

    /**
     * @return the file name without its extension.
     */
    public static String getFileNameWithoutExtension(String path)
    {
        String name = getFileName(path);
        if (name == null)
        {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }

    /**
     * @return the extension with its leading '.', or "" if the file name has none.
     */
    public static String getExtension(String path)
    {
        String name = getFileName(path);
        if (name == null)
        {
            return null;
        }
        int dot = name.lastIndexOf('.');
        return dot < 0 || dot == name.length() - 1 ? "" : name.substring(dot);
    }

    /**
     * @return the absolute form of the path, with "." and ".." parts resolved.
     */
    public static String getFullPath(String path)
    {
        if (path == null)
        {
            throw new ArgumentNullException("path");
        }
        return new File(path.replace('\\', '/')).toPath().toAbsolutePath().normalize().toString();
    }

    /**
     * The same as {@link #getFullPath(String)}, so that two spellings of one path compare equal.
     */
    public static String normalize(String path)
    {
        return getFullPath(path);
    }

    /**
     * @return {@code true} if the path starts at a root, such as "/", "\\" or "C:".
     */
    public static boolean isPathRooted(String path)
    {
        return path != null && rootLength(path) > 0;
    }

    /**
     * @return {@code true} if the path names a place without the current directory.
     */
    public static boolean isAbsolute(String path)
    {
        return path != null && (new File(path).isAbsolute() || (rootLength(path) > 2 && path.charAt(1) == ':'));
    }

    /**
     * @return the folder of temporary files, ending with a separator.
     */
    public static String getTempPath()
    {
        String path = System.getProperty("java.io.tmpdir");
        return isSeparator(path.charAt(path.length() - 1)) ? path : path + separatorChar;
    }

    /**
     * The same as {@link #getTempPath()}.
     */
    public static String getTempDirectory()
    {
        return getTempPath();
    }

    /**
     * Creates an empty file of a unique name in the folder of temporary files.
     *
     * @return the full path of the file.
     */
    public static String getTempFileName()
    {
        try
        {
            return File.createTempFile("tmp", ".tmp", new File(getTempPath())).getAbsolutePath();
        }
        catch (java.io.IOException e)
        {
            throw new IOException(e.getMessage(), e);
        }
    }

    /**
     * @return a new unique file name, without a folder; no file is made.
     */
    public static String createTempFileName()
    {
        return UUID.randomUUID() + ".tmp";
    }

    /**
     * @return the key with every char that a file name may not hold replaced by '_'.
     */
    public static String toFileName(String key)
    {
        if (key == null)
        {
            throw new ArgumentNullException("key");
        }
        StringBuilder name = new StringBuilder(key.length());
        for (int i = 0; i < key.length(); i++)
        {
            char c = key.charAt(i);
            name.append(c < 32 || "<>:\"/\\|?*".indexOf(c) >= 0 ? '_' : c);
        }
        return name.toString();
    }

    /**
     * @return the parts of the path between its separators, empty parts left out.
     */
    public static String[] getParts(String path)
    {
        if (path == null)
        {
            throw new ArgumentNullException("path");
        }
        ArrayList<String> parts = new ArrayList<>();
        int start = 0;
        for (int i = 0; i <= path.length(); i++)
        {
            if (i == path.length() || isSeparator(path.charAt(i)))
            {
                if (i > start)
                {
                    parts.add(path.substring(start, i));
                }
                start = i + 1;
            }
        }
        return parts.toArray(new String[0]);
    }

    private static boolean isSeparator(char c)
    {
        return c == '/' || c == '\\';
    }

    private static int lastSeparator(String path)
    {
        return Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
    }

    /**
     * @return the length of the root at the start of the path: "/", "\\", "C:" or "C:\\"; 0 if
     *     none.
     */
    private static int rootLength(String path)
    {
        int length = path.length();
        if (length >= 2 && path.charAt(1) == ':' && Character.isLetter(path.charAt(0)))
        {
            return length >= 3 && isSeparator(path.charAt(2)) ? 3 : 2;
        }
        return length >= 1 && isSeparator(path.charAt(0)) ? 1 : 0;
    }
}
