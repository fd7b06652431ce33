package com.aspose.drawing.internal.pngfilter;

import com.aspose.drawing.internal.uri.MathUtil;

final class PaethPredictor {
  private PaethPredictor() {
  }

  /**
   * Picks whichever of left, above and upper left is closest to
   * {@code left + above - upperLeft}.
   */
  public static int paeth(int a, int b, int c) {
    int p = a + b - c;
    int pa = MathUtil.abs(p - a);
    int pb = MathUtil.abs(p - b);
    int pc = MathUtil.abs(p - c);
    // Ties prefer a, then b. Example: paeth(10, 20, 15) has distances 5, 5, 0 and returns 15.
    return pa <= pb && pa <= pc ? a : pb <= pc ? b : c;
  }
}
