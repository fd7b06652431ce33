/*
 * Declares a JPEG block-processing contract: setup with component sinks, per-block processing and
 * writing calls, and a finishing call.
 */
package com.aspose.drawing.internal.jpeg2;

/**
 * Represents JPEG block processing algorithm implementation
 */
public interface BlockProcessor {
    void init(ComponentSink[] sinks);

    void processBlock(int SS, byte[] block, int SE, int previousDC, int precision);

    void writeBlock(int precision, byte[] block, int SS, int SE, int previousDC);

    void finish();
}
