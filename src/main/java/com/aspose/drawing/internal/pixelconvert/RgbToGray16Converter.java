package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 Converts image lines from RGB to 16-bit gray.
 */
public class RgbToGray16Converter extends ChannelLayoutBase {
  private int shift;

  @Override
  protected void convertLine(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex) {
    // The gray level is scaled by 1 << shift and only the low 16 bits are stored. For example, a
    // 12-bit format gives shift 4 and scale 16, so gray 255 becomes 4080.
    int scale = 1 << shift;
    for (int lineIndex = 0; lineIndex < width; lineIndex++) {
      int x = srcStart + srcLineSize * lineIndex;
      int y = lineIndex * dstXIndex + dstStart;
      int regionIndex = x;

      for (int xIndex = 0; xIndex < srcStride; xIndex++) {
        double gray = 0.2126 * (srcBuf[regionIndex + firstChannel] & 0x00FF) +
            0.7152 * (srcBuf[regionIndex + secondChannel] & 0x00FF) +
            0.0722 * (srcBuf[regionIndex + thirdChannel] & 0x00FF);

        int value = TypeHelper.castToInt(gray) * scale;

        // The 16-bit sample is written low byte first.
        dstBuf[y] = (byte) (value);
        y++;
        dstBuf[y] = (byte) (value >> 8);
        y++;

        regionIndex += channelCount;
      }
    }
  }

  @Override
  protected void onInitialize() {
    super.onInitialize();
    // The shift comes from the destination bit count modulo 8. A 12-bit count gives 4, and any
    // multiple of 8 gives 8.
    shift = 8 - (getDstBitsPerPixel() % 8);
  }
}
