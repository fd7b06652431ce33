/*
 * Converts between chars and bytes for a set of character encodings and hands out shared instances
 * by Windows code page number or by name. The encodings built here wrap a Java charset in
 * CharsetEncoding. getEncoding(int) returns a fixed constant for six numbers; for any other number
 * it maps the number to candidate charset names in charsetOf and caches one instance per code page
 * in BY_CODE_PAGE. getEncoding(String) resolves aliases, cp and windows- prefixes or any runtime
 * charset name, and sends names that codePageOf can number back through the code-page lookup. The
 * base class's overloads and aliases all reduce to the abstract count and fill methods. Decoders
 * from CharsetEncoding hold a partial byte sequence between calls; the stateless decoder and
 * encoder forward each call to their encoding.
 */
package com.aspose.drawing.internal.encoding3;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A character encoding: turns chars into bytes and back. Subclasses give the conversion; the
 * static members hand out the encodings by code page or name, backed by the Java runtime's
 * charsets.
 */
public abstract class ByteEncoder
{
    /**
     * Holds one shared encoding for each code page looked up outside the fixed constants.
     * putIfAbsent in getEncoding(int) keeps a single stored instance even when two threads build
     * one at the same moment.
     */
    private static final ConcurrentHashMap<Integer, ByteEncoder> BY_CODE_PAGE = new ConcurrentHashMap<>();

    /**
     * These fixed instances are returned directly by the getters and by the switches in both
     * getEncoding methods, so they never enter BY_CODE_PAGE. UTF8 and UTF8_NO_BOM share code page
     * 65001 and the same charset and differ only in preamble, so CharsetEncoding.equals treats
     * them as unequal; getEncoding(65001) yields the one with a preamble.
     */
    private static final ByteEncoder ASCII = new CharsetEncoding(20127, StandardCharsets.US_ASCII, null);
    private static final ByteEncoder UTF8 = new CharsetEncoding(65001, StandardCharsets.UTF_8, new byte[] {-17, -69, -65});
    private static final ByteEncoder UTF8_NO_BOM = new CharsetEncoding(65001, StandardCharsets.UTF_8, null);
    private static final ByteEncoder UNICODE = new CharsetEncoding(1200, StandardCharsets.UTF_16LE, new byte[] {-1, -2});
    private static final ByteEncoder BIG_ENDIAN_UNICODE = new CharsetEncoding(1201, StandardCharsets.UTF_16BE, new byte[] {-2, -1});
    private static final ByteEncoder LATIN1 = new Latin1Encoding();
    /**
     * Code page 0 in getEncoding(int) and the name windows-1252 both return this instance.
     */
    private static final ByteEncoder DEFAULT = new CharsetEncoding(1252, Charset.forName("windows-1252"), null);

    /**
     * Both are set to the constructor's code page. The base class's getCodePage, equals and
     * hashCode read only encodingCodePage.
     */
    protected int encodingCodePage;
    protected int windowsCodePage;
    /**
     * CharsetEncoding fills these from the lowercased charset name. getName returns webName, so it
     * stays null for a subclass that never sets it.
     */
    protected String headerName;
    protected String bodyName;
    protected String webName;
    protected String encodingName;
    protected boolean isBrowserDisplay;
    protected boolean isBrowserSave;
    protected boolean isMailNewsDisplay;
    protected boolean isMailNewsSave;
    /**
     * Start as the standard safe fallbacks and change only through setFallbacks, which skips null
     * arguments.
     */
    private EncoderFallback encoderFallback;
    private DecoderFallback decoderFallback;

    protected ByteEncoder()
    {
        this(0);
    }

    protected ByteEncoder(int codePage)
    {
        encodingCodePage = codePage;
        windowsCodePage = codePage;
        encoderFallback = EncoderFallback.getStandardSafeFallback();
        decoderFallback = DecoderFallback.getStandardSafeFallback();
    }

    /**
     * @return the number of bytes that encoding the chars gives.
     */
    public abstract int getByteCount(char[] chars, int index, int count);

