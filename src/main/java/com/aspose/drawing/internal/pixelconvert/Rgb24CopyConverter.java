/*
 * Copies the first three bytes of each four-byte source pixel unchanged and drops the fourth, over
 * width passes of srcStride pixels, with destination lines dstXIndex bytes apart.
 */
package com.aspose.drawing.internal.pixelconvert;

class Rgb24CopyConverter extends PixelConverter {
  @Override
  protected void convertLine(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex) {
    for (int lineIndex = 0; lineIndex < width; lineIndex++) {
      int x = srcStart + srcLineSize * lineIndex;
      int y = dstXIndex * lineIndex + dstStart;
      int regionIndex = x;

      for (int xIndex = 0; xIndex < srcStride; xIndex++) {
        byte p = srcBuf[regionIndex++];
        byte b1 = srcBuf[regionIndex++];
        byte b2 = srcBuf[regionIndex++];
        regionIndex++;

        dstBuf[y++] = p;
        dstBuf[y++] = b1;
        dstBuf[y++] = b2;
      }
    }
  }
}
