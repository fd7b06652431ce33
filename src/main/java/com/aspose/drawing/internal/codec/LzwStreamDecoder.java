/*
 * LZW decoder whose readBlock fills the block buffer with one read from the source and reports
 * that read's return value as the block size, always marking success.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.geometry2.StreamDescriptor;
import com.aspose.drawing.internal.imaging2.OffsetStream;

public class LzwStreamDecoder extends LzwDecoder {
  public LzwStreamDecoder(OffsetStream stream, int initialCodeSize) {
    super(stream, initialCodeSize, 1, 0);
  }

  @Override
  protected StreamDescriptor readBlock() {
    byte[] buf = getBlockBuffer();
    final int blockSize = getSource().read(buf, 0, buf.length);
    StreamDescriptor result = new StreamDescriptor();
    result.setFlag(true);
    result.setNumber(blockSize);
    return result;
  }
}
