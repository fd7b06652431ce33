/*
 * Converts four-byte pixels to one 32-bit float gray value each, written through
 * ByteOrders.ColorWriter, and skips the fourth source byte.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.binary.ByteOrders;

public class GrayFloatConverter extends PixelConverter {
  @Override
  protected void convertLine(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex) {
    for (int lineIndex = 0; lineIndex < width; lineIndex++) {
      int x = srcStart + srcLineSize * lineIndex;
      int y = lineIndex * dstXIndex + dstStart;
      int regionIndex = x;

      for (int i = 0; i < srcStride; i++) {
        byte blue = srcBuf[regionIndex++];
        byte green = srcBuf[regionIndex++];
        byte red = srcBuf[regionIndex++];
        regionIndex++;

        // The weights sum to 1, so the result stays on the 0..255 scale rather than 0..1; three
        // 255 bytes give 255.0. The first byte gets the 0.2126 weight.
        float gray = 0.2126f * (blue & 0xff) + 0.7152f * (green & 0xff) + 0.0722f * (red & 0xff);
        ByteOrders.ColorWriter.writeFloat(gray, dstBuf, y);
        // Each float takes four destination bytes.
        y += 4;
      }
    }
  }
}
