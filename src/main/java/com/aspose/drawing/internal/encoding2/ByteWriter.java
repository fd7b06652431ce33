/*
 * Static helpers with no instance state; the private constructor keeps the class from being
 * instantiated. The stream helpers copy, peek, align and read whole streams through the library's
 * Stream type. The resource readers open a stream, hand it to readAllBytes or copyStream, and
 * dispose it in a finally block. The date helpers shift tick counts by TICKS_OFFSET in both
 * directions and reject negative results. The rest are string tests, hex encoding, argument
 * guards, numeric conversions, and small GUID and geometry helpers.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.uri.ByteSwapper;
import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.util2.EnvironmentUtil;
import com.aspose.drawing.internal.util2.NumberFormatter;
import com.aspose.drawing.internal.util2.StringUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;

/**
 * Static stream, string, date and conversion helpers.
 */
public final class ByteWriter {
    /**
     * Shared zero-length array, so callers can return an empty result without allocating.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    private ByteWriter() {
    }


    /**
     * Tokenizes s and keeps each separator as its own token, dropping any piece or separator that
     * trims to empty. For example, split("a, b", ',') yields "a", ",", " b", with the non-blank
     * piece left untrimmed. A null or empty input gives an empty array.
     */
    public static String[] split(String s, char... separators) {
        if (!isNotNullOrEmpty(s)) {
            return new String[0];
        }

        List<String> result = new List<String>();
        int i = 0;
        while (i < s.length()) {
            int nextSeparatorIndex = StringFormatter.indexOfAny(s, separators, i);
            // A separator at the current position becomes a token, unless it is whitespace, which
            // is discarded.
            if (nextSeparatorIndex == i) {
                String separator = StringFormatter.substring(s, i, 1);
                if (!StringFormatter.trim(separator).isEmpty()) {
                    result.addItem(separator);
                }
                ++i;
                continue;
            }
            if (0 <= nextSeparatorIndex) {
                String sub = StringFormatter.substring(s, i, nextSeparatorIndex - i);
                if (!StringFormatter.trim(sub).isEmpty()) {
                    result.addItem(sub);
                }
                String separator = StringFormatter.substring(s, nextSeparatorIndex, 1);
                if (!StringFormatter.trim(separator).isEmpty()) {
                    result.addItem(separator);
                }
                i = nextSeparatorIndex + 1;
            } else {
                String sub = StringFormatter.substringFrom(s, i);
                if (!StringFormatter.trim(sub).isEmpty()) {
                    result.addItem(sub);
                }
                break;
            }
        }

        return result.toArray(new String[0]);
    }


/**
 * Serializes an int32 to bytes as little-endian
 *
 * @param integer the value
 * @param data    data where to write
 * @param offset  offset in 'data' where to write
 */
public static void writeInt32LittleEndian(int integer, byte[] data, int offset) {
    // Writes the low byte first and shifts right after each byte; 0x01020304 becomes 04 03 02 01
    // at offset..offset+3.
    for (int i = 0; i < Integer.BYTES; i++) {
        data[offset + i] = (byte) integer;
        integer >>= 8;
    }
}


/**
 * Write a string as if it were US-ASCII
 *
 * @param s  String
 * @param os Stream
 */
public static void writeAscii(String s, Stream os) {
    int size = s.length();
    for (int i = 0; i < size; i++) {
        // The byte cast keeps only the low 8 bits, so a char above 0xFF loses its high byte.
        int val = s.charAt(i);
        os.writeByte((byte) val);
    }
}

public static boolean isOdd(long a) {
    return (a & 1) != 0;
}

/**
 * Ceiling division for a non-negative a, for example a=10, b=4 gives 2+1=3.
 */
public static int divideRoundUp(long a, int b) {
    long result = a / b + (a % b == 0 ? 0 : 1);
    return (int) result;
}

/**
 * Rounds a up to a multiple of b, for example 10 aligned to 4 gives 12.
 */
public static int alignUp(long a, int b) {
    return divideRoundUp(a, b) * b;
}

/**
 * Moves the position up to the next multiple of alignment. If that lies past the end, the stream
 * is lengthened first so the new position stays inside it.
 */
public static void alignPosition(Stream is, int alignment) {
    int newPos = alignUp(is.getPosition(), alignment);

    if (is.getLength() < newPos) {
        is.setLength(newPos);
    }

    is.setPosition(newPos);
}

/**
 * Reads up to size bytes and then restores the original position, so the caller's read position is
 * unchanged.
 */
public static byte[] peekBytes(Stream is, int size) {
    long pos = is.getPosition();
    byte[] buffer = new byte[size];
    is.read(buffer, 0, buffer.length);
    is.setPosition(pos);
    return buffer;
}
/**
 * Copies from the source's current position until read reports no bytes, using a 65535-byte
 * buffer. Neither stream is closed.
 */
public static void copyStream(InputStream srcStream, Stream dstStream) throws IOException {
    int bufferSize = 65535;
    if (srcStream == null) {
        throw new ArgumentNullException("srcStream");
    }

    if (dstStream == null) {
        throw new ArgumentNullException("dstStream");
    }
    byte[]

            buffer = new byte[bufferSize];
    while (true) {
        int num = srcStream.read(buffer, 0, buffer.length);
        if (num <= 0) {
            break;
        }
        dstStream.write(buffer, 0, num);
    }
}

/**
 * Used for transfer sub Range of stream
 *
 * @param srcStream  Input stream
 * @param srcStart   Start position of input stream
 * @param targStream Output stream
 * @param targStart  Start position of output stream
 * @param len        Transfer length
 */
public static void copyRange(Stream srcStream, long srcStart, Stream targStream, long targStart, long len) {
    if (srcStream == null || targStream == null) {
        throw new ArgumentNullException(srcStream == null ? "srcStream" : "dstStream");
    }

    // Both seeks use origin 0, measuring from the start of each stream.
    srcStream.seek(srcStart, 0);
    targStream.seek(targStart, 0);

    // Clamps len to the bytes left after srcStart, so asking for more than exists copies only to
    // the end.
    len = MathUtil.min(len, srcStream.getLength() - srcStart);

    // The buffer is at most 4096 bytes, and smaller when len is smaller.
    byte[] bytes = new byte[(int) MathUtil.min(4096, len)];
    while (len > 0) {
        int readed = srcStream.read(bytes, 0, (int) MathUtil.min(len, bytes.length));
        targStream.write(bytes, 0, readed);
        len -= readed;
    }
}

/**
 * Uses the same 65535-byte buffer size as the InputStream overload.
 */
public static void copyStream(Stream srcStream, Stream dstStream) {
    copyStream(srcStream, dstStream, 65535);
}

/**
 * Copies from the source's current position, not from its start, in chunks of bufferSize until
 * read returns zero or less.
 */
public static void copyStream(Stream srcStream, Stream dstStream, int bufferSize) {

    if (srcStream == null) {
        throw new ArgumentNullException("srcStream");
    }
    if (dstStream == null) {
        throw new ArgumentNullException("dstStream");
    }

    byte[]

            buffer = new byte[bufferSize];
    while (true) {
        int num = srcStream.read(buffer, 0, buffer.length);
        if (num <= 0) {
            break;
        }

        dstStream.write(buffer, 0, num);
    }
}

/**
 * Returns the same instance when srcStream is already a MemoryStream, so no copy is made in that
 * case. Otherwise it preallocates the source length and copies from the current position.
 */
public static MemoryStream toMemoryStream(Stream srcStream) {

    MemoryStream memoryStream = TypeHelper.cast(srcStream, MemoryStream.class);
    if (memoryStream != null) {
        return memoryStream;
    }
    memoryStream = new MemoryStream((int) srcStream.getLength());
    copyStream(srcStream, memoryStream);
    return memoryStream;
}

/**
 * Rewinds to position 0 and fills a buffer sized to the stream length. Each read asks only for the
 * space that remains, and the loop stops when a read returns no bytes.
 */
public static byte[] readAllBytes(Stream srcStream) {
    if (srcStream == null) {
        throw new ArgumentNullException("srcStream");
    }

    byte[]

            buffer = new byte[(int) srcStream.getLength()];
    srcStream.setPosition(0L);
    int posRead = 0;
    while (true) {
        int num = srcStream.read(buffer, posRead, buffer.length - posRead);
        if (num <= 0) {
            break;
        }
        posRead += num;
    }

    return buffer;
}
/**
 * The input stream is disposed even if the copy throws, and targetStream is left open for the
 * caller.
 */
public static void copyResourceTo(String resourcePath, Stream targetStream) {
    Stream inputStream = FileHelper.openRead(resourcePath);
    try {
        copyStream(inputStream, targetStream);
    } finally {
        inputStream.dispose();
    }
}

public static byte[] readResourceBytes(String resourcePath) {
    Stream inputStream = FileHelper.openRead(resourcePath);
    try {
        return readAllBytes(inputStream);
    } finally {
        inputStream.dispose();
    }
}

/**
 * Sentinel "image not available" PNG resource.
 */
public static Stream getNoImageStream() {
    return EnvironmentUtil.loadResource("Aspose.Resources.NoImage.png");
}

/** Convenience wrapper around {@link #getNoImageStream()} that reads the whole PNG into a {@code byte[]}. */
public static byte[] getNoImageBytes() {
    // Disposes the resource stream after reading, including when reading fails.
    Stream s = getNoImageStream();
    try {
        return readAllBytes(s);
    } finally {
        s.dispose();
    }
}


/**
 * Construct DateTimeValue, falling back to MIN_VALUE on any failure.
 */
public static DateTimeValue createDateTime(int y, int m, int d, int h, int min, int s, int ms) {
    DateTimeValue value;
    try {
        value = new DateTimeValue(y, m, d, h, min, s, ms);
    } catch (Throwable e) {
        value = DateTimeValue.MIN_VALUE;
    }
    return value;
}

/** Construct Date from 100-ns ticks counted since 1601-01-01. */
public static Date ticksToDate(long tmp, String parameterName) {
    return DateTimeValue.toDate(toDotNetTicks(tmp, parameterName));
}

/**
 * Convert ticks since 1601-01-01 to a DateTimeValue (100ns since 1/1/0001).
 */
static DateTimeValue toDotNetTicks(long tmp, String parameterName) {
    // Negative input is rejected before the offset is added, so the exception names the caller's
    // parameter.
    if (tmp < 0) {
        throw new ArgumentOutOfRangeException(parameterName);
    }
    return new DateTimeValue(TICKS_OFFSET + tmp);
}

private static final long TICKS_OFFSET = 504911232000000000L;


public static long dateToTicks(Date d, String parameterName) {
    return dateTimeToTicks(DateTimeValue.fromDate(d), parameterName);
}

/**
 * Convert to 100-ns ticks counted since 1601-01-01.
 */
static long dateTimeToTicks(DateTimeValue d, String parameterName) {
    // Dates earlier than the offset give a negative difference, which is rejected.
    long tmp = d.getTicks() - TICKS_OFFSET;
    if (tmp < 0) {
        throw new ArgumentOutOfRangeException(parameterName);
    }
    return tmp;
}




public static boolean isNotNullOrEmpty(String target) {
    return target != null && !target.isEmpty();
}

/**
 * True only when every char is below 0x80; an empty string gives true.
 */
public static boolean isAscii(String target) {
    for (int index = 0; index < target.length(); index++) {
        if (target.charAt(index) >= 0x80) {
            return false;
        }
    }
    return true;
}

/**
 * Truncate 'value' to fit in 'length'.
 *
 * @param value  Original value
 * @param length length of returning value
 * @return If original value has shorter length than 'length', return original value.
 * Otherwise, return truncated value.
 */
public static String truncate(String value, int length) {
    // Only strings longer than both 3 and length are cut. The result keeps length-3 characters
    // plus "...", so it is exactly length long; for example, truncate("abcdefgh", 5) gives
    // "ab...".
    if (value != null && value.length() > 3 && value.length() > length) {
        value = StringFormatter.format("{0}...", new Object[]{StringFormatter.substring(value, 0, length - 3)});
    }
    return value;
}


public static String nullToEmpty(String target) {
    return target != null ? target : StringFormatter.EMPTY;
}

public static void requireNotEmpty(String target, String parameterName) {
    if (!isNotNullOrEmpty(target)) {
        ArgumentException e = new ArgumentException("The argument cannot be null or empty string.", parameterName);
        throw e;
    }
}

public static void requireNonNull(Object target, String parameterName) {
    if (target == null) {
        throw new ArgumentNullException(parameterName);
    }
}

/**
 * The bounds are inclusive at both ends.
 */
public static void checkRange(int num, int min, int max, String parameterName) {
    if (num >= min && num <= max) {
        return;
    }
    throw new ArgumentOutOfRangeException(parameterName,
            StringFormatter.format("Expected a value between {0} and {1}.", new Object[]{min, max}));

}

public static void checkPositive(int num, String parameterName) {
    if (num <= 0) {
        throw new ArgumentOutOfRangeException(parameterName, "Expected a positive value.");
    }
}

public static int roundToInt(double num) {
    return (int) MathUtil.round(num);
}

public static int truncateToInt(double num) {
    // Casting through long truncates toward zero, so -2.7 gives -2. A value beyond the int range
    // wraps instead of saturating: 3e9 becomes long 3000000000 and then int -1294967296.
    return (int) (long) num;
}

/**
 * With ignoreCase, both strings are upper-cased with String.toUpperCase before the plain substring
 * test.
 */
public static boolean containsOrdinal(String target, String keyword, boolean ignoreCase) {
    if (ignoreCase) {
        target = target.toUpperCase();
        keyword = keyword.toUpperCase();
    }
    return target.contains(keyword);
}

/**
 * Only the space character counts, unlike isAllWhitespace; an empty string gives true.
 */
public static boolean isAllSpaces(String str) {
    int size = str.length();
    for (int i = 0; i < size; i++) {
        char c = str.charAt(i);
        if (c != ' ') {
            return false;
        }
    }
    return true;
}

/**
 * Copies the builder's current contents into a new array of exactly its length.
 */
public static char[] toCharArray(TextBuilder textBuilder) {
    char[] ret = new char[textBuilder.getLength()];
    textBuilder.getChars(0, ret, 0, textBuilder.getLength());
    return ret;
}

public static boolean isAllWhitespace(String str) {
    for (int i = 0; i < str.length(); i++) {
        if (!CharacterUtils.isWhiteSpace(str.charAt(i))) {
            return false;
        }
    }

    return true;
}

public static boolean hasWhitespace(String str) {
    for (int i = 0; i < str.length(); i++) {
        if (CharacterUtils.isWhiteSpace(str.charAt(i))) {
            return true;
        }
    }
    return false;
}

/**
 * Maps '0'-'9' by subtracting '0', 'A'-'F' by subtracting 'A' and adding 10, and anything above
 * 'F' as lower case; for example, 'b' (98) gives 10+1=11. Callers should check isHexDigit first.
 */
public static int hexDigitValue(char c) {
    return (c > 57) ? (10 + ((c <= 70) ? (c - 65) : (c - 97))) : (c - 48);
}

public static boolean isHexDigit(char c) {
    return (((c >= 48) && (c <= 57)) || ((c >= 65) && (c <= 70))) || ((c >= 97) && (c <= 102));
}


private static boolean isDigit(char c) {
    return (c >= 48 && c <= 57);
}

/**
 * Accepts only ASCII '0'-'9'; an empty string gives true.
 */
public static boolean isAllDigits(String str) {
    for (int i = 0; i < str.length(); i++) {
        if (!isDigit(str.charAt(i))) {
            return false;
        }
    }

    return true;
}



public static boolean isAllHexDigits(String str) {
    for (int i = 0; i < str.length(); i++) {
        if (!isHexDigit(str.charAt(i))) {
            return false;
        }
    }

    return true;
}

/**
 * In reverse mode it starts at the last byte of the range and steps backward. For example, {0x12,
 * 0xAB} gives "12AB" forward and "AB12" reversed.
 */
public static String toHexString(byte[] arr, int start, int len, boolean reverse) {
    TextBuilder sb = new TextBuilder(len * 2);
    int step = reverse ? -1 : 1;
    if (reverse) {
        start += len - 1;
    }
    for (int i = 0; i < len; i++) {
        sb.append(byteToHexChars(arr[start]));
        start += step;
    }
    return sb.toString();
}

/**
 * Upper-case digits, so every hex string produced here is upper case.
 */
private static final char[] HEX_DIGITS = {
        '0', '1', '2', '3',
        '4', '5', '6', '7',
        '8', '9', 'A', 'B',
        'C', 'D', 'E', 'F',
};

public static char[] byteToHexChars(byte b) {
    // Masking with 0xff stops sign extension: (byte)0xAB becomes 171, giving high nibble 'A' and
    // low nibble 'B'.
    return new char[]{HEX_DIGITS[((b & 0xff) >> 4) & 0x0F], HEX_DIGITS[(b & 0xff) & 0x0F]};
}

public static String toHexString(byte[] arr) {
    return toHexString(arr, 0, arr.length, false);
}

/**
 * True when the string holds at least one character; false for null or "".
 */
public static boolean isNotEmpty(String s) {
    return s != null && s.length() != 0;
}

/**
 * Compares ignoring case through StringUtil.
 */
public static boolean equalsString(String str1, String str2) {
    return StringUtil.equalsIgnoreCase(str1, str2);
}

/**
 * Equal within tolerance on each axis, either directly or with one size rotated by 90 degrees.
 */
public static boolean sizesApproxEqual(SizeF sz1, SizeF sz2, double tolerance) {
    if (MathUtil.abs(sz1.getWidth() - sz2.getWidth()) <= tolerance
            && MathUtil.abs(sz1.getHeight() - sz2.getHeight()) <= tolerance) {
        return true;
    }
    // just try exchanging width and height
    return MathUtil.abs(sz1.getWidth() - sz2.getHeight()) <= tolerance
            && MathUtil.abs(sz1.getHeight() - sz2.getWidth()) <= tolerance;
}


public static boolean[] toBitArray(byte len) {
    int realLen = 8;
    boolean[] ret = new boolean[realLen];
    for (int i = 0; i < ret.length; i++) {
        // Shift binds tighter than &, so this tests bit i of the unsigned byte. Index 0 is the
        // least significant bit; for example, 5 gives true, false, true, then false for the rest.
        ret[i] = ((len & 0xff) & 1 << i) != 0;
    }
    return ret;
}


private static final char[] SEMICOLON_SEPARATOR = new char[]{';'};
private static final char[] COMMA_SEPARATOR = new char[]{','};

/**
 * Reverses the 4-, 2- and 2-byte groups in place in the array returned by toBytes; the remaining 8
 * bytes are unchanged.
 */
public static byte[] guidToBytes(GuidFormatter guid) { // swap byte order of the first three GUID fields
    byte[] res = guid.toBytes();
    ByteSwapper.reverse(res, 0, 4);
    ByteSwapper.reverse(res, 4, 2);
    ByteSwapper.reverse(res, 6, 2);
    return res;
}


/**
 * Returns ';' when the current list separator is ',', and ',' otherwise. The returned arrays are
 * shared static instances, so callers must not modify them.
 */
public static char[] getListSeparators() {

    switch (NumberFormatter.getListSeparator()) {
        case ',':
            return SEMICOLON_SEPARATOR;
        default:
            return COMMA_SEPARATOR;
    }
}


/**
 * Corners run top-left, top-right, bottom-right, bottom-left.
 */
public static PointF[] getCorners(RectangleF rect) {
    PointF[] points = new PointF[4];
    points[0] = new PointF(rect.getLeft(), rect.getTop());
    points[1] = new PointF(rect.getRight(), rect.getTop());
    points[2] = new PointF(rect.getRight(), rect.getBottom());
    points[3] = new PointF(rect.getLeft(), rect.getBottom());
    return points;
}


}
