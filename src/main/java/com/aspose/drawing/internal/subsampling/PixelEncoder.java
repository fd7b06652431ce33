/*
 * Packs interleaved pixel bytes into subsampled blocks; reports block and buffer sizes.
 */
package com.aspose.drawing.internal.subsampling;

public interface PixelEncoder
{
    long getBufferSize();

    int getBlockSize();

    byte[] encode(byte[] data);
}