    /**
     * Encodes chars into the byte array.
     *
     * @return the number of bytes written.
     */
    public abstract int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex);

    /**
     * @return the number of chars that decoding the bytes gives.
     */
    public abstract int getCharCount(byte[] bytes, int index, int count);

    /**
     * Decodes bytes into the char array.
     *
     * @return the number of chars written.
     */
    public abstract int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex);

    /**
     * @return the most bytes that encoding the number of chars may give.
     */
    public abstract int getMaxByteCount(int charCount);

    /**
     * @return the most chars that decoding the number of bytes may give.
     */
    public abstract int getMaxCharCount(int byteCount);

    public int getByteCount(char[] chars)
    {
        if (chars == null)
        {
            throw new ArgumentNullException("chars");
        }
        return getByteCount(chars, 0, chars.length);
    }

    public int getByteCount(String s)
    {
        if (s == null)
        {
            throw new ArgumentNullException("s");
        }
        // toCharArray gives an array exactly s.length() long, so the whole-array range passed on
        // is always in bounds.
        return getByteCount(s.toCharArray(), 0, s.length());
    }

    /**
     * Sizes the array with a getByteCount pass, fills it with a second pass, and trims when fewer
     * bytes were written than counted; when count and fill agree, the array comes back untouched.
     * CharsetEncoding overrides this to encode only once.
     */
    public byte[] getBytes(char[] chars, int index, int count)
    {
        byte[] bytes = new byte[getByteCount(chars, index, count)];
        int written = getBytes(chars, index, count, bytes, 0);
        return written == bytes.length ? bytes : java.util.Arrays.copyOf(bytes, written);
    }

    public byte[] getBytes(char[] chars)
    {
        if (chars == null)
        {
            throw new ArgumentNullException("chars");
        }
        return getBytes(chars, 0, chars.length);
    }

    public byte[] getBytes(String s)
    {
        if (s == null)
        {
            throw new ArgumentNullException("s");
        }
        return getBytes(s.toCharArray());
    }

    public int getBytes(String s, int charIndex, int charCount, byte[] bytes, int byteIndex)
    {
        if (s == null)
        {
            throw new ArgumentNullException("s");
        }
        // Checks the range against the string before slicing, so substring never throws its own
        // exception. The subtraction form cannot overflow; charIndex 2 with charCount 3 on a
        // four-char string fails because 2 > 4 - 3.
        if (charIndex < 0 || charCount < 0 || charIndex > s.length() - charCount)
        {
            throw new ArgumentOutOfRangeException(charIndex < 0 ? "charIndex" : "charCount");
        }
        // The slice is its own array starting at 0, so index 0 with the same count covers exactly
        // the requested chars.
        return getBytes(s.substring(charIndex, charIndex + charCount).toCharArray(), 0, charCount, bytes, byteIndex);
    }

    public int getCharCount(byte[] bytes)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }
        return getCharCount(bytes, 0, bytes.length);
    }

    /**
     * Uses the same count, fill and trim pattern as getBytes(char[], int, int), on the decoding
     * side. CharsetEncoding overrides getString so that it decodes only once.
     */
    public char[] getChars(byte[] bytes, int index, int count)
    {
        char[] chars = new char[getCharCount(bytes, index, count)];
        int written = getChars(bytes, index, count, chars, 0);
        return written == chars.length ? chars : java.util.Arrays.copyOf(chars, written);
    }

    public char[] getChars(byte[] bytes)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }
        return getChars(bytes, 0, bytes.length);
    }

    public String getString(byte[] bytes, int index, int count)
    {
        return new String(getChars(bytes, index, count));
    }

    public String getString(byte[] bytes)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }
        return getString(bytes, 0, bytes.length);
    }

    /**
     * The same as {@link #getBytes(String)}.
     */
    public byte[] encode(String s)
    {
        return getBytes(s);
    }

    /**
     * The same as {@link #getString(byte[])}.
     */
    public String decode(byte[] bytes)
    {
        return getString(bytes);
    }

    /**
     * The same as {@link #getString(byte[], int, int)}.
     */
    public String decode(byte[] bytes, int index, int count)
    {
        return getString(bytes, index, count);
    }

    /**
     * The same as {@link #getBytes(String)}.
     */
    public byte[] toBytes(String s)
    {
        return getBytes(s);
    }

    /**
     * The same as {@link #getString(byte[], int, int)}.
     */
    public String toText(byte[] bytes, int index, int count)
    {
        return getString(bytes, index, count);
    }

    /**
     * @return the bytes that mark the start of text in this encoding; none by default.
     */
    public byte[] getPreamble()
    {
        // Returns a new empty array on each call, so no array is shared between callers.
        return new byte[0];
    }

    /**
     * @return a decoder that keeps the state of a partly read sequence between calls.
     */
    public Decoder getDecoder()
    {
        // This decoder holds nothing between calls. CharsetEncoding overrides this method with a
        // decoder that keeps partial byte sequences.
        return new StatelessDecoder(this);
    }

    /**
     * @return an encoder that converts chars to bytes in this encoding.
     */
    public Encoder2 getEncoder()
    {
        // CharsetEncoding does not override this, so its encoders also forward each call straight
        // to the encoding with no carried state.
        return new StatelessEncoder(this);
    }

    public int getCodePage()
    {
        return encodingCodePage;
    }

    /**
     * @return the encoding's name, its web name.
     */
    public String getName()
    {
        return webName;
    }

    public EncoderFallback getEncoderFallback()
    {
        return encoderFallback;
    }

    public DecoderFallback getDecoderFallback()
    {
        return decoderFallback;
    }

    /**
     * Sets both fallbacks; a {@code null} leaves that one as it was.
     */
    protected void setFallbacks(EncoderFallback encoder, DecoderFallback decoder)
    {
        if (encoder != null)
        {
            encoderFallback = encoder;
        }
        if (decoder != null)
        {
            decoderFallback = decoder;
        }
    }

    @Override
    public boolean equals(Object value)
    {
        // Equal only for the exact same class and code page, so a subclass instance never equals
        // an instance of another class with the same number. CharsetEncoding replaces this with a
        // charset-and-preamble test.
        return value instanceof ByteEncoder && ((ByteEncoder) value).encodingCodePage == encodingCodePage
                && value.getClass() == getClass();
    }

    @Override
    public int hashCode()
    {
        // Agrees with equals, because equal objects share encodingCodePage.
        return encodingCodePage;
    }

    /**
     * @return the message for a resource key; the keys name their messages, so the key is the
     *     message.
     */
    protected static String getResourceString(String key)
    {
        return key;
    }

    /**
     * Converts bytes from one encoding to another.
     */
    public static byte[] convert(ByteEncoder srcEncoding, ByteEncoder dstEncoding, byte[] bytes)
    {
        if (bytes == null)
        {
            throw new ArgumentNullException("bytes");
        }
        return convert(srcEncoding, dstEncoding, bytes, 0, bytes.length);
    }

    /**
     * Converts a range of bytes from one encoding to another.
     */
    public static byte[] convert(ByteEncoder srcEncoding, ByteEncoder dstEncoding, byte[] bytes, int index, int count)
    {
        if (srcEncoding == null)
        {
            throw new ArgumentNullException("srcEncoding");
        }
        if (dstEncoding == null)
        {
            throw new ArgumentNullException("dstEncoding");
        }
        // Decodes the range with the source encoding, then encodes the resulting chars with the
        // destination, so each side applies its own replacement rules. With CharsetEncodings on
        // both sides, bad source bytes become U+FFFD and chars the destination can't map become
        // '?'. The range check on index and count happens in the source's getChars.
        return dstEncoding.getBytes(srcEncoding.getChars(bytes, index, count));
    }

    /**
     * @return US-ASCII.
     */
    public static ByteEncoder getASCII()
    {
        return ASCII;
    }

    public static ByteEncoder getAscii()
    {
        return ASCII;
    }

    public static ByteEncoder getAsciiEncoding()
    {
        return ASCII;
    }

    /**
     * @return US-ASCII, the encoding of the tags, signatures and keywords of the file formats.
     */
    public static ByteEncoder getInstance()
    {
        return ASCII;
    }

    /**
     * @return UTF-8; its preamble is the byte order mark.
     */
    public static ByteEncoder getUTF8()
    {
        return UTF8;
    }

    public static ByteEncoder getUtf8()
    {
        return UTF8;
    }

    /**
     * @return UTF-16 little-endian; its preamble is the byte order mark.
     */
    public static ByteEncoder getUnicode()
    {
        return UNICODE;
    }

    public static ByteEncoder getUnicodeEncoder()
    {
        return UNICODE;
    }

    public static ByteEncoder unicode()
    {
        return UNICODE;
    }

    public static ByteEncoder getUtf16LE()
    {
        return UNICODE;
    }

    /**
     * @return UTF-16 big-endian.
     */
    public static ByteEncoder getBigEndianUnicode()
    {
        return BIG_ENDIAN_UNICODE;
    }

    public static ByteEncoder getUtf16BE()
    {
        return BIG_ENDIAN_UNICODE;
    }

    /**
     * @return UTF-7.
     */
    public static ByteEncoder getUtf7()
    {
        // Code page 65000 has no constant, so this goes through charsetOf and BY_CODE_PAGE. It
        // throws NotSupportedException when the runtime supports neither utf-7 nor x-utf-7.
        return getEncoding(65000);
    }

    /**
     * @return ISO-8859-1, one byte a char; other chars become a Latin-1 char that looks like them.
     */
    public static ByteEncoder getSingleByteEncoding()
    {
        return LATIN1;
    }

    /**
     * @return the system ANSI code page, Windows-1252.
     */
    public static ByteEncoder getDefault()
    {
        return DEFAULT;
    }

    public static ByteEncoder getDefaultEncoder()
    {
        return DEFAULT;
    }

    public static ByteEncoder ansi()
    {
        return DEFAULT;
    }

    public static ByteEncoder getEncoding()
    {
        return DEFAULT;
    }

    /**
     * @return UTF-8 without a byte order mark, the encoding of text readers and writers when none
     *     is given.
     */
    public static ByteEncoder getDefaultEncoding()
    {
        return UTF8_NO_BOM;
    }

    public static ByteEncoder getDefaultReadEncoding()
    {
        return UTF8_NO_BOM;
    }

    public static ByteEncoder getDefaultWriteEncoding()
    {
        return UTF8_NO_BOM;
    }

    /**
     * @param codePage The code page number, such as 1252 or 65001.
     * @return the encoding of the code page.
     */
    public static ByteEncoder getEncoding(int codePage)
    {
        // The fixed constants are matched before the range test and the cache, so these six
        // numbers always return the same shared objects.
        switch (codePage)
        {
            case 0:
                return DEFAULT;
            case 1200:
                return UNICODE;
            case 1201:
                return BIG_ENDIAN_UNICODE;
            case 20127:
                return ASCII;
            case 28591:
                return LATIN1;
            case 65001:
                return UTF8;
            default:
                break;
        }
        // Reached only for numbers outside the switch. For example, 70000 is rejected here, while
        // 1251 moves on to the cache.
        if (codePage < 0 || codePage > 65535)
        {
            throw new ArgumentOutOfRangeException("codepage", "Valid values are between 0 and 65535, inclusive.");
        }
        // On a miss, a new CharsetEncoding without a preamble is built and published with
        // putIfAbsent. If another thread stored one first, this instance is dropped and the stored
        // one is returned, so all callers for a code page share one object.
        ByteEncoder encoding = BY_CODE_PAGE.get(codePage);
        if (encoding == null)
        {
            Charset charset = charsetOf(codePage);
            if (charset == null)
            {
                // The runtime supports none of the candidate names. The miss is not cached, so
                // each later call for this number repeats the lookup.
                throw new NotSupportedException("No data is available for encoding " + codePage + ".");
            }
            encoding = new CharsetEncoding(codePage, charset, null);
            ByteEncoder previous = BY_CODE_PAGE.putIfAbsent(codePage, encoding);
            if (previous != null)
            {
                encoding = previous;
            }
        }
        return encoding;
    }

    /**
     * @param name The name of the encoding, such as "utf-8", "us-ascii" or "big5".
     * @return the encoding of that name.
     */
    public static ByteEncoder getEncoding(String name)
    {
        if (name == null)
        {
            throw new ArgumentNullException("name");
        }
        // Trimmed and lowercased with the root locale, so matching does not depend on the default
        // locale; " UTF-8 " and "utf-8" reach the same case.
        String key = name.trim().toLowerCase(Locale.ROOT);
        switch (key)
        {
            case "utf-8":
            case "utf8":
                return UTF8;
            // "utf-16" maps here to little-endian with a byte order mark preamble, not to Java's
            // own UTF-16 charset.
            case "utf-16":
            case "utf-16le":
            case "unicode":
                return UNICODE;
            case "utf-16be":
            case "unicodefffe":
                return BIG_ENDIAN_UNICODE;
            case "us-ascii":
            case "ascii":
                return ASCII;
            case "iso-8859-1":
            case "latin1":
                return LATIN1;
            case "windows-1252":
                return DEFAULT;
            default:
                break;
        }
        // For "cp1251", the index of 'p' is 1, so the digits are "1251"; for "windows-874", the
        // index of '-' is 7, giving "874". A tail that is not a plain integer, such as in
        // "windows-31j", parses to null and falls through to the charset lookup.
        Integer codePage = key.startsWith("cp") || key.startsWith("windows-")
                ? parseCodePage(key.substring(key.indexOf(key.startsWith("cp") ? 'p' : '-') + 1))
                : null;
        if (codePage != null)
        {
            // Routed through getEncoding(int), so "cp1252" yields a cached CharsetEncoding that is
            // a different object from DEFAULT but equal to it, since both wrap windows-1252 with
            // no preamble. A number above 65535, such as in "cp99999", ends in
            // ArgumentOutOfRangeException.
            return getEncoding(codePage);
        }
        try
        {
            // Any other name the runtime accepts is resolved through the charset's canonical name.
            // "windows-31j" gives a charset that codePageOf maps to 932, which is then served from
            // the code-page cache. A charset with no known number gets a fresh, uncached instance
            // with code page 0, so getCodePage reports 0 for it.
            Charset charset = Charset.forName(key);
            int number = codePageOf(charset);
            return number != 0 ? getEncoding(number) : new CharsetEncoding(0, charset, null);
        }
        catch (IllegalArgumentException e)
        {
            // Charset.forName signals both illegal and unsupported names with
            // IllegalArgumentException subclasses; either one is reported as an ArgumentException
            // naming the parameter.
            throw new ArgumentException("'" + name + "' is not a supported encoding name.", "name");
        }
    }

    public static ByteEncoder forName(String name)
    {
        return getEncoding(name);
    }

    public static ByteEncoder fromName(String name)
    {
        return getEncoding(name);
    }

    public static ByteEncoder forCodePage(int codePage)
    {
        return getEncoding(codePage);
    }

    public static ByteEncoder fromId(int codePage)
    {
        return getEncoding(codePage);
    }

    private static Integer parseCodePage(String digits)
    {
        try
        {
            return Integer.valueOf(digits);
        }
        catch (NumberFormatException e)
        {
            // Returns null instead of throwing for a tail that is not a plain integer, so each
            // caller can test the result.
            return null;
        }
    }

    /**
     * The Java charset of a Windows code page, or {@code null} if the runtime has none.
     */
    private static Charset charsetOf(int codePage)
    {
        // Holds candidate names, tried in order; the first one the runtime supports wins.
        String[] names;
        switch (codePage)
        {
            case 932:
                names = new String[] {"windows-31j", "shift_jis"};
                break;
            case 936:
                names = new String[] {"gbk"};
                break;
            case 949:
                names = new String[] {"x-windows-949", "euc-kr"};
                break;
            case 950:
                names = new String[] {"x-windows-950", "big5"};
                break;
            case 12000:
                names = new String[] {"utf-32le"};
                break;
            case 12001:
                names = new String[] {"utf-32be"};
                break;
            case 20932:
                names = new String[] {"euc-jp"};
                break;
            case 50220:
                names = new String[] {"iso-2022-jp"};
                break;
            case 51949:
                names = new String[] {"euc-kr"};
                break;
            case 54936:
                names = new String[] {"gb18030"};
                break;
            case 65000:
                names = new String[] {"utf-7", "x-utf-7"};
                break;
            // Listed before the default range, so 10000 uses the x-MacRoman name instead of the
            // x-mac- pattern below.
            case 10000:
                names = new String[] {"x-MacRoman"};
                break;
            default:
                // ISO-8859 code pages start at 28591, so 28595 becomes "iso-8859-5". codePageOf
                // reverses this by adding the part number to 28590.
                if (codePage >= 28591 && codePage <= 28605)
                {
                    names = new String[] {"iso-8859-" + (codePage - 28590)};
                }
                else if (codePage >= 10000 && codePage < 11000)
                {
                    names = new String[] {"x-mac-" + codePage};
                }
                else
                {
                    // Any other number tries four naming styles; 1251 tries windows-1251, then
                    // cp1251, ibm1251 and x-ibm1251.
                    names = new String[] {"windows-" + codePage, "cp" + codePage, "ibm" + codePage, "x-ibm" + codePage};
                }
                break;
        }
        for (String n : names)
        {
            try
            {
                // isSupported throws for names with illegal syntax. The catch below handles that,
                // so the next candidate is still tried.
                if (Charset.isSupported(n))
                {
                    return Charset.forName(n);
                }
            }
            catch (IllegalArgumentException e)
            {
                // an illegal name: try the next one
            }
        }
        return null;
    }

    private static int codePageOf(Charset charset)
    {
        // Does the reverse of charsetOf, working on canonical charset names. It returns 0 when no
        // number is known, and getEncoding(String) reads 0 as "no code page".
        String name = charset.name().toLowerCase(Locale.ROOT);
        // The tail is parsed twice, the first time only to check that it is numeric, so
        // "windows-31j" skips ahead to the table below.
        if (name.startsWith("windows-") && parseCodePage(name.substring(8)) != null)
        {
            return parseCodePage(name.substring(8));
        }
        Integer part = name.startsWith("iso-8859-") ? parseCodePage(name.substring(9)) : null;
        // Parts 1 to 15 map to 28591 through 28605, the same span that charsetOf builds names for.
        if (part != null && part >= 1 && part <= 15)
        {
            return 28590 + part;
        }
        switch (name)
        {
            case "big5":
            case "x-windows-950":
                return 950;
            case "shift_jis":
            case "windows-31j":
                return 932;
            case "gbk":
            case "gb2312":
                return 936;
            case "euc-kr":
                return 51949;
            case "euc-jp":
                return 20932;
            case "gb18030":
                return 54936;
            case "utf-32":
            case "utf-32le":
                return 12000;
            case "utf-32be":
                return 12001;
            default:
                return 0;
        }
    }

    /**
     * An encoding backed by a Java charset. Unmappable chars become '?' and malformed bytes become
     * U+FFFD, as with the standard replacement fallbacks.
     */
    private static final class CharsetEncoding extends ByteEncoder
    {
        /**
         * The wrapped charset does all conversion. Each operation builds a fresh encoder or
         * decoder from it, so no coder state is shared between calls.
         */
        private final Charset charset;
        private final byte[] preamble;
        /**
         * Read once from throwaway coders; getMaxByteCount and getMaxCharCount use them.
         */
        private final float maxBytesPerChar;
        private final float maxCharsPerByte;

        CharsetEncoding(int codePage, Charset charset, byte[] preamble)
        {
            super(codePage);
            this.charset = charset;
            // A null preamble becomes an empty array, so getPreamble and equals need no null
            // checks.
            this.preamble = preamble == null ? new byte[0] : preamble;
            this.maxBytesPerChar = charset.newEncoder().maxBytesPerChar();
            this.maxCharsPerByte = charset.newDecoder().maxCharsPerByte();
            String name = charset.name().toLowerCase(Locale.ROOT);
            headerName = name;
            bodyName = name;
            webName = name;
            encodingName = charset.displayName(Locale.ROOT);
        }

        @Override
        public int getByteCount(char[] chars, int index, int count)
        {
            // Counts by encoding the whole range, so counting costs a full encode, and getBytes
            // encodes again.
            return encode(chars, index, count).remaining();
        }

        @Override
        public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
        {
            if (bytes == null)
            {
                throw new ArgumentNullException("bytes");
            }
            ByteBuffer encoded = encode(chars, charIndex, charCount);
            int length = encoded.remaining();
            // The length is known only after encoding, so the fit check comes after the work. Five
            // encoded bytes at byteIndex 8 into a 12-byte array fail because 8 > 12 - 5, and
            // nothing is copied.
            if (byteIndex < 0 || byteIndex > bytes.length - length)
            {
                throw new ArgumentException("The output byte buffer is too small to contain the encoded data.", "bytes");
            }
            encoded.get(bytes, byteIndex, length);
            return length;
        }

        @Override
        public byte[] getBytes(char[] chars, int index, int count)
        {
            // Encodes once and copies out exactly that many bytes, skipping the base class's
            // count-then-fill passes.
            ByteBuffer encoded = encode(chars, index, count);
            byte[] bytes = new byte[encoded.remaining()];
            encoded.get(bytes);
            return bytes;
        }

        @Override
        public int getCharCount(byte[] bytes, int index, int count)
        {
            // Counts by decoding the whole range, so counting costs a full decode.
            return decode(bytes, index, count, true).remaining();
        }

        @Override
        public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
        {
            if (chars == null)
            {
                throw new ArgumentNullException("chars");
            }
            CharBuffer decoded = decode(bytes, byteIndex, byteCount, true);
            int length = decoded.remaining();
            // Applies the same after-the-fact fit check as getBytes, here against the char array.
            if (charIndex < 0 || charIndex > chars.length - length)
            {
                throw new ArgumentException("The output char buffer is too small to contain the decoded characters.", "chars");
            }
            decoded.get(chars, charIndex, length);
            return length;
        }

        @Override
        public String getString(byte[] bytes, int index, int count)
        {
            // Builds the string directly from the decoded buffer, skipping the intermediate char
            // array of the base version.
            return decode(bytes, index, count, true).toString();
        }

        @Override
        public int getMaxByteCount(int charCount)
        {
            if (charCount < 0)
            {
                throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
            }
            // Allows one char beyond the count, then rounds up. With maxBytesPerChar 2.0, 10 chars
            // give ceil(11 * 2.0) = 22.
            return (int) Math.ceil((charCount + 1) * (double) maxBytesPerChar);
        }

        @Override
        public int getMaxCharCount(int byteCount)
        {
            if (byteCount < 0)
            {
                throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
            }
            // The factor is at least 1, so the bound is never below byteCount + 1. With
            // maxCharsPerByte 0.5, 6 bytes still give 7.
            return (int) Math.ceil((byteCount + 1) * (double) Math.max(1f, maxCharsPerByte));
        }

        @Override
        public byte[] getPreamble()
        {
            // Returns a copy, so callers can't change the preamble stored in a shared constant.
            return preamble.clone();
        }

        @Override
        public Decoder getDecoder()
        {
            // Creates a new adapter on each call, so each decoder keeps its own pending bytes.
            return new CharsetDecoderAdapter(charset.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE));
        }

        @Override
        public boolean equals(Object value)
        {
            // Compares charset and preamble but not code page, so instances made under different
            // numbers for one charset are equal. hashCode uses only the charset, which equal
            // objects share.
            return value instanceof CharsetEncoding && ((CharsetEncoding) value).charset.equals(charset)
                    && java.util.Arrays.equals(((CharsetEncoding) value).preamble, preamble);
        }

        @Override
        public int hashCode()
        {
            return charset.hashCode();
        }

        private ByteBuffer encode(char[] chars, int index, int count)
        {
            checkRange(chars, index, count);
            CharsetEncoder encoder = charset.newEncoder()
                    .onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE);
            // '?' replaces unmappable chars only when the charset can encode it; otherwise the
            // encoder's default replacement stays.
            if (encoder.canEncode('?'))
            {
                encoder.replaceWith("?".getBytes(charset));
            }
            try
            {
                // This convenience encode treats the range as complete input and flushes. It
                // returns a buffer ready for reading, whose remaining count is the encoded length.
                return encoder.encode(CharBuffer.wrap(chars, index, count));
            }
            catch (java.nio.charset.CharacterCodingException e)
            {
                // Any coding exception that still escapes is rethrown as ArgumentException with
                // the same message.
                throw new ArgumentException(e.getMessage());
            }
        }

        private CharBuffer decode(byte[] bytes, int index, int count, boolean flush)
        {
            if (bytes == null)
            {
                throw new ArgumentNullException("bytes");
            }
            // Uses the same subtraction-form range test as checkRange, so index plus count is
            // never computed and cannot overflow.
            if (index < 0 || count < 0 || index > bytes.length - count)
            {
                throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count");
            }
            CharsetDecoder decoder = charset.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE);
            try
            {
                return decoder.decode(ByteBuffer.wrap(bytes, index, count));
            }
            catch (java.nio.charset.CharacterCodingException e)
            {
                throw new ArgumentException(e.getMessage());
            }
        }

        private static void checkRange(char[] chars, int index, int count)
        {
            if (chars == null)
            {
                throw new ArgumentNullException("chars");
            }
            if (index < 0 || count < 0 || index > chars.length - count)
            {
                throw new ArgumentOutOfRangeException(index < 0 ? "index" : "count");
            }
        }
    }

    /**
     * A decoder over a Java charset decoder, keeping a partly read sequence until more bytes come.
     */
    private static final class CharsetDecoderAdapter extends Decoder
    {
        private final CharsetDecoder decoder;
        /**
         * Holds bytes left undecoded after the last non-flushing call, such as the start of a
         * multi-byte sequence. They go in front of the next call's input.
         */
        private ByteBuffer pending = ByteBuffer.allocate(0);

        CharsetDecoderAdapter(CharsetDecoder decoder)
        {
            this.decoder = decoder;
        }

        @Override
        public int getChars(byte[] bytes, int byteIndex, int byteCount, boolean flush)
        {
            // This counting pass sizes scratch from held plus new bytes, at least one char per
            // byte and two spare slots. It decodes a duplicate of pending with a fresh decoder,
            // and keep is false, so the adapter's own decoder and pending bytes stay unchanged.
            char[] scratch = new char[(int) Math.ceil((byteCount + pending.remaining() + 1) * (double) Math.max(1f, decoder.maxCharsPerByte())) + 2];
            ByteBuffer saved = pending.duplicate();
            CharsetDecoder probe = decoder.charset().newDecoder()
                    .onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE);
            return run(probe, saved, bytes, byteIndex, byteCount, scratch, 0, flush, false);
        }

        @Override
        public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
        {
            return run(decoder, pending, bytes, byteIndex, byteCount, chars, charIndex, flush, true);
        }

        @Override
        public void reset()
        {
            // Drops held bytes as well as decoder state, so the next call starts a new sequence.
            decoder.reset();
            pending = ByteBuffer.allocate(0);
        }

        private int run(CharsetDecoder target, ByteBuffer held, byte[] bytes, int byteIndex, int byteCount,
                        char[] chars, int charIndex, boolean flush, boolean keep)
        {
            if (bytes == null)
            {
                throw new ArgumentNullException("bytes");
            }
            if (chars == null)
            {
                throw new ArgumentNullException("chars");
            }
            if (byteIndex < 0 || byteCount < 0 || byteIndex > bytes.length - byteCount)
            {
                throw new ArgumentOutOfRangeException(byteIndex < 0 ? "byteIndex" : "byteCount");
            }
            // Rebuilds the input on each call: held bytes first, then the new range, flipped for
            // reading. A three-byte sequence sent as two bytes then one decodes to nothing and
            // holds both bytes on the first call, then yields one char on the second.
            ByteBuffer input = ByteBuffer.allocate(held.remaining() + byteCount);
            input.put(held.duplicate()).put(bytes, byteIndex, byteCount).flip();
            // Output may use the whole rest of the array from charIndex. The return value counts
            // only what was written.
            CharBuffer output = CharBuffer.wrap(chars, charIndex, chars.length - charIndex);
            CoderResult result = target.decode(input, output, flush);
            if (result.isOverflow())
            {
                // Thrown before pending is touched, so the held bytes stay as they were before the
                // call.
                throw new ArgumentException("The output char buffer is too small to contain the decoded characters.", "chars");
            }
            // With flush, the decoder is told the input ends, then flushed and reset, so the next
            // call starts with a clean decoder.
            if (flush)
            {
                target.flush(output);
                target.reset();
            }
            // Only the filling path stores what remains, which keeps a trailing partial sequence
            // for the next call.
            if (keep)
            {
                ByteBuffer rest = ByteBuffer.allocate(input.remaining());
                rest.put(input).flip();
                pending = rest;
            }
            return output.position() - charIndex;
        }
    }

    /**
     * The decoder of an encoding that keeps no state between calls.
     */
    private static final class StatelessDecoder extends Decoder
    {
        private final ByteEncoder encoding;

        StatelessDecoder(ByteEncoder encoding)
        {
            this.encoding = encoding;
        }

        @Override
        public int getChars(byte[] bytes, int byteIndex, int byteCount, boolean flush)
        {
            // Returns the count only. flush is ignored because nothing is carried between calls,
            // so each call's bytes are decoded on their own.
            return encoding.getCharCount(bytes, byteIndex, byteCount);
        }

        @Override
        public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, boolean flush)
        {
            return encoding.getChars(bytes, byteIndex, byteCount, chars, charIndex);
        }
    }

    /**
     * The encoder of an encoding that keeps no state between calls.
     */
    private static final class StatelessEncoder extends Encoder2
    {
        private final ByteEncoder encoding;

        StatelessEncoder(ByteEncoder encoding)
        {
            this.encoding = encoding;
        }

        @Override
        public int encode(char[] chars, int charIndex, int charCount, boolean flush)
        {
            // Counts without writing; flush has no effect here because the encoder holds no state.
            return encoding.getByteCount(chars, charIndex, charCount);
        }

        @Override
        public int encode(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush)
        {
            return encoding.getBytes(chars, charIndex, charCount, bytes, byteIndex);
        }
    }
}
