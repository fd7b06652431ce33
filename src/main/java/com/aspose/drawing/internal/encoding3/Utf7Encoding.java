/*
 * Converts between chars and UTF-7 bytes by creating a fresh UTF-7 encoder or decoder on each
 * counting or conversion call. The allowOptionals flag is passed to every encoder and is part of
 * equality and hashing. Decoding uses a private fallback that turns one undecodable byte into the
 * char with the same value, 0 to 255, except a zero byte, which it declines. getEncoder and
 * getDecoder return wrapper objects that keep state across calls.
 */
package com.aspose.drawing.internal.encoding3;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.decoding2.DelegatingDecoder;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Represents the UTF-7 encoding.
 *
 */
@SerializableAttribute
public class Utf7Encoding extends ByteEncoder
{
    /**
     * UTF-7 code page; the constructor passes the same number as a literal.
     */
    final static int codePage = 65000;
    /**
     * Passed to every encoder this instance creates; instances that differ only in this flag are
     * unequal.
     */
    private boolean allowOptionals;
    public Utf7Encoding()
    {
        this(false);
    }

    /**
     * Only a decoder fallback is installed; the encoder fallback is passed as null.
     */
    public Utf7Encoding(boolean allowOptionals)
    {
        super(65000);
        this.allowOptionals = allowOptionals;
        bodyName = "utf-7";
        encodingName = "Unicode (UTF-7)";
        headerName = "utf-7";
        isMailNewsDisplay = true;
        isMailNewsSave = true;
        webName = "utf-7";
        windowsCodePage = 1200;
        setFallbacks(null, new Utf7DecoderFallback());
    }

    @Override
    public int getByteCount(char[] chars, int index, int count)
    {
        // A counting pass of a fresh encoder; no argument checks are done here.
        return new com.aspose.drawing.internal.jg.Utf7Encoder(allowOptionals, getEncoderFallback()).encode(chars, index, count);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] buffer, int bufIndex)
    {
        return new com.aspose.drawing.internal.jg.Utf7Encoder(allowOptionals, getEncoderFallback()).encode(chars, charIndex, charCount, buffer, bufIndex);
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count)
    {
        return new com.aspose.drawing.internal.decoding2.Utf7Decoder(getDecoderFallback()).decode(bytes, index, count);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
    {
        return new com.aspose.drawing.internal.decoding2.Utf7Decoder(getDecoderFallback()).decode(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public Encoder2 getEncoder()
    {
        return new Utf7Encoder(allowOptionals, getEncoderFallback());
    }

    @Override
    public Decoder getDecoder()
    {
        return new Utf7Decoder(getDecoderFallback());
    }

    @Override
    public int getMaxByteCount(int charCount)
    {
        if (charCount < 0)
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        // Three bytes per char plus two: charCount 4 gives 14.
        return charCount * 3 + 2;
    }

    @Override
    public int getMaxCharCount(int byteCount)
    {
        if (byteCount < 0)
            throw new ArgumentOutOfRangeException("byteCount", "Non-negative number required.");
        // At most one char per byte, but never less than one, so 0 gives 1 and 7 gives 7.
        return byteCount == 0 ? 1 : byteCount;
    }

    @Override
    public int hashCode()
    {
        int hashCode = super.hashCode();
        // Negation makes the two flag settings hash differently for most base values; a base of 0
        // or Integer.MIN_VALUE is unchanged by it.
        return allowOptionals? -hashCode : hashCode; 
    }

    @Override
    public boolean equals(Object value)
    {
        // Compares the flag and both fallbacks; the code page is not compared.
        Utf7Encoding other = value instanceof Utf7Encoding?(Utf7Encoding)value:null;
        return other != null && allowOptionals == other.allowOptionals && getEncoderFallback().equals(other.getEncoderFallback()) && getDecoderFallback().equals(other.getDecoderFallback());
    }

    @SerializableAttribute
    private static class Utf7Decoder extends DelegatingDecoder
    {
        private Utf7Decoder(DecoderFallback fallback)
        {
            super(new com.aspose.drawing.internal.decoding2.Utf7Decoder(fallback));
        }
    }

    @SerializableAttribute
    private static class Utf7Encoder extends com.aspose.drawing.internal.jg.ForwardingEncoder
    {
        private Utf7Encoder(boolean allowOptionals, EncoderFallback fallback)
        {
            super(new com.aspose.drawing.internal.jg.Utf7Encoder(allowOptionals, fallback));
        }
    }

    /**
     * Holds at most one substitute char. remaining is -1 while idle, 1 while the char is pending,
     * and 0 once it has been read.
     */
    private static class Utf7DecoderFallbackBuffer extends DecoderFallbackBuffer
    {
        private char fallbackChar = '\0';
        private int remaining = -1;
        /**
         * Always 1 after a successful fallback; movePrevious uses it as the upper bound.
         */
        private int fallbackLength;

        @Override
        public void reset()
        {
            this.remaining = -1;
        }

        @Override
        public int getRemaining()
        {
            return this.remaining > 0?this.remaining:0;
        }

        /**
         * Accepts exactly one byte while idle and widens it without sign: byte -61 becomes char
         * 195. A second call before the first char is consumed and reset throws.
         */
        @Override
        public boolean fallback(byte[] bytesUnknown, int index)
        {
            if (bytesUnknown == null)
                throw new ArgumentNullException("bytesUnknown");
            if (index < 0 || bytesUnknown.length < index)
                throw new ArgumentOutOfRangeException("index");
            if (this.remaining >= 0)
                throw new ArgumentException("[UTF7DecoderFallbackBuffer.Fallback] Can't have recursive fallbacks");
            if (bytesUnknown.length != 1)
                throw new ArgumentException("[UTF7DecoderFallbackBuffer.Fallback] Only possible fallback case should be 1 unknown byte");
            this.fallbackChar = (char)(bytesUnknown[0] & 255);
            // A zero byte is declined without entering the pending state, so remaining stays -1
            // and a later fallback is still allowed.
            if (this.fallbackChar == 0)
                return false;
            this.remaining = 1;
            this.fallbackLength = 1;
            return true;
        }

        @Override
        public char getNextChar()
        {
            // Post-decrement: with remaining 1 this returns the char and leaves 0; the next call
            // returns 0 and leaves -1, which makes the buffer accept a new fallback.
            if (this.remaining-- > 0)
                return this.fallbackChar;
            return (char)0;
        }

        @Override
        public boolean movePrevious()
        {
            // Steps back only when the buffer is not idle: from 0 it goes to 1 and returns true; a
            // second step goes to 2, above fallbackLength, and returns false.
            if (this.remaining >= 0)
                ++this.remaining;
            return this.remaining >= 0 && this.remaining <= this.fallbackLength;
        }

    }

    private static class Utf7DecoderFallback extends DecoderFallback
    {
        @Override
        public int getMaxCharCount()
        {
            // Matches the buffer, which never yields more than one char per fallback.
            return 1;
        }

        @Override
        public DecoderFallbackBuffer createFallbackBuffer()
        {
            return new Utf7DecoderFallbackBuffer();
        }

    }

}
