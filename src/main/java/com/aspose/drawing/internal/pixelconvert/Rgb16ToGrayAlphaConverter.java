/*
 * Converts two-byte 5-5-5 pixels into gray-alpha pairs. Each value is unpacked by Rgb16Codec,
 * weighted into a rounded gray byte, and followed by an alpha of 255.
 */
package com.aspose.drawing.internal.pixelconvert;


class Rgb16ToGrayAlphaConverter extends PixelConverter {
  private static final int bytesPerPixel = 2;

  @Override
  protected void convertLine(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex) {
    // One components object is refilled for every pixel.
    final var components = new Rgb16Codec.ColorComponents();

    for (int lineIndex = 0; lineIndex < width; lineIndex++) {
      int x = srcStart + srcLineSize * lineIndex;
      int y = lineIndex * dstXIndex + dstStart;
      // regionIndex is a byte offset from the line start x and grows by two per pixel.
      int regionIndex = 0;

      for (int xIndex = 0; xIndex < srcStride; xIndex++) {
        // The low byte comes first, so bytes 0x1F, 0x00 give 0x001F.
        final var rgb555 = (srcBuf[x + regionIndex] & 0xFF) | ((srcBuf[x + regionIndex + 1] & 0xFF) << 8);
        Rgb16Codec.unpackRgb555(rgb555, components);

        int gray = 2126 * components.red + 7152 * components.green + 722 * components.blue;  //times 10000  

        dstBuf[y++] = (byte) (gray / 10000 + ((gray % 10000 >= 5000) ? 1 : 0));
        dstBuf[y++] = (byte) 255;
        regionIndex += bytesPerPixel;
      }
    }
  }

}
