/*
 * Decodes PackBits-compressed strip data into rows. configureRenderer wraps the strip source in a
 * PackBitsDecoder, and each createFrame call fills the whole output collection from it. The
 * decoder keeps its current buffer and run state between calls, so a run that spans a row boundary
 * or a source chunk continues where it stopped.
 */
package com.aspose.drawing.internal.tiffcodecs;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;
import com.aspose.drawing.internal.tiff2.StripReader;
import com.aspose.drawing.internal.geometry2.CacheKey;
import com.aspose.drawing.internal.geometry2.PathProvider;
import com.aspose.drawing.internal.geometry2.StreamDescriptor;
import com.aspose.drawing.internal.imaging2.RenderContext;
import com.aspose.drawing.internal.tiff6.TiffTagSet;

/**
 * Handles PackBits pixel data.
 */
public class PackBitsPageRenderer extends AbstractImageDecoder {
    private PackBitsDecoder decoder;

    public PackBitsPageRenderer(TiffTagSet tags, int width, int height, RenderContext context) {
        super(tags, width, height, context);
    }

    @Override
    public void configureRenderer(StripReader source) {
        decoder = new PackBitsDecoder(source);
    }

    @Override
    public StreamDescriptor createFrame(ByteStreamCollection output, int size) {
        return decoder.decode(output);
    }

    /**
     * The decoder of PackBits-encoded data.
     */
    private static class PackBitsDecoder {
        private final PathProvider source;
        private byte[] buffer = null;
        private int bufferLength;
        private int bufferPos;
        /**
         * Run state carried across decode calls; NUMBER means the next byte is a header.
         */
        private int state = PackBitsState.NUMBER;
        private int runCount;
        private int runLength;

        /**
         * Initializes a new instance of the PackBitsDecoder class.
         *
         * @param provider Source of data.
         */
        public PackBitsDecoder(PathProvider provider) {
            this.source = provider;
        }

        /**
         * Writes bytes until the output is full, then returns a descriptor with flag true and the
         * count written. A source key with length 1 ends the loop early with that partial count. A
         * key with length 2 returns a descriptor with flag false and the key's name, and nothing
         * further is written.
         */
        public final StreamDescriptor decode(ByteStreamCollection output) {
            int start = 0;
            int rowEnd = output.size();
            while (start < rowEnd) {
                if ((buffer == null) || (bufferPos > (bufferLength - 1))) {
                    CacheKey read = source.getPath();
                    if (read.length == 1)
                        break;
                    if (read.length == 2) {
                        StreamDescriptor state = new StreamDescriptor();
                        state.setFlag(false);
                        state.setName(read.name);
                        return state;
                    }

                    buffer = read.bytes;
                    // The key's offset field gives the number of valid bytes in its array.
                    bufferLength = read.offset;
                    bufferPos = 0;
                }

                if (state == PackBitsState.NUMBER) {
                    byte b = buffer[bufferPos++];

                    // Headers 0 to 127 copy the next b + 1 bytes literally; for example, 2 copies
                    // three bytes. Headers -1 to -127 repeat the following byte -b + 1 times; for
                    // example, -3 gives four copies.
                    if (b >= 0) {
                        state = PackBitsState.COPYING;

                        runLength = b + 1;
                        runCount = 0;
                    } else if (b >= -127) {
                        state = PackBitsState.REPEATING;

                        runLength = -b + 1;
                        runCount = 0;
                    } else {
                        // A header of -128 is a no-op; only the header byte itself is consumed.
                    }
                } else if (state == PackBitsState.COPYING) {
                    // Copying can stop at the end of the chunk or of the row. runCount keeps the
                    // position, so the rest comes from the next chunk or call.
                    while ((runCount < runLength) && (bufferPos < bufferLength) && (start < rowEnd)) {
                        output.setAt(start++, buffer[bufferPos++]);
                        ++runCount;
                    }

                    if (runCount == runLength)
                        state = PackBitsState.NUMBER;
                } else if (state == PackBitsState.REPEATING) {
                    // The value byte stays in place until the run is complete, so a repeat split
                    // across rows reuses it. If the header was the chunk's last byte, the refill
                    // at the loop top supplies the value from the next chunk.
                    byte b = buffer[bufferPos];
                    while ((runCount < runLength) && (start < rowEnd)) {
                        output.setAt(start++, b);
                        ++runCount;
                    }

                    if (runCount == runLength) {
                        ++bufferPos;
                        state = PackBitsState.NUMBER;
                    }
                }
            }

            StreamDescriptor result = new StreamDescriptor();
            result.setFlag(true);
            result.setNumber(start);
            return result;
        }

        /**
         * Numeric run states, registered with display names.
         */
        private static final class PackBitsState extends com.aspose.drawing.system.Enum {
            public static final int NUMBER = 0;
            public static final int COPYING = NUMBER + 1;
            public static final int REPEATING = COPYING + 1;

            static {
                com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum
                        .SimpleEnum(PackBitsState.class, Integer.class) {
                    {
                        addConstant("Number", NUMBER);
                        addConstant("Copying", COPYING);
                        addConstant("Repeating", REPEATING);
                    }
                });
            }

            private PackBitsState() {
            }
        }
    }
}
