package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

/**
 * Each source pixel is four bytes; only the first three are used. Each output pixel is four bytes.
 */
public class CmykToRgbaConverter extends PixelConverter {
  @Override
  protected void convertLine(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex) {
    for (int lineIndex = 0; lineIndex < width; lineIndex++) {
      int x = srcStart + srcLineSize * lineIndex;
      int y = lineIndex * dstXIndex + dstStart;

      int regionIndex = x;

      for (int xIndex = 0; xIndex < srcStride; xIndex++) {
        byte c = srcBuf[regionIndex++];
        byte m = srcBuf[regionIndex++];
        byte yellow = srcBuf[regionIndex++];
        regionIndex++;

        // Each ink byte is inverted to a 0..1 complement, so 0 becomes 1.0.
        final double temp2 = 1.0 - (double)(c & 0xff) / 255.0;
        final double temp3 = 1.0 - (double)(m & 0xff) / 255.0;
        final double temp4 = 1.0 - (double)(yellow & 0xff) / 255.0;
        final double temp5 = MathUtil.min(MathUtil.min(MathUtil.min(1.0, temp2), temp3), temp4);

        double red;
        double blue;
        double green;
        // With no ink at all temp5 is 1, which would divide by zero below. Those pixels become 0,
        // 0, 0 and the fourth byte becomes 255.
        if (MathUtil.abs( temp5 - 1.0) < 0.001) {
          red = 0.0;
          blue = 0.0;
          green = 0.0;
        }
        else {
          red = (temp2 - temp5) / (1.0 - temp5);
          blue = (temp3 - temp5) / (1.0 - temp5);
          green = (temp4 - temp5) / (1.0 - temp5);
        }

        // Results are clamped to 0..255 before narrowing.
        dstBuf[y++] = TypeHelper.toByte(MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * red)));
        dstBuf[y++] = TypeHelper.toByte(MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * blue)));
        dstBuf[y++] = TypeHelper.toByte(MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * green)));
        dstBuf[y++] = TypeHelper.toByte(MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * temp5)));
      }
    }
  }
}
