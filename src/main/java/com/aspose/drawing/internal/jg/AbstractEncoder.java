package com.aspose.drawing.internal.jg;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.EncoderFallback;
import com.aspose.drawing.internal.encoding3.EncoderFallbackBuffer;

/**
 * Basic charset encoder functionality.
 *
 */
public abstract class AbstractEncoder implements com.aspose.drawing.internal.jg.Encoder2 {
    protected com.aspose.drawing.internal.encoding3.EncoderFallback encoding;
    protected EncoderFallbackBuffer fallbackBuffer;

    /**
     * Create the encoder with a textual encoding.
     *
     * @param encoding the encoding supplying the fallback buffer used by the encoder.
     */
    protected AbstractEncoder(EncoderFallback encoding) {
        this.encoding = encoding;
        // The fallback buffer is created once and shared by every call on this encoder, so whoever
        // drains it must reset it before the next character.
        fallbackBuffer = encoding.createFallbackBuffer();
    }

    /**
     * Calculates the maximum number of bytes produced by encoding the specified number of chars.
     *
     * @param charCount number of characters to encode
     * @return number of bytes produced by encoding
     */
    protected abstract int maxByteCount(int charCount);

    /*
     * (non-Javadoc)
     *
     * @see
     * com.aspose.drawing.internal.jg.Encoder2#encode(char[], int, int)
     */
    @Override
    public int encode(char[] chars, int charIndex, int charCount) {
        // This short form always treats the input as the final piece of data.
        return encode(chars, charIndex, charCount, true);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.aspose.drawing.internal.jg.Encoder2#encode(char[], int, int, boolean)
     */
    @Override
    public int encode(char[] chars, int charIndex, int charCount, boolean flush) {
        // The scratch array is sized by maxByteCount and then dropped, so the caller gets back
        // only the byte count.
        return encode(chars, charIndex, charCount, new byte[maxByteCount(charCount)], 0, flush);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.aspose.drawing.internal.jg.Encoder2#encode(char[], int, int,
     * byte[], int)
     */
    @Override
    public int encode(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return encode(chars, charIndex, charCount, bytes, byteIndex, true);
    }

    /**
     * Perform encoding of the specified source chars.
     *
     * @param chars     the input characters.
     * @param charIndex the index of the first input char to be encoded.
     * @param charCount the number of input chars to be encoded.
     * @param bytes     the byte array receiving the output.
     * @param byteIndex the index into the destination array at which to begin storing encoded bytes.
     * @param flush     indicates that the input array contains the last data to be encoded.
     * @return number of bytes produced.
     */
    @Override
    public int encode(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        // Arguments are checked before the empty-input shortcut, so null arrays throw even when
        // charCount is 0.
        checkArguments(chars, charIndex, charCount, bytes, byteIndex);

        // With no chars no state is created and finish is not called, even when flush is true.
        if (charCount == 0)
            return 0;

        // Subclasses may return state over a different char array, so the loop and finish read
        // only from the state and not from the parameters.
        CodecState stateHolder = createState(chars, charIndex, charCount, bytes, byteIndex, flush);

        // Each encodeNext must advance charIndex by at least one or this loop never ends; it may
        // consume two chars for a pair.
        while (stateHolder.charIndex < stateHolder.charLimit) {
            encodeNext(stateHolder);
        }

        finish(stateHolder);
        // The count is measured from the caller's start index; for example, byteIndex 4 with the
        // state ending at 10 returns 6.
        return stateHolder.byteIndex - byteIndex;
    }

    /**
     * Create a charset encoder state to be passed between calls to encodeNext.
     *
     * @param chars     the input characters
     * @param charIndex the index of the first input char
     * @param charCount the number of input chars
     * @param bytes     the output byte array
     * @param byteIndex the index of the first output byte
     * @param flush     whether this is the final buffer in the encoding sequence
     * @return the initialised encoder state.
     */
    protected CodecState createState(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush) {
        return new CodecState(chars, charIndex, charCount, bytes, byteIndex, flush);
    }

    /**
     * Encodes the next char, updating the states output.
     *
     * @param stateHolder the state of the encoding
     */
    protected abstract void encodeNext(CodecState stateHolder);

    /**
     * Finish off the encoding.
     *
     * @param stateHolder the state of the encoding
     */
    protected void finish(CodecState stateHolder) {
    }

    /**
     * Check the correctness of the arguments passed in to encode.
     *
     * @param chars     the input characters
     * @param charIndex the index of the first input char
     * @param charCount the number of input chars
     * @param bytes     the output byte array
     * @param byteIndex the index of the first output byte
     */
    protected void checkArguments(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        if (chars == null)
            throw new ArgumentNullException("chars");

        if (bytes == null)
            throw new ArgumentNullException("bytes");

        // charIndex may equal chars.length, which allows an empty range at the end.
        if (charIndex < 0 || charIndex > chars.length)
            throw new ArgumentOutOfRangeException("charIndex", "ArgRange_Array");

        // Comparing against chars.length - charIndex avoids the int overflow that charIndex +
        // charCount could hit.
        if (charCount < 0 || charCount > chars.length - charIndex)
            throw new ArgumentOutOfRangeException("charCount", "ArgRange_Array");

        // byteIndex may equal bytes.length; output space is not checked here, only byte by byte in
        // CodecState.writeByte.
        if (byteIndex < 0 || byteIndex > bytes.length)
            throw new ArgumentOutOfRangeException("byteIndex", "ArgRange_Array");
    }
}
