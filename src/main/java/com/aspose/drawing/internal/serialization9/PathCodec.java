/*
 * Serializes styled paths as "Path" elements. Writing always emits the fill mode and adds
 * transform, brush, clip, pen and hyperlink only when they are set. Reading creates an empty path
 * and copies over each of these that the reader finds, so it never returns null.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.drawing2d.FillMode;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.pathmodel.Hyperlink;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class PathCodec extends ElementCodec {
   @Override
   protected String elementName() {
      return "Path";
   }

   @Override
   public boolean matches(SlideObject element) {
      return TypeHelper.is(element, StyledPath.class);
   }

   @Override
   protected void writeAttributes(SlideObject element, ContentWriter writer) {
      StyledPath path = TypeHelper.as(element, StyledPath.class);
      PropertyWriter props = writer.getAttributeWriter();
      // Unlike the other path properties this one is written unconditionally, so every Path
      // element has a FillMode.
      props.writeEnumAttribute("FillMode", FillMode.class, path.getFillMode());
      if (path.getMatrix() != null) {
         props.writeMatrixAttribute("RenderTransform", path.getMatrix());
      }

      if (path.getBrush() != null) {
         props.writeBrushProperty("Brush", path.getBrush());
      }

      if (path.getLayer() != null) {
         props.writeObjectProperty("Clip", path.getLayer());
      }

      if (path.getPen() != null) {
         props.writePenProperty("Pen", path.getPen());
      }

      if (path.getTransform() != null) {
         props.writeLinkProperty("Hyperlink", path.getTransform());
      }

   }

   @Override
   protected SlideObject createElement(AttributeReader reader) {
      // No attribute is required, so even an element with no attributes gives a default
      // StyledPath.
      StyledPath path = new StyledPath();
      Matrix2[] matrix = new Matrix2[]{null};
      boolean found = reader.readMatrix("RenderTransform", matrix);
      Matrix2 matrix1 = matrix[0];
      if (found) {
         path.setMatrix(matrix1);
      }

      StyledPath[] parent = new StyledPath[]{null};
      found = reader.readElement("Clip", parent);
      StyledPath parent1 = parent[0];
      if (found) {
         path.setLayer(parent1);
      }

      Hyperlink[] hyperlink = new Hyperlink[]{null};
      found = reader.readDestination("Hyperlink", hyperlink);
      Hyperlink hyperlink1 = hyperlink[0];
      if (found) {
         path.setTransform(hyperlink1);
      }

      Pen2[] pen = new Pen2[]{null};
      found = reader.readPen("Pen", pen);
      Pen2 pen1 = pen[0];
      if (found) {
         path.setPen(pen1);
      }

      Brush2[] brush = new Brush2[]{null};
      found = reader.readBrush("Brush", brush);
      Brush2 brush1 = brush[0];
      if (found) {
         path.setBrush(brush1);
      }

      int[] mode = new int[]{0};
      // The enum is read back as its int value and set only when present, so a missing FillMode
      // keeps the path's own default.
      found = reader.readEnum("FillMode", FillMode.class, mode);
      int mode1 = mode[0];
      if (found) {
         path.setFillMode(mode1);
      }

      return path;
   }
}
