/*
 * String helpers for URIs and file paths: deciding whether a reference is absolute, joining a base
 * with a relative part, splitting at '#', and percent-encoding or decoding a fixed set of
 * characters. isAbsolute combines the scheme, drive-root and UNC tests, and combine and
 * combineEncoded return the relative part unchanged when it is absolute. encodeUri calls encode
 * only after needsEncoding finds an unsafe character or a '%' that does not begin an escape.
 * decode turns '%' plus two hex digits back into one character. Every member is static and the
 * class holds no mutable state.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.encoding3.TextBuilder;

/**
 * Internal helper for URI string manipulation. Short-circuits for the common non-encoded case.
 */
public final class UriHelper {

    /**
     * encode escapes each character in this string, including '%' itself. unsafeChars leaves out
     * '%' because needsEncoding checks '%' separately against the escape pattern.
     */
    private static final String unsafeCharString = " <>{}|^[]`\"%";
    private static final char[] unsafeChars =
            new char[] { ' ', '<', '>', '{', '}', '|', '^', '[', ']', '`', '"' };
    /**
     * Both forward and back slashes count as separators, so Windows and URL style paths split the
     * same way.
     */
    private static final char[] pathSeparators = new char[] { '/', '\\' };

    private UriHelper() {
    }

    public static String combine(String base, String relative) {
        return isAbsolute(relative) ? relative : joinPath(base, relative);
    }

    /**
     * The relative part is decoded before the absolute test, so it is both judged and joined in
     * decoded form.
     */
    public static String combineEncoded(String base, String relative) {
        String decoded = decode(relative);
        return isAbsolute(decoded) ? decoded : joinPath(base, decoded);
    }

    /**
     * Only the first '#' counts: for "a.svg#id" the result is "a.svg", and input without '#' comes
     * back unchanged.
     */
    public static String stripFragment(String uri) {
        int index = StringFormatter.indexOfChar(uri, '#');
        return index >= 0 ? StringFormatter.substring(uri, 0, index) : uri;
    }

    public static String getFragment(String uri) {
        int index = StringFormatter.indexOfChar(uri, '#');
        // For "a.svg#id" the result is "id". With no '#' the result is empty rather than null.
        return index >= 0 ? StringFormatter.substringFrom(uri, index + 1) : StringFormatter.EMPTY;
    }

    public static String appendFragment(String uri, String fragment) {
        // A null uri is treated as empty. The '#' and fragment are added only when the fragment
        // passes the non-empty check.
        if (uri == null) {
            uri = StringFormatter.EMPTY;
        }

        return ByteWriter.isNotEmpty(fragment) ? StringFormatter.concat(new String[] { uri, "#", fragment }) : uri;
    }

    public static boolean isAbsolute(String uri) {
        return hasScheme(uri) || hasDriveRoot(uri) || isUncPath(uri);
    }

    public static boolean hasScheme(String uri) {
        // The colon must be at index 2 or later. "cid:x" (colon at 3) counts as a scheme, while
        // "C:\dir" and "a:b" (colon at 1) do not.
        return StringFormatter.indexOfChar(uri, ':') > 1;
    }

    public static boolean isRooted(String uri) {
        return hasDriveRoot(uri) || isUncPath(uri);
    }

    public static boolean hasDriveRoot(String uri) {
        // Needs at least three characters: letter, ':', then a slash or backslash. "C:" and
        // "C:file" fail.
        return uri.length() > 2 && isAsciiLetter(uri.charAt(0)) && uri.charAt(1) == ':'
                && (uri.charAt(2) == '\\' || uri.charAt(2) == '/');
    }

    public static boolean isUncPath(String uri) {
        // UNC paths are recognised only by two leading backslashes.
        return StringFormatter.startsWith(uri, "\\\\");
    }

    public static boolean isCidUri(String uri) {
        return StringFormatter.startsWith(uri, "cid:");
    }

    private static boolean isAsciiLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    public static String joinPath(String rooted, String path) {
        // When the base fails the non-empty check, the path is returned as it stands.
        if (!ByteWriter.isNotEmpty(rooted)) {
            return path;
        }

        String sep = StringFormatter.contains(rooted, "\\") ? "\\" : "/";
        return StringFormatter.endsWith(rooted, sep) ? StringFormatter.concat(new String[] { rooted, path })
                : StringFormatter.concat(new String[] { rooted, sep, path });
    }

