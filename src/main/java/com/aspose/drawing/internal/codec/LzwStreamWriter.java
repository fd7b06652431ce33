/*
 * LZW encoder that writes each data block straight to the sink with no terminator, passing zero,
 * null and -1 where LzwPaletteWriter passes threshold, palette and transparent index.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.imaging2.DataSink;

public class LzwStreamWriter extends LzwEncoder {
  public LzwStreamWriter(DataSink bufferProcessor, int initialCodeSize) {
    super(bufferProcessor, initialCodeSize, 0, 1, 0, null, -1);
  }

  @Override
  protected void writeTerminator() {
    //do nothing
  }

  @Override
  protected void flushBlock(int dataLength) {
    getBufferProcessor().write(getDataBuffer(), dataLength);
  }
}
