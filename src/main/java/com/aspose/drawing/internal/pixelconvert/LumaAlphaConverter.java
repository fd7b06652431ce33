/*
 * Converts four-byte B, G, R, A pixels into two-byte gray-alpha pairs and keeps the alpha byte
 * unchanged.
 */
package com.aspose.drawing.internal.pixelconvert;

class LumaAlphaConverter extends PixelConverter {

  @Override
  protected void convertLine(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex) {
    for (int lineIndex = 0; lineIndex < width; lineIndex++) {
      int x = srcStart + srcLineSize * lineIndex;
      int y = lineIndex * dstXIndex + dstStart;

      int regionIndex = x;

      for (int xIndex = 0; xIndex < srcStride; xIndex++) {
        byte b = srcBuf[regionIndex++];
        byte g = srcBuf[regionIndex++];
        byte r = srcBuf[regionIndex++];
        byte a = srcBuf[regionIndex++];

        // The weights sum to 10000, so white gives 2550000, which fits easily in an int.
        int gray = 2126 * (r & 0xff) + 7152 * (g & 0xff) + 722 * (b & 0xff); //times 10000  

        // Adding one when the remainder is at least 5000 rounds half up. For example, r = 3 with g
        // = b = 0 gives 6378, which is stored as 1.
        dstBuf[y++] = (byte) (gray / 10000 + ((gray % 10000 >= 5000) ? 1 : 0)); //rounding
        dstBuf[y++] = a;
      }
    }
  }
}
