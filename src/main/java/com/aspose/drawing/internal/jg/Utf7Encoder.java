/*
 * Encodes chars as UTF-7. Characters in the direct table are written as single bytes, and all
 * others enter a '+'-prefixed shift run where their 16-bit values are packed into base64 digits.
 * bitBuffer and bitCount carry that run across calls, so a run left open by a non-flushing call
 * continues in the next one. The run is closed with '-' when a direct char follows, or at the end
 * of a flushing call, and reset() clears it.
 */
package com.aspose.drawing.internal.jg;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.EncoderFallback;

public class Utf7Encoder extends AbstractEncoder {
    private boolean extended;
    public static final String BASE64_ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    private static final String DIRECT_CHARS = "\t\n\r '(),-./0123456789:?ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final String OPTIONAL_CHARS = "!\"#$%&*;<=>@[]^_`{|}";

    private byte[] alphabetBytes;
    private boolean[] directTable;

    /**
     * bitCount uses noBits (-1) as the marker for "not in a shift run"; any value of 0 or more is
     * the number of buffered bits still waiting to become base64 digits.
     */
    private final int noBits = -1;
    private final int zeroBits = 0;

    public int bitBuffer = zeroBits;
    public int bitCount = noBits;

    public Utf7Encoder(boolean extended, EncoderFallback encoding) {
        super(encoding);
        this.extended = extended;

        initTables();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.Encoder2#reset()
     */
    @Override
    public void reset() {
        bitBuffer = zeroBits;
        bitCount = noBits;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.AbstractEncoder#encode(char[], int, int, boolean)
     */
    @Override
    public int encode(char[] chars, int charIndex, int charCount, boolean flush) {
        // The buffer is sized by maxByteCount and filled from index 0, but it is not handed back,
        // so the call yields only the byte count while still advancing bitBuffer and bitCount.
        byte[] bytes = new byte[maxByteCount(charCount)];

        return encode(chars, charIndex, charCount, bytes, zeroBits, flush);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.AbstractEncoder#finish(com.aspose.drawing.internal.jg.CodecState)
     */
    @Override
    protected void finish(CodecState stateHolder) {
        finishStream(stateHolder);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.AbstractEncoder#encodeNext(com.aspose.drawing.internal.jg.CodecState)
     */
    @Override
    protected void encodeNext(CodecState stateHolder) {
        char c = stateHolder.chars[stateHolder.charIndex++];

        if (isDirect(c))
            writeDirect(stateHolder, c);
        else
            writeShifted(stateHolder, c);
    }

    private boolean isDirect(char c) {
        // The c < 0x80 test keeps the lookup inside the 128-entry table; any non-ASCII char is
        // always shifted.
        return (c < 0x80) && directTable[c];
    }

    private void writeDirect(CodecState stateHolder, char c) {
        if (bitCount >= 0) {
            // An open run must be ended before a literal byte is written.
            flushAndClose(stateHolder);
        }

        stateHolder.writeByte((byte) c);
    }

    private void writeShifted(CodecState stateHolder, char c) {
        // A '+' outside a run is written as "+-", an empty run, so it is not read as the start of
        // a shift.
        if (bitCount < 0 && c == '+') {
            openShift(stateHolder);
            closeShift(stateHolder);
            return;
        }

        if (bitCount < 0)
            openShift(stateHolder);

        // add character to buffer.
        bitBuffer <<= 16;
        bitBuffer |= c;
        // For example, starting a run at 0 bits, one char makes 16 bits, the loop writes two
        // digits (at 10 and then 4 bits left), and 4 bits remain; the next char makes 20, writes
        // three digits, and leaves 2.
        bitCount += 16;

        // output as many base64 digits as we can.
        while (bitCount >= 6) {
            bitCount -= 6;

            writeBase64Digit(stateHolder);
        }
    }

    // output the next 6-bits of the buffer.
    private void writeBase64Digit(CodecState stateHolder) {
        stateHolder.writeByte(alphabetBytes[(bitBuffer >> bitCount) & 0x3f]);
    }

    private void flushBits(CodecState stateHolder) {
        // Pads the leftover bits with zeros on the right up to a full digit; with 4 bits left the
        // buffer is shifted by 2 and masked.
        stateHolder.writeByte(alphabetBytes[(bitBuffer << (6 - bitCount)) & 0x3f]);

        bitCount = 0;
    }

    private void openShift(CodecState stateHolder) {
        stateHolder.writeByte((byte) '+');

        bitCount = 0;
    }

    private void closeShift(CodecState stateHolder) {
        stateHolder.writeByte((byte) '-');

        bitCount = noBits;
    }

    private void flushAndClose(CodecState stateHolder) {
        if (bitCount > 0) {
            flushBits(stateHolder);
        }

        closeShift(stateHolder);
    }

    private void finishStream(CodecState stateHolder) {
        // A non-flushing call leaves the run open so the next call can keep packing bits into it.
        if (bitCount >= 0 && stateHolder.flush) {
            flushAndClose(stateHolder);

            bitBuffer = zeroBits;
        }
    }

    @Override
    public int maxByteCount(int charCount) {
        if (charCount < 0)
            throw new ArgumentOutOfRangeException("charCount", "Non-negative number required.");

        // This budgets three bytes per char plus two for the opening '+' and closing '-'; for
        // example, 4 chars give 14.
        return (charCount * 3) + 2;
    }

    private void initTables() {
        alphabetBytes = new byte[BASE64_ALPHABET.length()];
        for (int i = 0; i != alphabetBytes.length; i++) {
            alphabetBytes[i] = (byte) BASE64_ALPHABET.charAt(i);
        }

        directTable = new boolean[128];

        int length = DIRECT_CHARS.length();
        for (int i = 0; i < length; i++) {
            directTable[DIRECT_CHARS.charAt(i)] = true;
        }

        // The extended form also writes the optional punctuation directly instead of shifting it.
        if (extended) {
            length = OPTIONAL_CHARS.length();
            for (int i = 0; i < length; i++) {
                directTable[OPTIONAL_CHARS.charAt(i)] = true;
            }
        }
    }
}
