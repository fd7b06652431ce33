package com.aspose.drawing.internal.util2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.compression.DeflateStream;
import com.aspose.drawing.internal.compression.ZlibStream;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.pdfwriter.PagedMemoryStream;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

/**
 * Compression utility class that provides an interface for working with compressed data.
 */
public final class CompressionUtil {

    private CompressionUtil() {
    }

    /**
     * Decompresses the <code>compressedData</code> passed using algorithm <code>algorithm</code> passed.
     *
     * @param compressedData
     *            the data to decompress.
     * @param decompressedDataSize
     *            the size of known decompressed content if any. Otherwise, zero.
     * @param algorithm
     *            the compression algorithm.
     * @return Decompressed data array.
     */
    public static byte[] decompressBytes(byte[] compressedData, int decompressedDataSize, int algorithm) {
        MemoryStream compressedStream = new MemoryStream(compressedData);
        try {
            return decompressStream(compressedStream, decompressedDataSize, algorithm);
        } finally {
            compressedStream.dispose();
        }
    }

    /**
     * Decompresses the <code>compressedData</code> passed using algorithm <code>algorithm</code> passed.
     *
     * @param compressedData
     *            the stream with data to decompress.
     * @param decompressedDataSize
     *            the size of known decompressed content if any. Otherwise, zero.
     * @param algorithm
     *            the compression algorithm.
     * @return Decompressed data array.
     */
    public static byte[] decompressStream(Stream compressedData, int decompressedDataSize, int algorithm) {
        if (decompressedDataSize == 0) {
            decompressedDataSize = (int) compressedData.getLength();
        }

        MemoryStream outputStream = new MemoryStream(decompressedDataSize);
        Stream decoder = createCodecStream(algorithm, compressedData, 1);

        try {
            ByteWriter.copyStream(decoder, outputStream);
        } finally {
            decoder.dispose();
        }

        // get decompressed data
        return outputStream.toArray();
    }

    /**
     * Compresses array of data using algorithm <code>algorithm</code> passed.
     *
     * @param data
     *            the data to compress.
     * @param algorithm
     *            the compression algorithm.
     * @return Compressed data array.
     */
    public static byte[] compressBytes(byte[] data, int algorithm) {
        MemoryStream buffer = new MemoryStream(data);
        try {
            return compressStream(buffer, algorithm);
        } finally {
            buffer.dispose();
        }
    }

    /**
     * Compresses stream <code>uncompressedData</code> passed using algorithm <code>algorithm</code> passed.
     *
     * @param uncompressedData
     *            the stream to compress.
     * @param algorithm
     *            the compression algorithm.
     * @return Compressed data array.
     */
    public static byte[] compressStream(Stream uncompressedData, int algorithm) {
        MemoryStream compressedStream = new MemoryStream();
        try {
            compressTo(uncompressedData, compressedStream, algorithm);
            return compressedStream.toArray();
        } finally {
            compressedStream.dispose();
        }
    }

    /**
     * Compresses stream <code>uncompressedData</code> passed using algorithm <code>algorithm</code> passed and adds result to stream
     * <code>compressed</code> passed.
     *
     * @param uncompressedData the stream to compress.
     * @param compressed       the stream with compressed data.
     * @param algorithm        the compression algorithm.
     * @return Number of bytes written into <code>compressed</code>.
     */
    public static int compressTo(Stream uncompressedData, Stream compressed, int algorithm) {
        int startPosition = (int) compressed.getPosition();
        Stream encoder = createCodecStream(algorithm, compressed, 0);

        try {
            ByteWriter.copyStream(uncompressedData, encoder);
        } finally {
            encoder.dispose();
        }

        return (int) compressed.getPosition() - startPosition;
    }

    /**
     * Compresses range of data <code>inputdata</code> from position <code>offset</code> to position <code>offset + size</code> using algorithm
     * <code>algorithm</code> passed and adds result to stream <code>compressedStream</code> passed.
     *
     * @param inputData        the data to compress.
     * @param offset           the start position of data to compress.
     * @param size             the size of data to compress.
     * @param compressedStream the stream to write compressed data to.
     * @param algorithm        the compression algorithm.
     * @return Number of bytes written into <code>compressedStream</code>.
     */
    public static int compressBytesTo(byte[] inputData, int offset, int size, Stream compressedStream, int algorithm) {
        return compressBufferTo(new PagedMemoryStream(inputData), offset, size, compressedStream, algorithm);
    }

    /**
     * Compresses range of data <code>inputdata</code> from position <code>offset</code> to position <code>offset + size</code> using algorithm
     * <code>algorithm</code> passed and adds result to stream <code>compressedStream</code> passed.
     *
     * @param inputData        the data to compress.
     * @param offset           the start position of data to compress.
     * @param size             the size of data to compress.
     * @param compressedStream the stream to write compressed data to.
     * @param algorithm        the compression algorithm.
     * @return Number of bytes written into <code>compressedStream</code>.
     */
    public static int compressBufferTo(PagedMemoryStream inputData, int offset, int size, Stream compressedStream,
                                       int algorithm) {
        int startPosition = (int) compressedStream.getPosition();
        Stream encoder = createCodecStream(algorithm, compressedStream, 0);

        try {
            ((ZlibStream) encoder).writeFrom(inputData, offset, size);
        } finally {
            encoder.dispose();
        }

        return (int) compressedStream.getPosition() - startPosition;
    }

    /**
     * Creates compression stream of specified type.
     */
    private static Stream createCodecStream(int algorithm, Stream stream, int compressionMode) {
        switch (algorithm) {
            case CompressionMethod.deflate:
                return new DeflateStream(stream, compressionMode, true);

            case CompressionMethod.zlib:
                return new ZlibStream(stream, compressionMode, true);

            default:
                throw new InvalidOperationException("Unknown compression method specified.");
        }
    }
}
