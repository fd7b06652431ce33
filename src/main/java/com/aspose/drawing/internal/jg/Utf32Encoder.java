package com.aspose.drawing.internal.jg;

import com.aspose.drawing.internal.encoding3.EncoderFallback;
import com.aspose.drawing.internal.uri.CharacterUtils;

/**
 * UTF32 encoder.
 */
public class Utf32Encoder extends UnicodeEncoderBase {
    private boolean bigEndian;

    /**
     * Create a UTF32 encoder for the given byte order and fallback.
     *
     * @param bigEndian if true assume big-endian byte order.
     * @param encoding  the fallback to use.
     */
    public Utf32Encoder(boolean bigEndian, EncoderFallback encoding) {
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
        return (charCount + 1) * 4;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.Encoder2#encode(char[],int,int,boolean)
     */
    @Override
    public int encode(char[] chars, int charIndex, int charCount, boolean flush) {
        // This overload only counts bytes, at 4 per code point; it writes nothing.
        int c = 0, j = charIndex + charCount;

        for (int i = charIndex; i < j; i++) {
            // A high surrogate followed by a low one counts as one code point. Any other char,
            // including a lone surrogate, counts 4 on its own; for example, "A" plus one pair
            // gives 8.
            if (CharacterUtils.isSurrogate(chars[i]) && ((i + 1) < chars.length) && CharacterUtils.isHighSurrogate(chars[i]) && CharacterUtils.isLowSurrogate(chars[i + 1])) {
                i++;
            }

            c += 4;
        }

        return c;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.UnicodeEncoderBase#writeSurrogatePair(com.aspose.drawing.internal.jg.CodecState, char, char)
     */
    @Override
    protected void writeSurrogatePair(CodecState stateHolder, char high, char low) {
        // The pair is joined into one code point before writing; for example, D83D DE00 gives
        // 0x1F600.
        writeUnit(stateHolder, Character.toCodePoint(high, low));
    }

    /*
     * (non-Javadoc)
     *
     * @see com.aspose.drawing.internal.jg.UnicodeEncoderBase#writeUnit(com.aspose.drawing.internal.jg.CodecState, int)
     */
    @Override
    protected void writeUnit(CodecState stateHolder, int c) {
        if (bigEndian) {
            // Most significant byte first, so 0x1F600 gives 00 01 F6 00; the little-endian branch
            // gives 00 F6 01 00.
            stateHolder.writeByte((byte) (c >> 24));
            stateHolder.writeByte((byte) (c >> 16));
            stateHolder.writeByte((byte) (c >> 8));
            stateHolder.writeByte((byte) c);
        } else {
            stateHolder.writeByte((byte) c);
            stateHolder.writeByte((byte) (c >> 8));
            stateHolder.writeByte((byte) (c >> 16));
            stateHolder.writeByte((byte) (c >> 24));
        }
    }
}
