/*
 * Turns four-byte pixels into three-byte ones, swapping the first and third bytes and dropping the
 * fourth. The outer loop runs width times, stepping srcLineSize bytes in the source and dstXIndex
 * bytes in the destination, and the inner loop covers srcStride pixels.
 */
package com.aspose.drawing.internal.pixelconvert;

class BgrSwapConverter extends PixelConverter {
  @Override
  protected void convertLine(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex) {
    for (int lineIndex = 0; lineIndex < width; lineIndex++) {
      int x = srcStart + srcLineSize * lineIndex;
      int y = lineIndex * dstXIndex + dstStart;
      int regionIndex = x;

      for (int xIndex = 0; xIndex < srcStride; xIndex++) {
        byte blue = srcBuf[regionIndex++];
        byte green = srcBuf[regionIndex++];
        byte red = srcBuf[regionIndex++];
        regionIndex++;

        dstBuf[y++] = red;
        dstBuf[y++] = green;
        dstBuf[y++] = blue;
      }
    }
  }

}
