package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Packs four-byte pixels into little-endian 16-bit values with five bits per channel. The first
 * source byte goes to bits 10-14, the second to bits 5-9 and the third to bits 0-4; the fourth
 * byte and bit 15 are not used.
 */
class Rgb555Converter extends PixelConverter {
  private static final int mask = (1 << 5) - 1;
  private static final int bytesPerPixel = 4;

  @Override
  protected void convertLine(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex) {
    // Dividing by 255/31 maps 0..255 onto 0..31. The 0.5 is added before the int cast, and the
    // 5-bit mask keeps each result within its field.
    final var factor = 255.0 / mask;

    for (int lineIndex = 0; lineIndex < width; lineIndex++) {
      int x = srcStart + srcLineSize * lineIndex;
      int y = lineIndex * dstXIndex + dstStart;
      for (int i = 0; i < srcStride; i++) {
        int p = bytesPerPixel * i + x;
        int rgb555 = 0;

        int red = srcBuf[p++] & 0xFF;
        int green = srcBuf[p++] & 0xFF;
        int blue = srcBuf[p] & 0xFF;

        rgb555 |= mask & TypeHelper.castToInt(blue / factor + 0.5);
        rgb555 |= (mask & TypeHelper.castToInt(green / factor + 0.5)) << 5;
        // A first byte of 255 alone gives 31 << 10 = 0x7C00, which is written as 0x00 and then
        // 0x7C.
        rgb555 |= (mask & TypeHelper.castToInt(red / factor + 0.5)) << 10;

        dstBuf[y++] = (byte) (rgb555 & 0xFF);
        dstBuf[y++] = (byte) ((rgb555 & 0xFF00) >> 8);
      }
    }
  }
}
