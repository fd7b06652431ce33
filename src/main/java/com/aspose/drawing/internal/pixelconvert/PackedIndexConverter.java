/*
 * Maps three-byte R, G, B pixels to palette indices and packs several indices into each
 * destination byte, highest bits first. Packing starts at the bit offset that the base class
 * passes in, and a partly filled byte is kept in a field between calls.
 */
package com.aspose.drawing.internal.pixelconvert;

/**
 Converts RGB pixels to packed palette indices.
 */
class PackedIndexConverter extends IndexedConverter {
  private byte pendingByte;

  /**
   Performs the packed conversion.
   */
  @Override
  protected void convertPacked(byte[] srcBuf, int srcStart, int srcX, int srcStride, int width, byte[] dstBuf, int dstStart, int dstXIndex, int bitShift) {
    // b starts from the byte left over by the previous call.
    int b = pendingByte;
    for (int lineIndex = 0; lineIndex < width; lineIndex++) {
      int x = srcStart + srcLineSize * lineIndex;
      int y = lineIndex * dstXIndex + dstStart;

      int regionIndex = bitShift;
      int index;

      for (int xIndex = 0; xIndex < srcStride; xIndex++) {
        int argb = 0xff << 24; //opaque alpha
        // Adding 256 before masking still yields the unsigned byte value; a byte of -1 gives 255.
        argb |= (256 + srcBuf[x++] & 0xff) << 16;
        argb |= (256 + srcBuf[x++] & 0xff) << 8;
        argb |= 256 + srcBuf[x++] & 0xff;

        index = paletteMapper.mapIndex(argb);

        // Indices that do not fit in srcBitsPerPixel bits fall back to paletteIndex.
        if (index > mask) {
          index = paletteIndex;
        }

        b |= (index << regionIndex) & 0xff;
        regionIndex -= srcBitsPerPixel;

        // With 4-bit indices and bitShift 4, the first index fills the high nibble and the second
        // the low one. regionIndex then drops to -4, which writes the byte. A byte is also written
        // at the last pixel of each line.
        if (regionIndex < 0 || xIndex + 1 == srcStride) {
          regionIndex = padBits;
          dstBuf[y++] = (byte) (b);
          b = 0;
        }
      }
    }

    pendingByte = (byte) b;
  }
}
