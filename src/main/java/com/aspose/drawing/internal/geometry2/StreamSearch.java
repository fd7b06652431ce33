/*
 * Byte-stream helpers that copy data between streams and search decoded text for delimiters. The
 * search methods pull fixed-size byte chunks through ChunkIterator, decode each chunk with the
 * given ByteEncoder, and append the text to a buffer that is searched after every chunk. After a
 * match they reposition the stream by adding character counts to the starting byte position. Those
 * positions are correct only when each character decodes from exactly one byte, as with the
 * default single-byte Windows-1250 encoding. containsAny builds on readUntilAny and restores the
 * stream position afterwards.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.errors.TiffWriteException;
import com.aspose.drawing.internal.imaging2.OffsetStream;
import com.aspose.drawing.internal.font4.TextFactory;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

public final class StreamSearch {
    private static final String DEFAULT_ENCODING = "Windows-1250";
    private static final int NOT_FOUND = -1;

    private StreamSearch() {
    }

    /**
     * Copies the whole source from position 0, whatever its current position, in reads of up to 1
     * MiB. For a 2.5 MiB source the reads are 1048576, 1048576 and 524288 bytes. A short read
     * throws TiffWriteException instead of being retried.
     */
    public static void copyStreamChunked(Stream srcStream, OffsetStream streamContainer) {
        if (srcStream == null) {
            throw new ArgumentNullException("srcStream");
        }
        if (streamContainer == null) {
            throw new ArgumentNullException("streamContainer");
        }
        int chunkSize = 1048576;
        long streamLength = srcStream.getLength();
        byte[] data = new byte[1048576];
        long left = streamLength;
        int offset = 0;
        srcStream.setPosition(0L);
        while (left > 0) {
            int readSize = (int) MathUtil.min(left, (long) chunkSize);
            // Seeks before every read so that each chunk starts exactly at the running offset.
            srcStream.setPosition(offset);
            int actuallyRead = srcStream.read(data, 0, readSize);
            if (actuallyRead != readSize) {
                String format = "Failed to read {0} bytes from stream. Only {1} were read";
                Object obj = readSize;
                Object[] objArr = {obj, Integer.valueOf(actuallyRead)};
                throw new TiffWriteException(StringFormatter.format(format, objArr));
            }
            streamContainer.write(data, 0, actuallyRead);
            left -= actuallyRead;
            offset += actuallyRead;
        }
    }

    /**
     * The returned iterator reads from the stream inside hasNext, so hasNext must be called
     * exactly once before each next; a second hasNext call throws away the chunk it replaces.
     */
    public static Iterator<String> chunkIterator(OffsetStream stream, int chunkSize, ByteEncoder decoder) {
        return new ChunkIterator(stream, chunkSize, decoder);
    }

    /**
     * Returns the text from the current position up to the first match of delim, with or without
     * the delimiter, and leaves the stream just after the returned text. With no match it returns
     * all remaining text and leaves the stream at its end.
     */
    public static String readUntil(OffsetStream stream, String delim, boolean includeDelim, ByteEncoder decoder) {
        StringBuilder sb = new StringBuilder();
        // Each chunk is at least as long as delim, with a minimum of 64, so the tail search below
        // spans at most two chunks.
        int chunkSize = MathUtil.max(64, delim.length());
        long startPosition = stream.getPosition();
        Iterator<String> iter = chunkIterator(stream, chunkSize, decoder);
        while (iter.hasNext()) {
            String s = iter.next();
            sb.append(s);
            int sl = MathUtil.min(s.length(), chunkSize);
            // Example: with 64-byte chunks and a 100-char buffer whose last chunk held 36 chars,
            // sl is 36, off is 28 and end is 100. The tail is then chars 28 to 99, which is the
            // last 36 chars of the previous chunk plus all of this one.
            int off = MathUtil.max(0, sb.length() - (sl * 2));
            // Search only the tail: at most two chunks' worth of text starting at off.
            int end = off + MathUtil.min(sb.length(), sl * 2);
            String tail = sb.substring(off, end);
            int pos = StringFormatter.indexOf(tail, delim, (short) 2);
            if (pos < 0) {
                continue;
            } else {
                if (!includeDelim) {
                    // off + pos turns the tail index back into a buffer index; the buffer is cut
                    // there, or just after the delimiter when it is included.
                    sb.delete(off + pos, sb.length());
                } else {
                    sb.delete(off + pos + delim.length(), sb.length());
                }
                // Start plus the number of chars kept equals the bytes consumed only for
                // one-byte-per-char encodings; this seek hands the bytes read past the cut back to
                // the stream.
                stream.setPosition(startPosition + sb.length());
                return sb.toString();
            }
        }
        return sb.toString();
    }

    public static String readUntilDefault(OffsetStream stream, String delimiter, boolean includeDelimiter) {
        return readUntil(stream, delimiter, includeDelimiter, TextFactory.fromString(DEFAULT_ENCODING));
    }

    /**
     * Each chunk is as long as the longest delimiter, capped by the bytes left in the stream; the
     * buffer holds all text read so far and is searched in full after each chunk.
     */
    public static String readUntilAny(OffsetStream stream, String[] delims, boolean includeDelim, ByteEncoder decoder) {
        int maxLength = maxWordLength(delims);
        StringBuilder sb = new StringBuilder();
        int chunkSize = (int) MathUtil.min(stream.getLength() - stream.getPosition(), (long) maxLength);
        long startPosition = stream.getPosition();
        Iterator<String> iterator = chunkIterator(stream, chunkSize, decoder);
        while (iterator.hasNext()) {
            String chunk = iterator.next();
            sb.append(chunk);
            String lastData = sb.toString();
            boolean delimFound = false;
            // Delimiters are tried in array order against the whole buffer. After a match the
            // buffer is cut, and later delimiters are tested against the shorter text, so one that
            // occurs earlier cuts it further and moves the stream position again.
            for (String word : delims) {
                int pos = StringFormatter.indexOf(lastData, word, (short) 2);
                if (pos < 0) {
                    continue;
                }
                delimFound = true;
                if (includeDelim) {
                    sb.delete(pos + word.length(), sb.length());
                    stream.setPosition(startPosition + sb.length());
                } else {
                    sb.delete(pos, sb.length());
                    // When the delimiter is excluded, the text stops before it but the stream
                    // still moves past it. Example: for "ab;cd" and ";", the result is "ab" and
                    // the stream is left at start + 3.
                    stream.setPosition(startPosition + pos + word.length());
                }
                // A match at index 0 leaves nothing that could be cut shorter, so the remaining
                // delimiters are skipped.
                if (pos == 0) {
                    break;
                }
                lastData = sb.toString();
            }
            if (delimFound) {
                break;
            }
        }
        return sb.toString();
    }

    /**
     * Throws for an empty list or for any empty word, so the result is at least 1 and containsAny
     * can rely on a found word moving the stream past the returned text.
     */
    private static int maxWordLength(String[] wordList) {
        if (wordList.length == 0) {
            throw new ArgumentException("Words must be specified");
        }
        int max = -1;
        for (String delim : wordList) {
            if (delim.length() == 0) {
                throw new ArgumentException();
            }
            if (delim.length() > max) {
                max = delim.length();
            }
        }
        return max;
    }

    /**
     * A found word is skipped over but not returned, so the stream ends word.length past start +
     * text.length; without a match the two are equal. Example: "ab;cd" with ";" gives text "ab"
     * and position start + 3, so the method returns true. The finally block restores the start
     * position on every path.
     */
    public static boolean containsAny(OffsetStream srcStream, String[] words, ByteEncoder decoder) {
        long startPosition = srcStream.getPosition();
        try {
            String text = readUntilAny(srcStream, words, false, decoder);
            return srcStream.getPosition() != startPosition + text.length();
        } finally {
            srcStream.setPosition(startPosition);
        }
    }

    /**
     * Copies from the source's current position until a read returns 0 or less, using a 4 KiB
     * buffer; neither stream is repositioned or closed here.
     */
    public static void copyStream(OffsetStream srcStream, OffsetStream dstStream) {
        if (srcStream == null) {
            throw new ArgumentNullException("srcStream");
        }
        if (dstStream == null) {
            throw new ArgumentNullException("dstStream");
        }
        byte[] buffer = new byte[4096];
        while (true) {
            int read = srcStream.read(buffer, 0, buffer.length);
            if (read > 0) {
                dstStream.write(buffer, 0, read);
            } else {
                return;
            }
        }
    }

    public static String readUntilAnyDefault(OffsetStream srcStream, String[] words, boolean includeWord) {
        return readUntilAny(srcStream, words, includeWord, TextFactory.fromString(DEFAULT_ENCODING));
    }

    /**
     * Single-pass adapter over a stream: hasNext reads into buf and records the byte count, and
     * next decodes exactly those bytes. Each chunk is decoded on its own, with no decoder state
     * carried from one chunk to the next.
     */
    private static final class ChunkIterator implements Iterator {
        private final byte[] buf;
        private final int chunkSize;
        private final ByteEncoder converter;
        /**
         * Number of bytes from the most recent read; 0 or less at end of stream.
         */
        private int count;
        private final OffsetStream source;

        ChunkIterator(OffsetStream srcStream, int chunkSize, ByteEncoder decoder) {
            this.source = srcStream;
            this.chunkSize = chunkSize;
            this.converter = decoder;
            this.buf = new byte[chunkSize];
            this.count = 0;
        }

        @Override // java.util.Iterator
        public boolean hasNext() {
            this.count = this.source.read(this.buf, 0, this.chunkSize);
            return this.count > 0;
        }

        @Override // java.util.Iterator
        public Object next() {
            return decodeChunk();
        }

        @Override // java.util.Iterator
        public void remove() {
            throw new UnsupportedOperationException();
        }

        public String decodeChunk() {
            return this.converter.decode(this.buf, 0, this.count);
        }
    }
}
