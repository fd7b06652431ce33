package com.aspose.drawing.internal.imaging2;

/**
 * Receives the bytes of image strips as a codec writes or decodes them.
 */
public interface DataSink {
    /**
     * Takes the first count bytes of buffer.
     *
     * @param buffer the bytes
     * @param count how many of them
     */
    void write(byte[] buffer, int count);

    /**
     * Marks rows as finished without data.
     *
     * @param rows the number of rows
     */
    void skip(int rows);

    /**
     * Pushes out whatever is still buffered.
     */
    void flush();
}
