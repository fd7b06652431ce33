/*
 * Converts two-byte pixels into four output bytes through a CMYK computation, with one row method
 * for each 16-bit layout. The direct method reads 5-5-5 values and the alternate method reads
 * 5-6-5 values, both overriding DualModeConverter. Each method expands the channels to 0..255,
 * writes fixed bytes for black and white, and otherwise derives c, m, y and k and writes the four
 * scaled products.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;

class Rgb555ToCmykConverter extends DualModeConverter {

  @Override
  protected void convertRowDirect(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex) {
    // Multiplying a 5-bit value by 255/31 spreads 0..31 over 0..255. Before castToByte, 0 maps to
    // 0.5 and 31 maps to 255.5.
    double factor = 255 / 31.0;
    for (int lineIndex = 0; lineIndex < width; lineIndex++) {
      int x = srcStart + srcLineSize * lineIndex;
      int y = lineIndex * dstXIndex + dstStart;
      // regionIndex is a byte offset from the line start x and advances by two per pixel.
      int regionIndex = 0;

      for (int i = 0; i < srcStride; i++) {
        // Low byte first: source bytes 0x00, 0x7C give 0x7C00, whose red field is 31 and whose
        // other fields are 0.
        int rgb555 = srcBuf[x + regionIndex] & 0xFF;
        rgb555 |= (srcBuf[x + regionIndex + 1] & 0xFF) << 8;

        // The masks select bits 10-14 for red, bits 5-9 for green and bits 0-4 for blue; bit 15 is
        // ignored.
        final var r = (rgb555 & 31744) >> 10;
        final var g = (rgb555 & 992) >> 5;
        final var b = (rgb555 & 31);

        byte r2 = TypeHelper.castToByte(factor * r + 0.5); //rounding
        byte g2 = TypeHelper.castToByte(factor * g + 0.5); //rounding
        byte b2 = TypeHelper.castToByte(factor * b + 0.5); //rounding

        // Black and white are handled before the general formula. For black, k is 1 and the
        // divisions would be by zero.
        if (b2 == 0 && g2 == 0 && r2 == 0) //Black
        {
          dstBuf[y++] = 0;
          dstBuf[y++] = 0;
          dstBuf[y++] = 0;
          dstBuf[y++] = 0;
        } else if ((b2 & 0xff) == 255 && (g2 & 0xff) == 255 && (r2 & 0xff) == 255) //White
        {
          // For white the formula would also give 255 four times, because k is 0 and c, m and y
          // are all 0.
          dstBuf[y++] = (byte) 255;
          dstBuf[y++] = (byte) 255;
          dstBuf[y++] = (byte) 255;
          dstBuf[y++] = (byte) 255;
        } else {
          double invBlue = 1.0 - (b2 & 0xff) / 255.0;
          double invGreen = 1.0 - (g2 & 0xff) / 255.0;
          double invRed = 1.0 - (r2 & 0xff) / 255.0;
          // k equals 1 minus the largest channel divided by 255.
          double k = MathUtil.min(MathUtil.min(MathUtil.min(1.0, invRed), invGreen), invBlue);
          // 1 - k equals the largest channel divided by 255. It cannot be zero here, because
          // all-zero pixels take the black branch.
          double c = (invRed - k) / (1.0 - k); //cyan  
          double m = (invGreen - k) / (1.0 - k); //magenta  
          double yellow = (invBlue - k) / (1.0 - k); //yellow  

          // Algebraically (1 - c) * (1 - k) reduces to r2 / 255. The four outputs therefore
          // follow r2, g2, b2 and max(r2, g2, b2); for example, pure red gives 255, 0, 0, 255.
          final var c_t = TypeHelper.castToByte(MathUtil.max(0.0, MathUtil.min(255, 255 * (1 - c) * (1 - k))));
          final var m_t = TypeHelper.castToByte(MathUtil.max(0.0, MathUtil.min(255, 255 * (1 - m) * (1 - k))));
          final var y_t = TypeHelper.castToByte(MathUtil.max(0.0, MathUtil.min(255, 255 * (1 - yellow) * (1 - k))));
          final var k_t = TypeHelper.castToByte(MathUtil.max(0.0, MathUtil.min(255, 255 * (1 - k))));

          dstBuf[y++] = c_t;
          dstBuf[y++] = m_t;
          dstBuf[y++] = y_t;
          dstBuf[y++] = k_t;
        }
        regionIndex += 2;
      }
    }
  }

  /**
   * Follows the same steps as the direct method, but splits the 16 bits as 5-6-5: red in bits
   * 11-15, green in bits 5-10 and blue in bits 0-4.
   */
  @Override
  protected void convertRowAlternate(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex) {
    for (int lineIndex = 0; lineIndex < width; lineIndex++) {
      int x = srcStart + srcLineSize * lineIndex;
      int y = lineIndex * dstXIndex + dstStart;
      int regionIndex = 0;

      for (int i = 0; i < srcStride; i++) {
        int rgb555 = srcBuf[x + regionIndex] & 0xFF;
        rgb555 |= (srcBuf[x + regionIndex + 1] & 0xFF) << 8;
        // For example, 0xF800 gives red 31 with green and blue 0, and 0x07E0 gives green 63.
        final var r = (rgb555 & 63488) >> 11;
        final var g = (rgb555 & 2016) >> 5;
        final var b = (rgb555 & 31);

        byte r2 = TypeHelper.castToByte(255 / 31.0 * r + 0.5);
        // Green has six bits, so it is scaled by 255/63 rather than 255/31.
        byte g2 = TypeHelper.castToByte(255 / 63.0 * g + 0.5);
        byte b2 = TypeHelper.castToByte(255 / 31.0 * b + 0.5);

        // As in the direct method, black bypasses the formula, whose divisor 1 - k would be zero.
        if (b2 == 0 && g2 == 0 && r2 == 0) //Black
        {
          dstBuf[y++] = (byte) 0;
          dstBuf[y++] = (byte) 0;
          dstBuf[y++] = (byte) 0;
          dstBuf[y++] = (byte) 0;
        } else if ((b2 & 0xff) == 255 && (g2 & 0xff) == 255 && (r2 & 0xff) == 255) //White
        {
          dstBuf[y++] = (byte) 255;
          dstBuf[y++] = (byte) 255;
          dstBuf[y++] = (byte) 255;
          dstBuf[y++] = (byte) 255;
        } else {
          double invBlue = 1.0 - (b2 & 0xff) / 255.0;
          double invGreen = 1.0 - (g2 & 0xff) / 255.0;
          double invRed = 1.0 - (r2 & 0xff) / 255.0;
          // As in the direct method, the outputs track r2, g2, b2 and their maximum. Pure green
          // (0x07E0) gives k = 0, c = 1, m = 0 and y = 1, so the output is 0, 255, 0, 255.
          double k = MathUtil.min(MathUtil.min(MathUtil.min(1.0, invRed), invGreen), invBlue);
          double c = (invRed - k) / (1.0 - k); //cyan  
          double m = (invGreen - k) / (1.0 - k); //magenta  
          double yellow = (invBlue - k) / (1.0 - k); //yellow  

          byte c_t = TypeHelper.castToByte(MathUtil.max(0.0, MathUtil.min(255, 255 * (1 - c) * (1 - k))));
          byte m_t = TypeHelper.castToByte(MathUtil.max(0.0, MathUtil.min(255, 255 * (1 - m) * (1 - k))));
          byte y_t = TypeHelper.castToByte(MathUtil.max(0.0, MathUtil.min(255, 255 * (1 - yellow) * (1 - k))));
          byte k_t = TypeHelper.castToByte(MathUtil.max(0.0, MathUtil.min(255, 255 * (1 - k))));

          dstBuf[y++] = c_t;
          dstBuf[y++] = m_t;
          dstBuf[y++] = y_t;
          dstBuf[y++] = k_t;
        }
        regionIndex += 2;
      }
    }
  }
}
