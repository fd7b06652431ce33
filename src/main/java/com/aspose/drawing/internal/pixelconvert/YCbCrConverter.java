/*
 * Converts four-byte R, G, B, X pixels into three-byte Y, Cb, Cr using the fixed-point lookup
 * table of YCbCrTableConverter. That table is created in onInitialize, so it must run before any
 * line is converted.
 */
package com.aspose.drawing.internal.pixelconvert;


class YCbCrConverter extends YCbCrTableConverter {

  @Override
  protected void convertLine(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex) {
    for (int lineIndex = 0; lineIndex < width; lineIndex++) {
      int x = srcStart + srcLineSize * lineIndex;
      int y = lineIndex * dstXIndex + dstStart;
      int regionIndex = x;

      for (int xIndex = 0; xIndex < srcStride; xIndex++) {
        final var r = srcBuf[regionIndex++] & 0xff;
        final var g = srcBuf[regionIndex++] & 0xff;
        final var b = srcBuf[regionIndex++] & 0xff;
        regionIndex++;

        // Each output sums three table entries, one per channel, and drops the 16 fraction bits.
        // White gives (19595 + 38470 + 7471) * 255 + 32768 = 16744448, and >> 16 yields Y = 255.
        dstBuf[y++] = (byte) ((lookupTable[r + yFromR] + lookupTable[g + yFromG] + lookupTable[b + yFromB]) >> shift); // Y
        dstBuf[y++] = (byte) ((lookupTable[r + cbFromR] + lookupTable[g + cbFromG] + lookupTable[b + cbFromB]) >> shift); // Cb
        dstBuf[y++] = (byte) ((lookupTable[r + crFromR] + lookupTable[g + crFromG] + lookupTable[b + crFromB]) >> shift); // Cr
      }
    }
  }
}
