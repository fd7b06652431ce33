/*
 * Produces UTF-8 for chars, choosing 1, 2 or 3 bytes by code unit range and 4 bytes for a
 * surrogate pair. Lone surrogates go through the fallback buffer. encode(chars, index, count,
 * flush) only counts bytes by walking a CharCursor, without writing anything. encodeNext writes
 * the bytes and hands surrogates to the inherited encodeUnit, which pairs a high surrogate with
 * the next low one, holds it across calls, or falls back.
 */
package com.aspose.drawing.internal.jg;

import com.aspose.drawing.internal.encoding3.EncoderFallback;
import com.aspose.drawing.internal.uri.CharacterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * UTF8 encoder.
 */
public class Utf8Encoder extends UnicodeEncoderBase {
    /**
     * Create a UTF8 encoder which uses the given fallback.
     *
     * @param encoding the fallback to use.
     */
    public Utf8Encoder(EncoderFallback encoding) {
        super(encoding);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.AbstractEncoder#maxByteCount(int)
     */
    @Override
    protected int maxByteCount(int charCount) {
        // one extra char for a held high surrogate prepended to the input.
        return (charCount + 1) * 3;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.Encoder2#encode(char[],int,int,boolean)
     */
    @Override
    public int encode(char[] chars, int charIndex, int charCount, boolean flush) {
        int count = 0;
        CharCursor cursor = new CharCursor(chars, charIndex, charCount, flush);

        while (cursor.position < cursor.limit) {
            // position is advanced before countBytes runs, so inside it position already points at
            // the char after c, which is the candidate low surrogate.
            count += countBytes(cursor, cursor.chars[cursor.position++]);
        }

        return count;
    }

    private int countBytes(CharCursor cursor, char c) {
        if (isOneByte(c))
            return 1;

        if (isTwoBytes(c))
            return 2;

        if (isThreeByte(c))
            return 3;

        // A valid pair is counted as 4 bytes, and its low half is consumed so it is not counted
        // again.
        if (cursor.position < cursor.limit && CharacterUtils.isSurrogatePair(c, cursor.chars[cursor.position])) {
            cursor.position++;

            return 4;
        } else {
            // A lone surrogate costs whatever its fallback replacement needs, measured with the
            // same width rules; a replacement char that is itself a surrogate is counted as 4.
            int count = 0;
            for (Character fc : collectFallback(c, cursor.position)) {
                if (isOneByte(fc))
                    count++;
                else if (isTwoBytes(fc))
                    count += 2;
                else if (isThreeByte(fc))
                    count += 3;
                else
                    count += 4;
            }

            return count;
        }
    }

    private List<Character> collectFallback(char c, int position) {
        List<Character> fallback = new ArrayList<Character>();

        // If the fallback declines, the list stays empty and the char adds 0 bytes.
        if (fallbackBuffer.fallback(c, position)) {
            while (fallbackBuffer.getRemaining() > 0) {
                fallback.add(fallbackBuffer.getNextChar());
            }

            // Resetting here ensures the next fallback starts empty.
            fallbackBuffer.reset();
        }

        return fallback;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.AbstractEncoder#encodeNext(com.aspose.drawing.internal.jg.CodecState)
     */
    @Override
    protected void encodeNext(CodecState stateHolder) {
        char c = stateHolder.chars[stateHolder.charIndex++];

        // The order of these checks matters: c < 0x800 means two bytes only once c < 0x80 has been
        // ruled out, and "three bytes" covers any non-surrogate from 0x800 up.
        if (isOneByte(c))
            writeOneByte(stateHolder, c);
        else if (isTwoBytes(c))
            writeTwoBytes(stateHolder, c);
        else if (isThreeByte(c))
            writeThreeBytes(stateHolder, c);
        else
            writeSpecial(stateHolder, c);
    }

    private boolean isOneByte(char c) {
        return c < 0x80;
    }

    private boolean isTwoBytes(char c) {
        return c < 0x800;
    }

    private boolean isThreeByte(char c) {
        return !CharacterUtils.isSurrogate(c);
    }

    private void writeOneByte(CodecState stateHolder, char c) {
        stateHolder.writeByte((byte) c);
    }

    private void writeTwoBytes(CodecState stateHolder, char c) {
        // For example, 'é' (0xE9) becomes 0xC3 0xA9: 0xE9 >> 6 is 3, and 0xE9 & 0x3F is 0x29.
        stateHolder.writeByte((byte) (0xc0 | (c >> 6)));
        stateHolder.writeByte((byte) (0x80 | (c & 0x3f)));
    }

    private void writeThreeBytes(CodecState stateHolder, char c) {
        // For example, 0x20AC becomes 0xE2 0x82 0xAC, taking the top 4 bits, then the middle 6,
        // then the low 6.
        stateHolder.writeByte((byte) (0xe0 | (c >> 12)));
        stateHolder.writeByte((byte) (0x80 | ((c >> 6) & 0x3f)));
        stateHolder.writeByte((byte) (0x80 | (c & 0x3f)));
    }

    private void writeSpecial(CodecState stateHolder, char c) {
        // Surrogates go to the base class, which pairs them, holds a trailing high surrogate, or
        // falls back.
        encodeUnit(stateHolder, c);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.UnicodeEncoderBase#writeUnit(com.aspose.drawing.internal.jg.CodecState, int)
     */
    @Override
    protected void writeUnit(CodecState stateHolder, int c) {
        // The base class calls this to emit fallback replacement chars, so they get the same width
        // dispatch as input chars; the cast keeps the low 16 bits.
        if (isOneByte((char) c))
            writeOneByte(stateHolder, (char) c);
        else if (isTwoBytes((char) c))
            writeTwoBytes(stateHolder, (char) c);
        else if (isThreeByte((char) c))
            writeThreeBytes(stateHolder, (char) c);
        else
            writeSpecial(stateHolder, (char) c);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.UnicodeEncoderBase#writeSurrogatePair(com.aspose.drawing.internal.jg.CodecState, char, char)
     */
    @Override
    protected void writeSurrogatePair(CodecState stateHolder, char high, char low) {
        // For example, the pair 0xD83D 0xDE00 gives 0x1F600, which is written as 0xF0 0x9F 0x98
        // 0x80.
        int codePoint = Character.toCodePoint(high, low);

        stateHolder.writeByte((byte) (0xf0 | codePoint >> 18));
        stateHolder.writeByte((byte) (0x80 | ((codePoint >> 12) & 0x3f)));
        stateHolder.writeByte((byte) (0x80 | ((codePoint >> 6) & 0x3f)));
        stateHolder.writeByte((byte) (0x80 | (codePoint & 0x3f)));
    }

    /**
     * Acts as a read-only counterpart of CodecState for the counting pass, with no output buffer.
     */
    private static class CharCursor {
        /**
         * The input characters
         */
        public char[] chars;

        /**
         * The position in the buffer
         */
        public int position;

        /**
         * The limit of the buffer.
         */
        public int limit;

        /**
         * Whether this is the last data to be encoded.
         */
        public boolean flush;

        public CharCursor(char[] chars, int position, int count, boolean flush) {
            this.chars = chars;
            this.position = position;
            // limit is exclusive, one past the last char counted.
            this.limit = position + count;
            this.flush = flush;
        }
    }
}
