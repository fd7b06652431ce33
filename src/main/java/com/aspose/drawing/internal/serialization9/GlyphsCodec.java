/*
 * Serializes text runs as "Glyphs" elements. Writing emits font, origin, text, size and spacing
 * plus optional transform, brush, pen, clip, hyperlink, glyph path data, tag and direction flag.
 * Reading needs five attributes to succeed, then builds the run either from two colors or from a
 * brush and pen, and applies each optional attribute only when the reader finds it.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.PointF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.pathmodel.Hyperlink;
import com.aspose.drawing.internal.pathmodel.PathData;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TextRun;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.io.MemoryStream;

class GlyphsCodec extends ElementCodec {
   @Override
   protected String elementName() {
      return "Glyphs";
   }

   @Override
   public boolean matches(SlideObject element) {
      return TypeHelper.is(element, TextRun.class);
   }

   @Override
   protected void writeAttributes(SlideObject element, ContentWriter writer) {
      TextRun glyphs = TypeHelper.as(element, TextRun.class);
      PropertyWriter props = writer.getAttributeWriter();
      props.writeFloatProperty("OutlineWidth", glyphs.getOutlineWidth());
      props.writeFloatProperty("CharSpace", glyphs.getSpacing());
      // The mask keeps the value in 0..255; if getLevel yields a signed byte such as -1, the
      // attribute becomes 255, and the (byte) cast in createElement turns 255 back into -1.
      props.writeIntAttribute("TextRenderingMode", glyphs.getLevel() & 255);
      if (glyphs.getMatrix() != null) {
         props.writeMatrixAttribute("RenderTransform", glyphs.getMatrix());
      }

      props.writeFontProperty("Font", glyphs.getFont());
      props.writePointProperty("Origin", glyphs.getLocation());
      props.writeStringProperty("Text", glyphs.getText());
      props.writeSizeProperty("Size", glyphs.getSize());
      if (glyphs.getOutline() != null) {
         props.writeBrushProperty("Brush", glyphs.getOutline());
      }

      if (glyphs.getLineEdge() != null) {
         props.writePenProperty("Outline", glyphs.getLineEdge());
      }

      if (glyphs.getCharFormat() != null) {
         props.writeObjectProperty("Clip", glyphs.getCharFormat());
      }

      if (glyphs.getHyperlink() != null) {
         props.writeLinkProperty("Hyperlink", glyphs.getHyperlink());
      }

      // The path data is written into an in-memory stream first and stored as a resource property,
      // and createElement reads these same bytes back through a new PathData.
      if (glyphs.getPathData() != null) {
         MemoryStream memoryStream = new MemoryStream();
         glyphs.getPathData().write(memoryStream);
         props.writeResourceProperty("Indices", memoryStream.toArray());
      }

      // Only string data survives as "Tag"; data of any other type is not written at all.
      if (glyphs.getData() != null && TypeHelper.is(glyphs.getData(), String.class)) {
         props.writeStringProperty("Tag", (String)glyphs.getData());
      }

      // The direction flag is always written as the literal "true" or "false", which createElement
      // compares without regard to case.
      props.writeStringProperty("IsRightToLeftText", glyphs.isSelected() ? "true" : "false");
   }

   @Override
   protected SlideObject createElement(AttributeReader reader) {
      PointF origin = new PointF();
      SizeF sizeValue = new SizeF();
      PointF[] location = new PointF[]{origin};
      SizeF[] size = new SizeF[]{sizeValue};
      float[] charSpace = new float[]{0.0F};
      FontMetrics[] font = new FontMetrics[]{null};
      String[] text = new String[]{null};
      // The chain short-circuits, so after the first missing attribute no later one is read; the
      // out-arrays are still copied below, but a false result returns null before any of them is
      // used.
      boolean hasRequired = reader.readFont("Font", font) && reader.readPointF("Origin", location) && reader.readName("Text", text) && reader.readSizeF("Size", size) && reader.readFloat("CharSpace", charSpace);
      FontMetrics font1 = font[0];
      location[0].CloneTo(origin);
      String text1 = text[0];
      size[0].CloneTo(sizeValue);
      float charSpace1 = charSpace[0];
      if (!hasRequired) {
         return null;
      } else {
         ArgbColor[] color = new ArgbColor[]{null};
         ArgbColor[] outlineColor = new ArgbColor[]{null};
         // Both Color and OutlineColor must be present for the color-based constructor; with only
         // one of them the code falls through to the brush and pen path.
         boolean singleColor = reader.readColor("Color", color) && reader.readColor("OutlineColor", outlineColor);
         ArgbColor color1 = color[0];
         ArgbColor outlineColor1 = outlineColor[0];
         TextRun glyphs;
         if (singleColor) {
            glyphs = new TextRun(font1, color1, outlineColor1, origin, text1, sizeValue, charSpace1);
         } else {
            Brush2[] brush = new Brush2[]{null};
            reader.readBrush("Brush", brush);
            Brush2 brush1 = brush[0];
            Pen2[] outline = new Pen2[]{null};
            reader.readPen("Outline", outline);
            Pen2 outline1 = outline[0];
            // A run needs at least one of Brush or Outline here; with neither the element is
            // rejected and null is returned.
            if (brush1 == null && outline1 == null) {
               return null;
            }

            glyphs = new TextRun(font1, brush1, outline1, origin, text1, sizeValue, charSpace1);
         }

         int[] level = new int[]{0};
         boolean found = reader.readInt("TextRenderingMode", level);
         int level1 = level[0];
         if (found) {
            glyphs.setLevel((byte)level1);
         }

         Matrix2[] matrix = new Matrix2[]{null};
         found = reader.readMatrix("RenderTransform", matrix);
         Matrix2 matrix1 = matrix[0];
         if (found) {
            glyphs.setParagraphFormat(matrix1);
         }

         StyledPath[] path = new StyledPath[]{null};
         found = reader.readElement("Clip", path);
         StyledPath path1 = path[0];
         if (found) {
            glyphs.setCharFormat(path1);
         }

         Hyperlink[] hyperlink = new Hyperlink[]{null};
         found = reader.readDestination("Hyperlink", hyperlink);
         Hyperlink hyperlink1 = hyperlink[0];
         if (found) {
            glyphs.setHyperlink(hyperlink1);
         }

         byte[][] indices = new byte[][]{null};
         found = reader.readResourceBytes("Indices", indices);
         byte[] indices1 = indices[0];
         if (found) {
            PathData pathData = new PathData();
            pathData.read(new MemoryStream(indices1));
            // Path data that parses to an empty result is dropped, so the run keeps no path data
            // in that case.
            if (!pathData.isEmpty()) {
               glyphs.setPathData(pathData);
            }
         }

         String[] tag = new String[]{null};
         found = reader.readName("Tag", tag);
         String tag1 = tag[0];
         if (found) {
            glyphs.setData(tag1);
         }

         // The array is reused and preset to "false" so that the flag stays off unless the reader
         // supplies a value that equals "true" ignoring case.
         tag[0] = "false";
         if (reader.readName("IsRightToLeftText", tag)) {
            glyphs.setSelected(tag[0].equalsIgnoreCase("true"));
         }

         return glyphs;
      }
   }
}
