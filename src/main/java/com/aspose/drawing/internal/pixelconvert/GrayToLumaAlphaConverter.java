/*
 * Expands the whole source array into gray-alpha pairs, writing every third byte from index 0
 * followed by 255 from destination index 0. The start, stride and width arguments are ignored.
 */
package com.aspose.drawing.internal.pixelconvert;


class GrayToLumaAlphaConverter extends PixelConverter {

  @Override
  protected void convertLine(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex) {
    int y = 0;
    final var length = srcBuf.length;
    for (int x = 0; x < length; x += 3) {
      dstBuf[y++] = srcBuf[x];  //gray
      dstBuf[y++] = (byte) 0xFF; //alpha
    }
  }
}
