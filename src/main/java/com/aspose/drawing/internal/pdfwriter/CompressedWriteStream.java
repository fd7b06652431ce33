/*
 * Compresses each written byte range with CompressionUtil.compressBufferTo directly into the
 * wrapped stream, so nothing is held back between writes.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.util2.CompressionUtil;
import com.aspose.drawing.system.io.Stream;

class CompressedWriteStream extends WrappingStream
{
    CompressedWriteStream(Stream stream)
    {
        super(stream);
    }
    
    @Override
    public void write(byte[] srcBuffer, int srcOffset, int srcCount)
    {
        // The PagedMemoryStream is built from the whole array, and srcOffset and srcCount then
        // pick the range to compress.
        compressBuffer(new PagedMemoryStream(srcBuffer), srcOffset, srcCount);
    }
    
    public void compressBuffer(PagedMemoryStream buffer, int offset, int count)
    {
        CompressionUtil.compressBufferTo(buffer, offset, count, this.inner, 1);
    }
}
