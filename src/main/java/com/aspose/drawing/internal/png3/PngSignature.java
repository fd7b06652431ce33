package com.aspose.drawing.internal.png3;

/**
 * This class contains the PNG file signature.
 */
public final class PngSignature {

  private static final byte[] signature = new byte[]{ (byte) 0x89, (byte) 'P', (byte) 'N', (byte) 'G', (byte) 0x0D,
      (byte) 0x0A, (byte) 0x1A, (byte) 0x0A };

  /**
   * Returns signature for PNG files.
   *
   * @return An array of bytes with PNG signature
   */
  public static byte[] getSignature() {
    // Returns the shared array itself, so a caller that writes into it changes it for every later
    // caller.
    return signature;
  }

  private PngSignature() {
  }
}
