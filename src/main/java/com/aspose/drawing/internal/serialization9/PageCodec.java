/*
 * Serializes page sizes as "Page" elements with width, height and paper-tray number; reading needs
 * width and height and treats the tray as optional.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class PageCodec extends ElementCodec {
   @Override
   protected String elementName() {
      return "Page";
   }

   @Override
   public boolean matches(SlideObject element) {
      return TypeHelper.is(element, PageSize.class);
   }

   @Override
   protected void writeAttributes(SlideObject element, ContentWriter writer) {
      PageSize page = TypeHelper.as(element, PageSize.class);
      PropertyWriter props = writer.getAttributeWriter();
      props.writeFloatProperty("Width", page.getSize().getWidth());
      props.writeFloatProperty("Height", page.getSize().getHeight());
      props.writeIntAttribute("PaperTray", page.getIndex());
   }

   @Override
   protected SlideObject createElement(AttributeReader reader) {
      float[] width = new float[]{0.0F};
      float[] height = new float[]{0.0F};
      boolean hasSize = reader.readFloat("Width", width) && reader.readFloat("Height", height);
      float width1 = width[0];
      float height1 = height[0];
      if (!hasSize) {
         return null;
      } else {
         int[] paperTray = new int[]{0};
         boolean hasPaperTray = reader.readInt("PaperTray", paperTray);
         int paperTray1 = paperTray[0];
         // With a tray, e.g. Width 612, Height 792, PaperTray 2, the SizeF constructor keeps index
         // 2; without it the two-float constructor is used and the index is left to that
         // constructor.
         return hasPaperTray ? new PageSize(new SizeF(width1, height1), paperTray1) : new PageSize(width1, height1);
      }
   }
}
