package com.aspose.drawing.internal.encoding4;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.encoding3.Decoder;
import com.aspose.drawing.internal.encoding3.DecoderFallback;
import com.aspose.drawing.internal.encoding3.EncoderFallback;
import com.aspose.drawing.internal.encoding3.Encoder2;
import com.aspose.drawing.internal.system.CharUtils;

public class Gb18030Encoding extends com.aspose.drawing.internal.encoding3.ByteEncoder
{
    public Gb18030Encoding()
    {
        super(54936);
    }

    @Override
    public int getByteCount(char[] chars, int charIndex, int charCount)
    {
        return new Gb18030Encoder(getEncoderFallback()).encode(chars, charIndex, charCount);
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
    {
        final int written = new Gb18030Encoder(getEncoderFallback()).encode(chars, charIndex, charCount, bytes, byteIndex);
        return written;
    }

    @Override
    public int getCharCount(byte[] bytes, int byteIndex, int byteCount)
    {
        return new Gb18030Decoder(getDecoderFallback()).decode(bytes, byteIndex, byteCount);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
    {
        return new Gb18030Decoder(getDecoderFallback()).decode(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public Encoder2 getEncoder()
    {
        return new Gb18030StreamEncoder(getEncoderFallback());
    }

    @Override
    public Decoder getDecoder()
    {
        return new Gb18030StreamDecoder(getDecoderFallback());
    }

    @Override
    public int getMaxByteCount(int charCount)
    {
        return new Gb18030Encoder(getEncoderFallback()).maxByteCount(charCount);
    }

    @Override
    public int getMaxCharCount(int byteCount)
    {
        return new Gb18030Decoder(getDecoderFallback()).getCharCount(byteCount);
    }

    private static class Gb18030StreamEncoder extends com.aspose.drawing.internal.jg.ForwardingEncoder
    {
        protected Gb18030StreamEncoder(EncoderFallback fallback)
        {
            super(new Gb18030Encoder(fallback));
        }
    }

    private static class Gb18030StreamDecoder extends com.aspose.drawing.internal.decoding2.DelegatingDecoder
    {
        protected Gb18030StreamDecoder(DecoderFallback fallback)
        {
            super(new Gb18030Decoder(fallback));
        }
    }

    private static class Gb18030Decoder extends com.aspose.drawing.internal.decoding2.AbstractDecoder
    {
        protected Gb18030Decoder(DecoderFallback fallback)
        {
            super(fallback);
        }

        @Override
        public int getCharCount(int byteCount)
        {
            if (byteCount < 0)
                throw new ArgumentOutOfRangeException("byteCount", "ArgumentOutOfRange_NeedNonNegNum");

            long count = byteCount + 3L;
            if (encoding.getMaxCharCount() > 1)
                count *= encoding.getMaxCharCount();

            if (count > Integer.MAX_VALUE)
            {
                throw new ArgumentOutOfRangeException("byteCount", "ArgumentOutOfRange_GetCharCountOverflow");
            }

            return (int) count;
        }

        @Override
        protected void decodeStep(com.aspose.drawing.internal.decoding2.DecodeState state)
        {
            int first = state.bytes[state.bytePos++] & 0xFF;

            if (isSingleByte(first))
            {
                writeSingleByte(state, first);
            }
            else if (isLeadByte(first))
            {
                if (!state.hasMoreBytes())
                {
                    state.bytePos--;
                    decodeRemaining(state);
                }
                else
                {
                    int second = state.bytes[state.bytePos] & 0xFF;

                    if (isTrailByte(second))
                    {
                        state.bytePos++;
                        decodeTwoByte(state, first, second);
                    }
                    else if (isDigitByte(second))
                    {
                        state.bytePos++;

                        if (!state.hasAtLeast(2))
                        {
                            state.bytePos = state.bytePos - 2;
                            decodeRemaining(state);
                        }
                        else
                        {
                            int third = state.bytes[state.bytePos] & 0xFF;
                            int fourth = state.bytes[state.bytePos + 1] & 0xFF;

                            if (isLeadByte(third) && isDigitByte(fourth))
                            {
                                state.bytePos += 2;
                                decodeFourByte(state, first, second, third, fourth);
                            }
                            else
                            {
                                state.bytePos--;
                                decodeInvalid(state, new byte[]{(byte) first}, state.bytePos - 1);
                            }
                        }
                    }
                    else
                    {
                        decodeInvalid(state, new byte[]{(byte) first}, state.bytePos - 1);
                    }
                }
            }
            else
            {
                decodeInvalid(state, new byte[]{(byte) first}, state.bytePos - 1);
            }
        }

        private boolean isSingleByte(int first)
        {
            return (first & ~0x7F) == 0;
        }

        private boolean isLeadByte(int first)
        {
            return (first >= 0x81) && (first <= 0xFE);
        }

        private boolean isTrailByte(int bt)
        {
            return ((bt >= 0x40) && (bt <= 0x7E)) || ((bt >= 0x80) && (bt <= 0xFE));
        }

        private boolean isDigitByte(int bt)
        {
            return (bt >= 0x30) && (bt <= 0x39);
        }

        private void writeSingleByte(com.aspose.drawing.internal.decoding2.DecodeState state, int first)
        {
            state.putChar((char) first);
        }

        private void decodeTwoByte(com.aspose.drawing.internal.decoding2.DecodeState state, int first, int second)
        {
            final int startSecond = 0x40;
            final int endSecond = 0xFE;

            if (first < 0 || first > Gb18030Tables.twoByteRowIndex.length || second < startSecond || second > endSecond)
            {
                decodeInvalid(state, new byte[]{(byte) first, (byte) second}, state.bytePos - 2);
            }
            else
            {
                final int index = (Gb18030Tables.twoByteRowIndex[first] & 0x0F) * (endSecond - startSecond + 1) + (second - startSecond);
                state.putChar(Gb18030Tables.twoByteStrings[(Gb18030Tables.twoByteRowIndex[first] >> 4)].charAt(index));
            }
        }

        private void decodeFourByte(com.aspose.drawing.internal.decoding2.DecodeState state, int first, int second, int third, int fourth)
        {
            // linear index of the four-byte sequence
            int index = (((first - 0x81) * 10 + (second - 0x30)) * 126 + (third - 0x81)) * 10 + (fourth - 0x30);

            if (index <= 19042)
            {
                decodeFourByteIndexed(state, first, second, third, fourth, index);
            }
            else if (index > 19042 && index <= 33468)
            {
                state.putChar((char) (index + 21827));
            }
            else if (index >= 33469 && index <= 33549)
            {
                decodeFourByteIndexed(state, first, second, third, fourth, index);
            }
            else if (index >= 33549 && index <= 37800)
            {
                state.putChar((char) (index + 25943));
            }
            else if (index >= 37801 && index <= 39417)
            {
                decodeFourByteIndexed(state, first, second, third, fourth, index);
            }
            else if (index >= 189000 && index < 1237576)
            {
                if (index >= 1237576)
                {
                    decodeInvalid(state, new byte[]{(byte) first, (byte) second, (byte) third, (byte) fourth}, state.bytePos - 4);
                }
                else
                {
                    // code points above the BMP are written as a surrogate pair
                    index -= 123464;
                    state.putChar((char) ((index - 65536) / 1024 + 0xD800));
                    state.putChar((char) ((index - 65536) % 1024 + 0xDC00));
                }
            }
            else
            {
                decodeInvalid(state, new byte[]{(byte) first, (byte) second, (byte) third, (byte) fourth}, state.bytePos - 4);
            }
        }

        private void decodeFourByteIndexed(com.aspose.drawing.internal.decoding2.DecodeState state, int first, int second, int third, int fourth, int index)
        {
            int secondStart = 0x00;
            int secondEnd = 0xFF;
            int secondMiddle = (index & 0xFF00) >> 8;
            int thirdFourth = index & 0xFF;

            if (secondMiddle < 0 || secondMiddle > Gb18030Tables.fourByteRowIndex.length || thirdFourth < secondStart || thirdFourth > secondEnd)
            {
                decodeInvalid(state, new byte[]{(byte) first, (byte) second, (byte) third, (byte) fourth}, state.bytePos - 4);
            }
            else
            {
                int stringIndex = (Gb18030Tables.fourByteRowIndex[secondMiddle] & 0x0F) * (secondEnd - secondStart + 1) + (thirdFourth - secondStart);
                state.putChar(Gb18030Tables.fourByteStrings[(Gb18030Tables.fourByteRowIndex[secondMiddle] >> 4)].charAt(stringIndex));
            }
        }
    }

    private static class Gb18030Encoder extends com.aspose.drawing.internal.jg.UnicodeEncoderBase
    {
        protected Gb18030Encoder(EncoderFallback fallback)
        {
            super(fallback);
        }

        @Override
        protected int maxByteCount(int charCount)
        {
            long count = charCount + 1L;
            if (encoding.getMaxCharCount() > 1)
                count *= encoding.getMaxCharCount();
            count *= 4;

            if (count > Integer.MAX_VALUE)
                throw new ArgumentOutOfRangeException("charCount", "ArgumentOutOfRange_GetByteCountOverflow");

            return (int) count;
        }

        @Override
        protected void writeSurrogatePair(com.aspose.drawing.internal.jg.CodecState state, char lead, char trail)
        {
            int codePoint = Character.toCodePoint(lead, trail);
            codePoint += 123464;
            writeFourBytes(state, codePoint);
        }

        @Override
        protected void writeChar(com.aspose.drawing.internal.jg.CodecState state, char ch)
        {
            if (ch >= '\u0000' && ch <= '\u007F')
            {
                writeAscii(state, ch);
            }
            else if (ch > '\uA4C6' && ch < '\uE000')
            {
                if (ch >= '\uA4C7' && ch <= '\uD7FF')
                {
                    // mapped linearly onto four-byte codes
                    writeFourBytes(state, ch - 21827);
                }
            }
            else
            {
                int gbIndex = toGbCode(ch);

                if (gbIndex == '\uFFFD')
                {
                    writeFallback(state, ch, state.charIndex - 1);
                    return;
                }

                int first = (gbIndex & 0xFF00) >> 8;
                int second = gbIndex & 0x00FF;

                if (first > 0x80)
                {
                    writeTwoBytes(state, first, second);
                }
                else
                {
                    // four-byte index, offset by the range the character falls in
                    int index = (first - 0x20) * 256 + second;

                    if (ch >= '\uE000' && ch < '\uF900')
                    {
                        index += 33469;
                    }
                    else if (ch >= '\uF900')
                    {
                        index += 37801;
                    }
                    writeFourBytes(state, index);
                }
            }
        }

        @Override
        protected void writeUnit(com.aspose.drawing.internal.jg.CodecState state, int unit)
        {
            if (Character.isHighSurrogate((char) unit) && fallbackBuffer.getRemaining() > 0)
            {
                // a pair in a replacement string comes here one unit at a time
                char low = fallbackBuffer.getNextChar();
                if (Character.isLowSurrogate(low))
                {
                    writeSurrogatePair(state, (char) unit, low);
                    return;
                }
                fallbackBuffer.movePrevious();
            }
            if (CharUtils.isSurrogate((char) unit))
            {
                // a lone surrogate has no code of its own
                writeAscii(state, '?');
            }
            else
            {
                writeChar(state, (char) unit);
            }
        }

        private void writeAscii(com.aspose.drawing.internal.jg.CodecState state, char ch)
        {
            state.writeByte((byte) ch);
        }

        private void writeTwoBytes(com.aspose.drawing.internal.jg.CodecState state, int first, int second)
        {
            state.writeByte((byte) first);
            state.writeByte((byte) second);
        }

        private void writeFourBytes(com.aspose.drawing.internal.jg.CodecState state, int index)
        {
            byte fourth = (byte) (index % 10 + 0x30);
            index /= 10;

            byte third = (byte) (index % 126 + 0x81);
            index /= 126;

            byte second = (byte) (index % 10 + 0x30);
            index /= 10;

            byte first = (byte) (index + 0x81);

            state.writeByte(first);
            state.writeByte(second);
            state.writeByte(third);
            state.writeByte(fourth);
        }

        private int toGbCode(char ch)
        {
            short[] indexes = GbkTables.indexes;
            String[] strings = GbkTables.strings;

            int index = indexes[(ch & 0xFF00) >> 8];
            index <<= 8;

            return strings[index >> 12].charAt((index & 0x0FFF) + (ch & 0xFF));
        }
    }
}
