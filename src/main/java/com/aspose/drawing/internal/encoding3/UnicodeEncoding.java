/*
 * Converts between Java chars and UTF-16 bytes in little- or big-endian order, fixed at
 * construction, and can return a byte order mark as the preamble. Byte counts are always two per
 * char, so sizing needs no encoding pass. Actual conversion and char counting create a fresh
 * Utf16Encoder or Utf16Decoder on every call, using the instance's byte order and fallbacks, so no
 * state carries from one call to the next. getEncoder and getDecoder return wrapper objects that
 * hold their own encoder or decoder for callers that feed data in pieces.
 */
package com.aspose.drawing.internal.encoding3;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.Text.DecoderExceptionFallback;
import com.aspose.drawing.internal.decoding2.DelegatingDecoder;
import com.aspose.drawing.internal.decoding2.Utf16Decoder;
import com.aspose.drawing.internal.jg.Utf16Encoder;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Represents a UTF-16 encoding of Java Strings.
 *
 */
@SerializableAttribute
public class UnicodeEncoding extends ByteEncoder
{

    /**
     * Code pages for little-endian (1200) and big-endian (1201) UTF-16; the constructor passes the
     * same numbers as literals.
     */
    final static int unicodeCodePage = 1200;
    final static int bigEndianCodePage = 1201;

    /**
     * Selects the byte order for every encoder and decoder this instance creates, and for the
     * preamble.
     */
    private boolean bigEndian;
    /**
     * When false, getPreamble returns an empty array instead of the two-byte mark.
     */
    private boolean emitByteOrderMark;

    /**
     * Chains to little-endian with a byte order mark and replacement on invalid bytes.
     */
    public UnicodeEncoding()
    {
        this(false, true);
        this.bigEndian = false;
        this.emitByteOrderMark = true;
    }
    
    public UnicodeEncoding(boolean bigEndian, boolean byteOrderMark)
    {
        this(bigEndian, byteOrderMark, false);
    }

    /**
     * throwOnInvalidBytes only picks the decoder fallback: an exception fallback, or replacement
     * of bad input with U+FFFD; the encoder fallback is passed as null either way.
     */
    public UnicodeEncoding(boolean bigEndian, boolean byteOrderMark, boolean throwOnInvalidBytes)
    {
        super(bigEndian? 1201 : 1200);
        if (throwOnInvalidBytes)
            setFallbacks(null, new DecoderExceptionFallback());
        else
            setFallbacks(null, new DecoderReplacementFallback("\ufffd"));
        this.bigEndian = bigEndian;
        this.emitByteOrderMark = byteOrderMark;
        // Only the names and the browser-display flag depend on byte order; windowsCodePage is
        // 1200 for both.
        if (bigEndian)
        {
            bodyName = "unicodeFFFE";
            encodingName = "Unicode (Big-Endian)";
            headerName = "unicodeFFFE";
            isBrowserDisplay = false;
            webName = "unicodeFFFE";
        }
        else
        {
            bodyName = "utf-16";
            encodingName = "Unicode";
            headerName =  "utf-16";
            isBrowserDisplay = true;
            webName = "utf-16";
        }
        windowsCodePage = 1200;
    }

    /**
     * Validates the range, then ignores the content: every char, including each half of a
     * surrogate pair, costs two bytes, so index 2 and count 5 gives 10.
     */
    @Override
    public int getByteCount(char[] s, int index, int count)
    {
        if (s == null)
            throw new ArgumentNullException("chars");
        if (index < 0 || index > s.length)
            throw new ArgumentOutOfRangeException("index", getResourceString("ArgRange_Array"));
        if (count < 0 || count > s.length - index)
            throw new ArgumentOutOfRangeException("count", getResourceString("ArgRange_Array"));
        return this.getByteCountForChars(count);
    }

    @Override
    public int getByteCount(String s)
    {
        if (s == null)
            throw new ArgumentNullException("s");
        return this.getByteCountForChars(s.length());
    }

    /**
     * The product is plain int arithmetic, so a charCount above 1073741823 wraps rather than
     * failing.
     */
    private int getByteCountForChars(int charCount) {
        return charCount * 2;
    }

    /**
     * Allows one extra char beyond the request, e.g. charCount 10 gives (10 + 1) << 1 = 22.
     */
    @Override
    public int getMaxByteCount(int charCount)
    {
        if (charCount < 0)
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        long num = charCount + 1;
        return (int)(num << 1);
    }

    @Override
    public int getBytes(char[] s, int s_index, int s_count, byte[] bytes, int b_index)
    {
        if (s == null)
            throw new ArgumentNullException("chars");
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        if (s_index < 0 || s_index > s.length)
            throw new ArgumentOutOfRangeException("charIndex", "ArgRange_Array");
        if (s_count < 0 || s_count > s.length - s_index)
            throw new ArgumentOutOfRangeException("charCount", "ArgRange_Array");
        if (b_index < 0 || b_index > bytes.length)
            throw new ArgumentOutOfRangeException("byteIndex", "ArgRange_Array");
        // Free space is measured on the caller's array before the empty-array substitution below,
        // so an empty target with a non-zero count still fails the space check in encodeToBytes.
        int freeBytes = bytes.length - b_index;
        if (bytes.length == 0)
            bytes = new byte[1];
        return this.encodeToBytes(s, s_index, s_count, bytes, b_index, freeBytes);
    }

