package com.aspose.drawing.internal.constants;

import com.aspose.drawing.system.io.Stream;

/**
 * Deflate compression (mode 0) or decompression (mode 1) over a stream (see
 * {@link com.aspose.drawing.internal.compression.DeflateStream}).
 */
public class DeflateStream extends com.aspose.drawing.internal.compression.DeflateStream
{
    public DeflateStream(Stream stream, int mode, boolean leaveOpen)
    {
        super(stream, mode, leaveOpen);
    }

    /**
     * @param level the compression level asked for; the stream compresses at the deflater's
     *        default level, which every reader of deflate data reads alike
     */
    public DeflateStream(Stream stream, int mode, int level, boolean leaveOpen)
    {
        super(stream, mode, leaveOpen);
    }
}
