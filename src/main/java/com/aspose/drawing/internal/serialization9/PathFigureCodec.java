/*
 * Serializes ClosedPath objects as "PathFigure" elements whose only attribute is the "IsClosed"
 * flag; reading always creates a figure, even with no attributes.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.internal.pathmodel.ClosedPath;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class PathFigureCodec extends ElementCodec {
   @Override
   protected String elementName() {
      return "PathFigure";
   }

   @Override
   public boolean matches(SlideObject element) {
      return TypeHelper.is(element, ClosedPath.class);
   }

   @Override
   protected void writeAttributes(SlideObject element, ContentWriter writer) {
      ClosedPath figure = TypeHelper.as(element, ClosedPath.class);
      writer.getAttributeWriter().writeBoolProperty("IsClosed", figure.isClosed());
   }

   @Override
   protected SlideObject createElement(AttributeReader reader) {
      ClosedPath figure = new ClosedPath();
      boolean[] isClosed = new boolean[]{false};
      boolean found = reader.readBoolean("IsClosed", isClosed);
      boolean val = isClosed[0];
      // Without an IsClosed attribute the figure keeps the closed state set by its constructor.
      if (found) {
         figure.setClosed(val);
      }

      return figure;
   }
}