    /**
     * Indexes refer to the string; it is copied to a char array and then follows the same
     * validation and encoding path.
     */
    @Override
    public int getBytes(String s, int s_index, int s_count, byte[] bytes, int b_index)
    {
        if (s == null)
            throw new ArgumentNullException("s");
        return this.getBytes(StringFormatter.toCharArray(s), s_index, s_count, bytes, b_index);
    }

    /**
     * Checks the space before anything is written, so a short buffer causes an exception and
     * leaves the target untouched; the result is the computed 2 * s_count, not a value reported by
     * the encoder.
     */
    private int encodeToBytes(char[] s, int s_index, int s_count, byte[] bytes, int b_index, int b_count)
    {
        int byteCountForChars = this.getByteCountForChars(s_count);
        if (b_count < byteCountForChars)
            throw new ArgumentException(this.getResourceString("Arg_InsufficientSpace"));
        // A new encoder per call means a surrogate split across two getBytes calls is not joined;
        // getEncoder exists for that.
        Utf16Encoder ucsEncode = new Utf16Encoder(bigEndian, getEncoderFallback());
        ucsEncode.encode(s, s_index, s_count, bytes, b_index);
        return byteCountForChars;
    }

    @Override
    public Encoder2 getEncoder()
    {
        // Each call returns an independent encoder, so state lives in the returned object and not
        // in this encoding.
        return new UnicodeEncoder(this.bigEndian, getEncoderFallback());
    }

    @Override
    public Decoder getDecoder()
    {
        return new UnicodeDecoder(this.bigEndian, getDecoderFallback());
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count)
    {
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        if (index < 0 || index > bytes.length)
            throw new ArgumentOutOfRangeException("index", getResourceString("ArgRange_Array"));
        if (count < 0 || count > bytes.length - index)
            throw new ArgumentOutOfRangeException("count", getResourceString("ArgRange_Array"));
        // The count comes from a counting pass of a fresh decoder over the range, with no chars
        // written.
        return new Utf16Decoder(bigEndian, getDecoderFallback()).decode(bytes, index, count);
    }

    @Override
    public int getMaxCharCount(int byteCount)
    {
        if (byteCount < 0)
            throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        // Half the bytes rounded up, plus one, computed in long: byteCount 5 gives 2 + 1 + 1 = 4.
        return (int)( (byteCount >> 1) + (byteCount & 1) + 1L);
    }

    @Override
    public int getChars(byte[] bytes, int b_index, int b_count, char[] chars, int c_index)
    {
        // No argument checks here; validation is left to the decoder.
        return this.decodeToChars(bytes, b_index, b_count, chars, c_index);
    }

    @Override
    public String getString(byte[] bytes, int index, int count)
    {
        // Returns before any validation, so a zero count gives an empty string even for a null
        // array.
        if (count == 0)
            return StringFormatter.EMPTY;
        // Two passes: the first sizes the array exactly, the second fills it.
        char[] chars = new char[this.getCharCount(bytes, index, count)];
        this.decodeToChars(bytes, index, count, chars, 0);
        return StringFormatter.fromChars(chars);
    }

    private int decodeToChars(byte[] bytes, int index, int count, char[] chars, int charIndex)
    {
        Utf16Decoder ucsEncode = new Utf16Decoder(bigEndian, getDecoderFallback());
        return ucsEncode.decode(bytes, index, count, chars, charIndex);
    }

    /**
     * Little-endian gives bytes 255, 254 and big-endian gives 254, 255; a new array is built on
     * every call.
     */
    @Override
    public byte[] getPreamble()
    {
        if (this.emitByteOrderMark)
        {
            if (bigEndian)
                return new byte[] { (byte) 254, (byte) 255 };
            return new byte[] { (byte) 255, (byte) 254 };
        } else
        {
            return new byte[0];
        }
    }

    /**
     * Wrapper returned by getDecoder; the wrapped Utf16Decoder carries state between calls.
     */
    private static final class UnicodeDecoder extends DelegatingDecoder
    {
        public UnicodeDecoder(boolean bigEndian, DecoderFallback fallback)
        {
            super(new Utf16Decoder(bigEndian, fallback));
        }
    }

    /**
     * Wrapper returned by getEncoder around a Utf16Encoder with the same byte order and fallback.
     */
    private static class UnicodeEncoder extends com.aspose.drawing.internal.jg.ForwardingEncoder 
    {
        private UnicodeEncoder(boolean bigEndian, EncoderFallback fallback)
        {
            super(new Utf16Encoder(bigEndian, fallback));
        }
    }

}
