package com.aspose.drawing.internal.jg;

import com.aspose.drawing.internal.encoding3.EncoderFallback;

/**
 * UTF16 encoder.
 */
public class Utf16Encoder extends UnicodeEncoderBase {
    private boolean bigEndian;

    /**
     * Create a UTF16 encoder for the given byte order and fallback.
     *
     * @param bigEndian if true assume big-endian byte order.
     * @param encoding  the fallback to use.
     */
    public Utf16Encoder(boolean bigEndian, EncoderFallback encoding) {
        super(encoding);
        this.bigEndian = bigEndian;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.AbstractEncoder#maxByteCount(int)
     */
    @Override
    protected int maxByteCount(int charCount) {
        // one extra char for a held high surrogate prepended to the input.
        return (int) (charCount + 1L) << 1;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.Encoder2#encode(char[],int,int,boolean)
     */
    @Override
    public int encode(char[] chars, int charIndex, int charCount, boolean flush) {
        // This overload only counts, at two bytes per char; it encodes nothing and ignores flush.
        // For example, 5 chars give 10.
        return charCount * 2;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.UnicodeEncoderBase#writeSurrogatePair(com.aspose.drawing.internal.jg.CodecState, char, char)
     */
    @Override
    protected void writeSurrogatePair(CodecState stateHolder, char high, char low) {
        // In UTF-16 each half of a pair is written as its own 16-bit unit, high half first.
        writeUnit(stateHolder, high);
        writeUnit(stateHolder, low);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.UnicodeEncoderBase#writeUnit(com.aspose.drawing.internal.jg.CodecState, int)
     */
    @Override
    protected void writeUnit(CodecState stateHolder, int c) {
        if (bigEndian) {
            // The byte casts keep only the low 16 bits of c; for example, 0x20AC gives 20 AC
            // big-endian and AC 20 little-endian.
            stateHolder.writeByte((byte) (c >> 8));
            stateHolder.writeByte((byte) (c & 255));
        } else {
            stateHolder.writeByte((byte) (c & 255));
            stateHolder.writeByte((byte) (c >> 8));
        }
    }
}
