/*
 * Maps an 8-bit gray level to three RGB bytes through a color transform built from a source
 * profile and a target profile, and caches each result. The constructor loads the two profiles in
 * that order. transformGray looks the gray byte up, computes and stores the result on a miss, and
 * copies the three bytes into a destination that needs at least three elements.
 */
package com.aspose.drawing.internal.pixelconvert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.collections.ByteDictionary;
import com.aspose.drawing.internal.color.ColorTransform;
import com.aspose.drawing.system.io.Stream;

public class GrayTransform {
  private final ColorTransform colorTransform;
  /**
   * Scratch arrays reused on every cache miss: one input value and three output channels.
   */
  private final double[] inputBuffer = new double[1];
  private final double[] outputBuffer = new double[3];
  /**
   * Keyed by the gray byte, so it never holds more than 256 entries.
   */
  private final ByteDictionary<byte[]> cache = new ByteDictionary<byte[]>();

  public GrayTransform(Stream sourceProfileBuffer, Stream targetProfileBuffer, boolean gray, boolean allowLUT) {
    this.colorTransform = new ColorTransform(true, gray, allowLUT);
    this.colorTransform.loadProfileFromStream(sourceProfileBuffer);
    colorTransform.loadProfileFromStream(targetProfileBuffer);
  }

  public void transformGray(byte gray, byte[] destination) {
    // Single-element holder that tryGetValue fills with the cached array.
    byte[][] tmp = {null};
    boolean missed = !cache.tryGetValue(gray, tmp);

    byte[] rgb = tmp[0];
    if (missed) {
      rgb = new byte[3];

      // The gray level is normalized to 0..1 before the transform.
      inputBuffer[0] = (float) (gray & 0xff) / (float) 255;
      colorTransform.transformDouble(inputBuffer, outputBuffer);

      // Channels are scaled back by 255 and 0.5 is added, so an output of 0.5 gives 128.0. The
      // branches below clamp each result to 0..255.
      final var r = TypeHelper.castToInt(outputBuffer[0] * (float) 255 + 0.5);
      final var g = TypeHelper.castToInt(outputBuffer[1] * (float) 255 + 0.5);
      final var b = TypeHelper.castToInt(outputBuffer[2] * (float) 255 + 0.5);

      if (r > 255) {
        rgb[0] = (byte) 255;
      } else if (r < 0) {
        rgb[0] = (byte) 0;
      } else {
        rgb[0] = (byte) r;
      }

      if (g > 255) {
        rgb[1] = (byte) 255;
      } else if (g < 0) {
        rgb[1] = (byte) 0;
      } else {
        rgb[1] = (byte) g;
      }

      if (b > 255) {
        rgb[2] = (byte) 255;
      } else if (b < 0) {
        rgb[2] = (byte) 0;
      } else {
        rgb[2] = (byte) b;
      }

      cache.add(gray, rgb);
    }

    destination[0] = rgb[0];
    destination[1] = rgb[1];
    destination[2] = rgb[2];
  }
}
