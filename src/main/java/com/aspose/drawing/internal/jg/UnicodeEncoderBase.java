package com.aspose.drawing.internal.jg;

import com.aspose.drawing.internal.encoding3.EncoderFallback;
import com.aspose.drawing.internal.uri.CharacterUtils;

/**
 * Base for Unicode encoders that handles surrogates and holds a trailing high surrogate between calls.
 */
public abstract class UnicodeEncoderBase extends AbstractEncoder {
    /**
     * '\0' means no char is held, so only a nonzero high surrogate can be held here.
     */
    private char pendingHighSurrogate = '\0';

    protected UnicodeEncoderBase(EncoderFallback encoding) {
        super(encoding);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.Encoder2#reset()
     */
    @Override
    public void reset() {
        // This clears only the held high surrogate.
        pendingHighSurrogate = '\0';
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.AbstractEncoder#encodeNext(com.aspose.drawing.internal.jg.CodecState)
     */
    @Override
    protected void encodeNext(CodecState stateHolder) {
        char c = stateHolder.chars[stateHolder.charIndex++];

        // Only surrogates need pairing; any other char is written as one unit.
        if (CharacterUtils.isSurrogate(c))
            encodeUnit(stateHolder, c);
        else
            writeChar(stateHolder, c);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.AbstractEncoder#createState(char[], int, int, byte[], int, boolean)
     */
    @Override
    protected CodecState createState(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        CodecState stateHolder = null;

        if (pendingHighSurrogate == '\0') {
            stateHolder = new CodecState(chars, charIndex, charCount, bytes, byteIndex, flush);
        } else {
            // The held high surrogate goes ahead of the new input. Fallback indexes then refer to
            // this copy, so they are one higher than the caller's positions.
            char[] buff = prependPending(chars, charIndex, charCount);
            // reset for next encoding.
            reset();

            stateHolder = new CodecState(buff, 0, buff.length, bytes, byteIndex, flush);
        }

        return stateHolder;
    }

    private char[] prependPending(char[] chars, int charIndex, int charCount) {
        // surrogate pair straddling a chunked buffer.
        char[] buff = new char[charCount + 1];

        buff[0] = pendingHighSurrogate;
        System.arraycopy(chars, charIndex, buff, 1, charCount);

        return buff;
    }

    /**
     * Write a single character to the destination buffer depending on the Unicode specific coding scheme.
     *
     * @param stateHolder the encoding state
     * @param c           the character to encode.
     */
    protected void writeChar(CodecState stateHolder, char c) {
        writeUnit(stateHolder, c);
    }

    /**
     * Encodes a surrogate, pairing a high surrogate with a following low surrogate.
     *
     * @param stateHolder the encoding state
     * @param c           the character to encode.
     */
    protected void encodeUnit(CodecState stateHolder, char c) {
        char c1 = c;

        // A low surrogate with no high before it goes to the fallback; charIndex - 1 is its own
        // position.
        if (!Character.isHighSurrogate(c1)) {
            writeBmp(stateHolder, c1);
        } else {
            // A high surrogate at the very end of the input cannot be paired yet.
            if (stateHolder.charIndex >= stateHolder.charLimit) {
                holdHighSurrogate(stateHolder, c1);
            } else {
                char c2 = stateHolder.chars[stateHolder.charIndex];

                // The next char is consumed only when it is a low surrogate; otherwise it is left
                // for its own encodeNext call.
                if (Character.isLowSurrogate(c2)) {
                    stateHolder.charIndex++;
                    writeSurrogatePair(stateHolder, c1, c2);
                } else {
                    writeUnpairedHigh(stateHolder, c1);
                }
            }
        }
    }

    protected void writeBmp(CodecState stateHolder, char c) {
        writeFallback(stateHolder, c, stateHolder.charIndex - 1);
    }

    /**
     * Called when the high surrogate is found at the end of the buffer. if we are meant to flush then write the unpaired
     * high surrogate, otherwise hold it for later use.
     *
     * @param stateHolder the encoding state.
     * @param c1          the high surrogate found.
     */
    protected void holdHighSurrogate(CodecState stateHolder, char c1) {
        if (stateHolder.flush) {
            writeFallback(stateHolder, c1, stateHolder.charIndex - 1);
        } else {
            pendingHighSurrogate = c1;
        }
    }

    protected void writeUnpairedHigh(CodecState stateHolder, char c) {
        // charIndex already points at the char after the high surrogate, so charIndex - 1 is its
        // own position.
        writeFallback(stateHolder, c, stateHolder.charIndex - 1);
    }

    /**
     * Writes the surrogate pair to the output.
     *
     * @param stateHolder the encoding state holder.
     * @param high        the high surrogate
     * @param low         the low surrogate
     */
    protected abstract void writeSurrogatePair(CodecState stateHolder, char high, char low);

    protected void writeFallback(CodecState stateHolder, char c, int index) {
        // When the fallback declines, nothing is written for this char.
        if (fallbackBuffer.fallback(c, index)) {
            while (fallbackBuffer.getRemaining() > 0) {
                // Each replacement char is written through writeUnit, so a surrogate in the
                // replacement is written unit by unit, as the subclass handles it.
                writeUnit(stateHolder, fallbackBuffer.getNextChar());
            }

            fallbackBuffer.reset();
        }
    }

    /**
     * Write a single character to the destination buffer depending on the Unicode specific coding scheme.
     *
     * @param stateHolder the encoding state
     * @param c           the character to encode.
     */
    protected abstract void writeUnit(CodecState stateHolder, int c);
}
