/*
 * Produces one byte per pixel from three-byte source groups. Each of width passes reads srcStride
 * pixels from a line srcLineSize bytes after the previous one, and writes to lines dstXIndex bytes
 * apart.
 */
package com.aspose.drawing.internal.pixelconvert;

/**
 Copies the first of every three source bytes to the destination.
 */
class FirstChannelExtractor extends PixelConverter {

  @Override
  protected void convertLine(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex) {
    for (int lineIndex = 0; lineIndex < width; lineIndex++) {
      int x = srcStart + srcLineSize * lineIndex;
      int y = lineIndex * dstXIndex + dstStart;

      int regionIndex = x;

      for (int xIndex = 0; xIndex < srcStride; xIndex++) {
        byte gray = srcBuf[regionIndex++];
        regionIndex++;
        regionIndex++;

        dstBuf[y++] = gray;
      }
    }
  }
}
