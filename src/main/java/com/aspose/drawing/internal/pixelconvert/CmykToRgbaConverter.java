/*
 * Turns four-byte C, M, Y, X source pixels into three color bytes followed by a fourth byte
 * derived from the ink level. Each pixel is inverted, reduced by its smallest inverted channel,
 * rescaled by what remains, and clamped to 0..255; the fourth source byte is skipped.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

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

        final double invCyan = 1.0 - (double)(c & 0xff) / 255.0;
        final double invMagenta = 1.0 - (double)(m & 0xff) / 255.0;
        final double invYellow = 1.0 - (double)(yellow & 0xff) / 255.0;
        // k is the smallest of the three inverted values, capped at 1, and it becomes the fourth
        // output byte after scaling by 255.
        final double k = MathUtil.min(MathUtil.min(MathUtil.min(1.0, invCyan), invMagenta), invYellow);

        double red;
        double blue;
        double green;
        // With no ink at all k is 1, which would divide by zero below. Those pixels become 0,
        // 0, 0 and the fourth byte becomes 255.
        if (MathUtil.abs( k - 1.0) < 0.001) {
          red = 0.0;
          blue = 0.0;
          green = 0.0;
        }
        else {
          // Each channel is rescaled by 1 - k. For source bytes 0, 255, 255 the inverses are 1, 0,
          // 0, k is 0, and the output is 255, 0, 0, 0.
          red = (invCyan - k) / (1.0 - k);
          blue = (invMagenta - k) / (1.0 - k);
          green = (invYellow - k) / (1.0 - k);
        }

        // The min and max calls clamp every value to 0..255 before it becomes a byte.
        dstBuf[y++] = TypeHelper.toByte(MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * red)));
        dstBuf[y++] = TypeHelper.toByte(MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * blue)));
        dstBuf[y++] = TypeHelper.toByte(MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * green)));
        dstBuf[y++] = TypeHelper.toByte(MathUtil.max(0.0, MathUtil.min(255.0, 255.0 * k)));
      }
    }
  }
}
