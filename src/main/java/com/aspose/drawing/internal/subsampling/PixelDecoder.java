/*
 * Turns packed subsampled blocks back into interleaved per-pixel bytes and reports block and
 * buffer sizes.
 */
package com.aspose.drawing.internal.subsampling;

import com.aspose.drawing.internal.buffers.ByteStreamCollection;

public interface PixelDecoder
{
    int getBlockSize();

    long getBufferSize();

    ByteStreamCollection decode(ByteStreamCollection data);

    ByteStreamCollection decode(byte[] data);
}