    public static String joinPaths(String... paths) {
        return StringFormatter.join(StringFormatter.repeat(PathHelper.directorySeparatorChar, 1), paths);
    }

    /**
     * Gets the directory portion of a path URI. Returns "." for paths without a separator.
     */
    public static String getDirectory(String path) {
        // "a/b/c.png" gives "a/b". For "/file" the separator is at 0, and max(index, 1) keeps "/"
        // so the root is not lost.
        int index = StringFormatter.lastIndexOfAny(path, pathSeparators);
        return index < 0 ? "." : StringFormatter.substring(path, 0, MathUtil.max(index, 1));
    }

    public static boolean hasExtension(String path) {
        int dotIndex = StringFormatter.lastIndexOfChar(path, '.');
        int slashIndex = StringFormatter.lastIndexOfAny(path, pathSeparators);
        int schemeIndex = StringFormatter.indexOfString(path, "://");
        return (dotIndex > slashIndex) && (schemeIndex < 0 || schemeIndex + 2 != slashIndex);
    }

    public static boolean hasFragment(String uri) {
        // True only for a fragment-only reference such as "#id", not for a URI that contains '#'
        // later on.
        return StringFormatter.startsWith(uri, "#");
    }

    public static String encodeUri(String uri) {
        return needsEncoding(uri) ? encode(uri) : uri;
    }

    public static String encode(String s) {
        TextBuilder sb = new TextBuilder();
        // Each character found in unsafeCharString becomes '%' plus the hex form of its low byte;
        // every other character is copied.
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (isUnsafeChar(c)) {
                appendEscaped(sb, c);
            } else {
                sb.appendChar(c);
            }
        }

        return sb.toString();
    }

    public static String decode(String s) {
        if (!ByteWriter.isNotEmpty(s)) {
            return s;
        }

        TextBuilder sb = new TextBuilder();
        // The index moves by 3 after a decoded escape and by 1 otherwise. A '%' not followed by
        // two hex digits, or sitting in the last two positions, is copied literally.
        for (int i = 0; i < s.length();) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                String escape = StringFormatter.substring(s, i, 3);
                if (isEscapeSequence(escape)) {
                    sb.appendChar(decodeEscape(escape));
                    i += 3;
                    continue;
                }
            }

            sb.appendChar(c);
            i++;
        }

        return sb.toString();
    }

    private static boolean isUnsafeChar(char c) {
        return StringFormatter.indexOfChar(unsafeCharString, c) >= 0;
    }

    private static boolean needsEncoding(String uri) {
        if (!ByteWriter.isNotEmpty(uri)) {
            return false;
        }

        // Local drive paths and UNC paths are left as they are.
        if (hasDriveRoot(uri) || isUncPath(uri)) {
            return false;
        }

        // Any unsafe character other than '%' is enough to require encoding.
        if (StringFormatter.indexOfAny(uri, unsafeChars) >= 0) {
            return true;
        }

        // A '%' that does not start a valid escape sequence must be encoded
        for (int i = 0; i < uri.length(); i++) {
            // A '%' in the last two positions is never checked here, so a trailing "%" or "%4"
            // alone does not trigger encoding.
            if (uri.charAt(i) == '%' && i + 2 < uri.length()
                    && !isEscapeSequence(StringFormatter.substring(uri, i, 3))) {
                return true;
            }
        }

        return false;
    }

    private static boolean isEscapeSequence(String escape) {
        return escape.length() == 3 && escape.charAt(0) == '%' && ByteWriter.isHexDigit(escape.charAt(1))
                && ByteWriter.isHexDigit(escape.charAt(2));
    }

    private static char decodeEscape(String escape) {
        // The result is first digit * 16 + second digit, so decoded characters fall in 0 to 255.
        return (char) (ByteWriter.hexDigitValue(escape.charAt(1)) * 16 + ByteWriter.hexDigitValue(escape.charAt(2)));
    }

    private static void appendEscaped(TextBuilder sb, char c) {
        sb.appendChar('%');
        // The cast keeps only the low 8 bits of the character.
        sb.append(String.valueOf(ByteWriter.byteToHexChars((byte) c)));
    }
}
