/*
 * LZW encoder for palette images that passes fixed settings 1 and 3 together with the caller's
 * color threshold, palette and transparent index.
 */
package com.aspose.drawing.internal.codec;

import com.aspose.drawing.internal.imaging2.DataSink;
import com.aspose.drawing.internal.imaging2.ColorPalette2;

public class LzwPaletteWriter extends LzwEncoder {
  public LzwPaletteWriter(DataSink bufferProcessor, int initialCodeSize, int maxDiff, ColorPalette2 palette, int transparentIndex) {
    super(bufferProcessor, initialCodeSize, 1, 3, maxDiff, palette, transparentIndex);
  }
}
