/*
 * Swaps the first and third bytes of every four-byte pixel and copies the other two as they are,
 * so B, G, R, A becomes R, G, B, A. Lines are walked in width passes of srcStride pixels, with
 * source lines srcLineSize bytes apart and destination lines dstXIndex bytes apart.
 */
package com.aspose.drawing.internal.pixelconvert;

class Bgra32SwapConverter extends PixelConverter {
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
        byte p = srcBuf[regionIndex++];

        dstBuf[y++] = red;
        dstBuf[y++] = green;
        dstBuf[y++] = blue;
        dstBuf[y++] = p;
      }
    }
  }
}
