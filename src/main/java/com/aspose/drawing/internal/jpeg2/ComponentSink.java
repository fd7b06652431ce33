package com.aspose.drawing.internal.jpeg2;

/**
 * Represents sink implementation for jpeg component
 */
public interface ComponentSink {
    void writeSamples(byte[] src, int width, int dest, int len);

    void writeSamplesRaw(byte[] src, int x, int y, int off);
}
