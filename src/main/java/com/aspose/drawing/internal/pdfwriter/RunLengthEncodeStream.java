/*
 * Encodes each written buffer with PDF run-length coding. A state machine compares each byte with
 * the one before it, gathering unequal bytes into a literal buffer of up to 128 and counting equal
 * bytes into runs of up to 128. Each write is a complete encoding that ends with byte 128, the
 * end-of-data marker, so several writes give several terminated sequences.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.system.io.Stream;

/**
 * Provides Run Length encoding for a stream.
 */
class RunLengthEncodeStream extends WrappingStream
{
    private static final int MAX_LITERAL = 128;
    private static final int MAX_RUN = 129;

    RunLengthEncodeStream(Stream stream)
    {
        super(stream);
    }

    @Override
    public void write(byte[] srcBuffer, int srcOffset, int srcCount)
    {
        // byteState is the current mode; runState counts the bytes held in nextBuffer for LITERAL,
        // or the repeats for REPEAT. The byte at the current index stays pending until it is
        // compared with the next one.
        int byteState = RleState.INIT;
        int runState = RleState.INIT;
        int next = 0;
        int previous = 0;

        byte[] nextBuffer = new byte[MAX_LITERAL];

        for (int i = 0; i < srcCount; i++)
        {
            int srcIndex = srcOffset + i;

            if (byteState != RleState.INIT)
            {
                next = srcBuffer[srcIndex] & 0xFF;
                // Any state other than INIT implies an earlier byte in this call, so srcIndex - 1
                // stays inside the range.
                previous = srcBuffer[srcIndex - 1] & 0xFF;
            }

            switch (byteState)
            {
                case RleState.INIT:
                    byteState = RleState.SINGLE;
                    runState = 0;
                    next = srcBuffer[srcIndex] & 0xFF;
                    break;

                case RleState.SINGLE:
                    if (next == previous)
                    {
                        byteState = RleState.REPEAT;
                        runState = 2;
                    }
                    else
                    {
                        byteState = RleState.LITERAL;
                        nextBuffer[0] = (byte) previous;
                        runState = 1;
                    }
                    break;

                case RleState.LITERAL:
                    if (next == previous)
                    {
                        // A repeat ends the literal: the bytes gathered so far go out, and the
                        // equal pair starts a run of 2.
                        writeLiteral(nextBuffer, runState);
                        byteState = RleState.REPEAT;
                        runState = 2;
                    }
                    else
                    {
                        nextBuffer[runState] = (byte) previous;
                        runState++;
                        if (runState == MAX_LITERAL)
                        {
                            writeLiteral(nextBuffer, runState);
                            byteState = RleState.SINGLE;
                            runState = 0;
                        }
                    }
                    break;

                case RleState.REPEAT:
                    if (next != previous)
                    {
                        writeRun(previous, runState);
                        byteState = RleState.SINGLE;
                        runState = 0;
                    }
                    else
                    {
                        runState++;
                        // A run of 128 goes out as the bytes 129 and value, and INIT then starts
                        // fresh at the following byte.
                        if (runState == MAX_LITERAL)
                        {
                            writeRun(next, runState);
                            byteState = RleState.INIT;
                        }
                    }
                    break;

                default:
                    throw new InvalidOperationException("Unknown RLE state.");
            }
        }

        // The last byte is never stored inside the loop, so it completes the literal or the run
        // here. [1, 2, 3] gives 2, 1, 2, 3, 128, and [5, 5, 5, 7] gives 254, 5, 0, 7, 128. An
        // empty range gives only 128.
        switch (byteState)
        {
            case RleState.INIT:
                break;

            case RleState.SINGLE:
            case RleState.LITERAL:
                nextBuffer[runState] = (byte) next;
                runState++;
                writeLiteral(nextBuffer, runState);
                break;

            case RleState.REPEAT:
                writeRun(next, runState);
                break;

            default:
                throw new InvalidOperationException("Unknown RLE state.");
        }

        // terminating marker byte
        inner.writeByte((byte) 128);
    }

    private void writeLiteral(byte[] nextBuffer, int literalLength)
    {
        // A length byte from 0 to 127 means that 1 to 128 literal bytes follow.
        inner.writeByte((byte) (literalLength - 1));
        inner.write(nextBuffer, 0, literalLength);
    }

    private void writeRun(int value, int runLength)
    {
        // The length byte is 257 minus the run: a run of 2 gives 255 and a run of 128 gives 129,
        // followed by the repeated byte.
        inner.writeByte((byte) (257 - runLength));
        inner.writeByte((byte) value);
    }

    private static final class RleState
    {
        public static final int INIT = 0;
        public static final int SINGLE = 1;
        public static final int LITERAL = 2;
        public static final int REPEAT = 3;
    }
}
