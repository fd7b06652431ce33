package com.aspose.drawing.internal.complex;

/**
 * Converter to gray pixel representation(Color as Complex).
 */
public final class GrayConverter
{
   private GrayConverter()
   {
   }

   /**
    * Create gray pixel representation(Color as Complex) from a packed pixel, byte per channel.
    * @param pixel packed pixel.
    * @return gray pixel representation.
    */
   public static Complex toGray(int pixel)
   {
      // Averages bits 16-23, 8-15 and 0-7 and ignores higher bits. For example, 0x00FF8040 gives
      // (255 + 128 + 64) / 3 = 149. The sum is at most 765, so the mask never alters the result.
      int gray = (((pixel >> 16) & 0xFF) + ((pixel >> 8) & 0xFF) + (pixel & 0xFF)) / 3;
      return new Complex(gray & 0xFF, 0.0);
   }

   /**
    * Create gray pixel representation(Color as Complex) from a packed pixel, short per channel.
    * @param pixel packed pixel.
    * @return gray pixel representation.
    */
   public static Complex toGray(long pixel)
   {
      // Averages three 16-bit channels at bits 32, 16 and 0. The sum is at most 196605, so the
      // cast to int loses nothing.
      int gray = (int)(((pixel >> 32) & 0xFFFF) + ((pixel >> 16) & 0xFFFF) + (pixel & 0xFFFF)) / 3;
      return new Complex(gray & 0xFFFF, 0.0);
   }
}
