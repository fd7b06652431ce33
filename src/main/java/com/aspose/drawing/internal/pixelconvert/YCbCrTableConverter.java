/*
 * Builds a 2048-entry table of 16.16 fixed-point products so that subclasses can convert RGB to
 * YCbCr with additions and one shift. Each offset constant starts a 256-entry row holding a
 * coefficient times 0..255. onInitialize fills the table and must run before any lookup.
 */
package com.aspose.drawing.internal.pixelconvert;

/**
 Converts image lines from RGB to JPEG YCbCr, using LUT.
 */
abstract class YCbCrTableConverter extends PixelConverter {
  protected static final int shift = 16;
  protected static final int crFromR = 1280;
  protected static final int crFromB = 1792;
  protected static final int yFromB = 512;
  /**
   * 1 << 23 is 128 in 16.16 form and centers the chroma. For zero input, Cb = (8388608 + 32767) >>
   * 16 = 128.
   */
  protected static final int chromaBias = 1 << 23;
  protected static final int cbFromG = 1024;
  protected static final int crFromG = 1536;
  protected static final int yFromG = 256;
  /**
   * Half of one unit in 16.16 form, so the final shift rounds to the nearest value.
   */
  protected static final int rounding = 1 << (shift - 1);
  protected static final int cbFromR = 768;
  protected static final int cbFromB = 1280;
  protected static final int yFromR = 0;
  private static final int tableSize = 2048;

  protected int[] lookupTable;

  /**
   * Scales by 65536 and adds 0.5 before the cast; 0.5 gives 32768.
   */
  private static int toFixed(double x) {
    return (int) (x * (1 << 16) + 0.5);
  }

  @Override
  protected void onInitialize() {
    lookupTable = new int[tableSize];

    for (int i = 0; i <= 255; i++) {
      lookupTable[i + yFromR] = toFixed(0.29900) * i;
      lookupTable[i + yFromG] = toFixed(0.58700) * i;
      // The rounding term sits in only one row of each sum, so it is added once per output.
      lookupTable[i + yFromB] = toFixed(0.11400) * i + rounding;
      lookupTable[i + cbFromR] = (-toFixed(0.16874) * i);
      lookupTable[i + cbFromG] = (-toFixed(0.33126) * i);
        /* Apply a +0.5 rounding constant here */
      lookupTable[i + cbFromB] = (toFixed(0.50000) * i + chromaBias + rounding - 1);
      lookupTable[i + crFromG] = (-toFixed(0.41869) * i);
      lookupTable[i + crFromB] = (-toFixed(0.08131) * i);
    }
  }
}
