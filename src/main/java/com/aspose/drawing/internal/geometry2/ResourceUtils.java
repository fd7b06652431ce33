package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.errors.InvalidOperationException;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * Creates a buffered {@code InputStream} for the given file.
     *
     * @param file Binary file.
     * @return Buffered {@code InputStream}.
     * @throws FileNotFoundException Thrown in case the given file cannot be found.
     */
    public static InputStream openBuffered(File file) throws FileNotFoundException {
        // The caller owns the returned stream and must close it; closing it also closes the file.
        return new BufferedInputStream(new FileInputStream(file));
    }

    /**
     * Converts a string to bytes.
     *
     * @param value String value.
     * @return Byte representation of the given string value.
     * @throws InvalidOperationException The given string contains invalid characters
     */
    static byte[] toBytes(String value) {
        // A null result from the encoder means invalid input and becomes an exception rather than
        // being returned.
        byte[] bytes = com.aspose.drawing.internal.text.StringEncoding.getBytes(value);
        if (bytes == null) {
            throw new InvalidOperationException("The string contains invalid characters");
        }
        return bytes;
    }

    // Location the class was loaded from, without the class file path.
    static String getClassLocation(Class cls) {
        // Builds the class file's resource path, e.g. a.b.C gives "/a/b/C.class". getResource
        // returns null when the file is not found, so toString then throws NullPointerException.
        String clsfile = "/" + cls.getName().replace('.', '/') + ".class";
        String url = cls.getResource(clsfile).toString();
        // Strips the class path suffix, e.g. "file:/x/classes/a/b/C.class" gives
        // "file:/x/classes".
        return url.substring(0, url.length() - clsfile.length());

    }

    static String getPackagePath(Class cls) {
        String location = getClassLocation(cls);

        // Text between the first and last '/', e.g. "file:/x/classes" gives "x". A location with
        // fewer than two slashes makes substring throw.
        return location.substring(location.indexOf('/') + 1, location.lastIndexOf('/'));
    }

    static String getFirstSegment(String dotted) {
        String[] segments = com.aspose.drawing.internal.uri.StringFormatter.split(dotted, '.');
        // Returns the first dot-separated segment, e.g. "a.b.c" gives "a"; falls back to the input
        // when split yields no segments.
        return segments.length > 0 ? segments[0] : dotted;
    }

    // Reversed second half followed by the first half, each char converted.
    static String swapHalves(String s) {
        // For odd lengths the middle char goes with the reversed part, e.g. "abcde" gives "edc" +
        // "ab" = "edcab".
        StringBuilder sb = new StringBuilder();
        for (int i = s.length() - 1, middle = s.length() / 2; i >= middle; i--)
            sb.append(com.aspose.drawing.internal.uri.CharacterUtils.toLowerCurrent(s.charAt(i)));
        for (int i = 0, middle = s.length() / 2; i < middle; i++)
            sb.append(com.aspose.drawing.internal.uri.CharacterUtils.toLowerCurrent(s.charAt(i)));
        return sb.toString();
    }
}
