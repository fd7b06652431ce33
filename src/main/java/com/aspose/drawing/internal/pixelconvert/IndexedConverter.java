package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.geometry2.IndexedPixelSource;

/**
 Basic converter for indexed destination formats.
 */
abstract class IndexedConverter extends PixelConverter {
  /**
   Palette mapper object.
   */
  protected IndexedPixelSource paletteMapper;

  /**
   Conversion mask.
   */
  protected int mask;

  /**
   Ratio of destination to source bits per pixel.
   */
  protected int pixelsPerEntry;

  /**
   Destination bits per pixel divided by 8.
   */
  protected int rowBytes;

  /**
   Number of leading unused bits for conversion mask.
   */
  protected int padBits;

  @Override
  protected void onInitialize() {
    // A palette is required only when the source has 8 or fewer bits per pixel. Otherwise dstMap
    // may be null and is passed on unchanged.
    if (srcBitsPerPixel <= 8 && dstMap == null)
      throw new ArgumentNullException("DestinationColorPalette");

    paletteMapper = new IndexedPixelSource(dstMap);
    // The mask has the low srcBitsPerPixel bits set, for example 0x0F for 4 bits.
    mask = (1 << srcBitsPerPixel) - 1;
    // This uses integer division, for example 8 / 4 = 2.
    pixelsPerEntry = dstBitsPerPixel / srcBitsPerPixel;
    rowBytes = dstBitsPerPixel / 8;
    // For 4 bits this is 4, the shift of the first pixel in a byte.
    padBits = 8 - srcBitsPerPixel;
  }

  /**
   Converts line of pixels.
   */
  @Override
  protected void convertLine(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex) {
    // This is the bit position of the first pixel inside its byte. With 2 pixels per byte, 4 bits
    // and an even position, (2 - 0 - 1) * 4 = 4, the high nibble.
    int bitShift = (pixelsPerByte1 - srcX / dstBitsPerPixel % pixelsPerByte1 - 1) * srcBitsPerPixel;
    convertPacked(srcBuf, srcStart, srcX, srcStride, width, dstBuf, dstStart, dstXIndex, bitShift);
  }

  /**
   Performs the packed conversion.
   */
  protected abstract void convertPacked(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex, int bitShift);
}
