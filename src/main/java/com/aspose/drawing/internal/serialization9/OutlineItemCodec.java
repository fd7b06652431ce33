/*
 * Serializes labeled points as "OutlineItem" elements carrying a title, a level and an origin;
 * reading rebuilds the point only when all three are present.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.pathmodel.LabeledPoint;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class OutlineItemCodec extends ElementCodec {
   @Override
   protected String elementName() {
      return "OutlineItem";
   }

   @Override
   public boolean matches(SlideObject element) {
      return TypeHelper.is(element, LabeledPoint.class);
   }

   @Override
   protected void writeAttributes(SlideObject element, ContentWriter writer) {
      LabeledPoint outlineItem = TypeHelper.as(element, LabeledPoint.class);
      PropertyWriter props = writer.getAttributeWriter();
      props.writeStringAttribute("Title", outlineItem.getLabel());
      props.writeIntAttribute("Level", outlineItem.getIndex());
      props.writePointProperty("Origin", outlineItem.getLocation());
   }

   @Override
   protected SlideObject createElement(AttributeReader reader) {
      PointF[] location = new PointF[]{new PointF()};
      int[] level = new int[]{0};
      String[] title = new String[]{null};
      // The short-circuit means a missing Title stops the reads of Origin and Level; any missing
      // value yields null instead of a partly filled item.
      boolean hasRequired = reader.tryReadString("Title", title) && reader.readPointF("Origin", location) && reader.readInt("Level", level);
      String title1 = title[0];
      PointF location1 = location[0];
      int level1 = level[0];
      return hasRequired ? new LabeledPoint(location1, level1, title1) : null;
   }
}
