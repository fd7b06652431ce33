/*
 * Converts between chars and UTF-8 bytes by creating a fresh UTF-8 encoder or decoder on each
 * counting or conversion call, with the instance's fallbacks. The constructor fixes whether
 * getPreamble returns the three-byte UTF-8 signature. It also fixes whether invalid input throws
 * or goes through the standard fallbacks. getEncoder and getDecoder return wrapper objects that
 * keep state across calls.
 */
package com.aspose.drawing.internal.encoding3;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.decoding2.DelegatingDecoder;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Represents the UTF-8 encoding.
 */
@SerializableAttribute
public class Utf8Encoding extends ByteEncoder
{
    final static int codePage = 65001;
    /**
     * Only affects getPreamble and equality; the encoder does not write the signature itself.
     */
    private boolean emitIdentifier;

    public Utf8Encoding()
    {
        this(false, false);
    }

    public Utf8Encoding(boolean encoderShouldEmitUTF8Identifier)
    {
        this(encoderShouldEmitUTF8Identifier, false);
    }

    /**
     * throwOnInvalidBytes sets exception fallbacks for both directions; otherwise both use the
     * standard safe fallbacks.
     */
    public Utf8Encoding(boolean encoderShouldEmitUTF8Identifier, boolean throwOnInvalidBytes)
    {
        super(65001);
        emitIdentifier = encoderShouldEmitUTF8Identifier;
        if (throwOnInvalidBytes)
            setFallbacks(EncoderFallback.getExceptionFallback(), DecoderFallback.getExceptionFallback());
        else
            setFallbacks(EncoderFallback.getStandardSafeFallback(), DecoderFallback.getStandardSafeFallback());
        
        headerName = "utf-8";
        bodyName = "utf-8";
        webName = "utf-8";
        encodingName = "Unicode (UTF-8)";
        isBrowserDisplay = true;
        isBrowserSave = true;
        isMailNewsDisplay = true;
        isMailNewsSave = true;
        windowsCodePage = 1200;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count)
    {
        // A counting pass of a fresh encoder; no argument checks are done here.
        return new com.aspose.drawing.internal.jg.Utf8Encoder(getEncoderFallback()).encode(chars, index, count);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] buffer, int bufIndex)
    {
        return new com.aspose.drawing.internal.jg.Utf8Encoder(getEncoderFallback()).encode(chars, charIndex, charCount, buffer, bufIndex);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count)
    {
        return new com.aspose.drawing.internal.decoding2.Utf8Decoder(getDecoderFallback()).decode(bytes, index, count);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
    {
        return new com.aspose.drawing.internal.decoding2.Utf8Decoder(getDecoderFallback()).decode(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public Encoder2 getEncoder()
    {
        return new Utf8Encoder(getEncoderFallback());
    }

    @Override
    public Decoder getDecoder()
    {
        return new Utf8Decoder(getDecoderFallback());
    }

    @Override
    public int getMaxByteCount(int charCount)
    {
        if (charCount < 0)
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        // Three bytes per char with room for one extra char: charCount 10 gives 33.
        return (charCount + 1) * 3;
    }

    @Override
    public int getMaxCharCount(int byteCount)
    {
        if (byteCount < 0)
            throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        // One char per byte plus one: 0 gives 1 and 6 gives 7.
        return byteCount + 1;
    }

    @Override
    public byte[] getPreamble()
    {
        // Bytes -17, -69, -65 are EF BB BF, the UTF-8 byte order mark.
        if (emitIdentifier)
            return new byte[] {-17, -69, -65};
        return new byte[0];
    }

    @Override
    public boolean equals(Object value)
    {
        Utf8Encoding other = value instanceof Utf8Encoding?(Utf8Encoding)value:null;
        // Equal only when the code page, the signature flag and both fallbacks all match.
        return other != null && encodingCodePage == other.encodingCodePage && this.emitIdentifier == other.emitIdentifier && getDecoderFallback().equals(other.getDecoderFallback()) && getEncoderFallback().equals(other.getEncoderFallback());
    }

    @Override
    public int hashCode()
    {
        // Ignores emitIdentifier, so instances differing only in that flag share a hash code,
        // which equals still permits.
        return super.hashCode();
    }

    /**
     * Wrapper returned by getDecoder; the wrapped decoder carries state between calls.
     */
    @SerializableAttribute
    private static class Utf8Decoder extends DelegatingDecoder
    {
        protected Utf8Decoder(DecoderFallback fallback)
        {
            super(new com.aspose.drawing.internal.decoding2.Utf8Decoder(fallback));
        }
    }

    /**
     * Wrapper returned by getEncoder around a UTF-8 encoder with this instance's encoder fallback.
     */
    @SerializableAttribute
    private static class Utf8Encoder extends com.aspose.drawing.internal.jg.ForwardingEncoder
    {
        private Utf8Encoder(EncoderFallback fallback)
        {
            super(new com.aspose.drawing.internal.jg.Utf8Encoder(fallback));
        }
    }

}
