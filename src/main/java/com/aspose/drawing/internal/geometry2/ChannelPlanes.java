/*
 * Splits packed 32-bit ARGB pixels into four byte planes in alpha, red, green, blue order, each as
 * wide as the given width and as tall as the pixel count divided by it. The accessors return the
 * planes by index 0 to 3. The protected setters change only the reported sizes, not the planes.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.errors.InvalidArgumentException;
import com.aspose.drawing.internal.planes.BytePlane;
import com.aspose.drawing.internal.uri.StringFormatter;

class ChannelPlanes {
   private final BytePlane[] planes = new BytePlane[4];
   private int width;
   private int height;
   private int planeCount;

   public ChannelPlanes(int[] packedImage, int width) {
      if(packedImage == null) {
         throw new ArgumentNullException("packedImage");
      } else if(width != 0 && packedImage.length != 0 && packedImage.length % width == 0) {
         int height = packedImage.length / width;
         this.width = width;
         this.height = height;
         this.planeCount = 4;

         // All four planes are allocated before filling, since every pixel writes one byte to
         // each.
         for(int p = 0; p < 4; ++p) {
            this.planes[p] = new BytePlane(width, height);
         }

         int index = 0;

         for(int y = 0; y < height; ++y) {
            for(int x = 0; x < width; ++x) {
               int pixel = packedImage[index];
               // A pixel 0x80FF0000 gives alpha 0x80, red 0xFF, green 0 and blue 0.
               byte alpha = (byte)(pixel >> 24 & 255);
               byte red = (byte)(pixel >> 16 & 255);
               byte green = (byte)(pixel >> 8 & 255);
               byte blue = (byte)(pixel & 255);
               this.planes[0].set(x, y, alpha);
               this.planes[1].set(x, y, red);
               this.planes[2].set(x, y, green);
               this.planes[3].set(x, y, blue);
               ++index;
            }
         }

      } else {
         throw new InvalidArgumentException(StringFormatter.format("Either packedImage or width parameter is invalid", new Object[0]));
      }
   }

   public BytePlane alphaPlane() {
      return this.planes[0];
   }

   public BytePlane redPlane() {
      return this.planes[1];
   }

   public BytePlane greenPlane() {
      return this.planes[2];
   }

   public BytePlane bluePlane() {
      return this.planes[3];
   }

   public int getWidth() {
      return this.width;
   }

   public int getHeight() {
      return this.height;
   }

   public int getPlaneCount() {
      return this.planeCount;
   }

   /**
    * These setters do not resize or reallocate the planes.
    */
   protected void setWidth(int var) {
      this.width = var;
   }

   protected void setHeight(int var) {
      this.height = var;
   }

   protected void setPlaneCount(int var) {
      this.planeCount = var;
   }
}
