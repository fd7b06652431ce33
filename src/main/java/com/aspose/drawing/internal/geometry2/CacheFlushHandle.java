/*
 * Keeps one image registered in a CacheTracker while enabled and passes flush calls to that
 * tracker. The tracker is created on the first enable and kept after a disable.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.caching.CacheFlusher;
import com.aspose.drawing.internal.caching.CacheTracker;
import com.aspose.drawing.internal.imaging2.Image3;

public class CacheFlushHandle implements CacheFlusher {
   private final Image3 image;
   private CacheTracker tracker;
   private boolean enabled = false;

   public CacheFlushHandle(Image3 image, boolean enabled) {
      this.image = image;
      // enabled starts false, so passing true here registers the image, while false does nothing.
      this.setEnabled(enabled);
   }

   public static CacheFlushHandle create(Image3 image) {
      return new CacheFlushHandle(image, false);
   }

   public static CacheFlushHandle createEnabled(Image3 image) {
      return new CacheFlushHandle(image, true);
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   public void setEnabled(boolean value) {
      // Repeating the current value is a no-op, so the image is never added or removed twice in a
      // row.
      if(this.enabled != value) {
         this.enabled = value;
         if(this.enabled) {
            if(this.tracker == null) {
               this.tracker = new CacheTracker();
            }

            this.tracker.add(this.image);
         } else if(this.tracker != null) {
            this.tracker.remove(this.image);
         }

      }
   }

   public Image3 getImage() {
      return this.image;
   }

   @Override
   public void flush() {
      // A disabled handle ignores flush even when a tracker exists from an earlier enable.
      if(this.enabled && this.tracker != null) {
         this.tracker.flush();
      }

   }
}
