/*
 * Serializes polyline segments as "PolyLine" elements: a required line color followed by one
 * "Point" property per vertex. Reading rejects an element without a color, then walks every
 * "Point" section in order and keeps each one whose coordinates parse.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.customdraw.NodeScope;
import com.aspose.drawing.internal.customdraw.TreeNode;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.pathmodel.PolyLineSegment;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

class PolyLineCodec extends ElementCodec {
   @Override
   protected String elementName() {
      return "PolyLine";
   }

   @Override
   public boolean matches(SlideObject element) {
      return TypeHelper.is(element, PolyLineSegment.class);
   }

   @Override
   protected void writeAttributes(SlideObject element, ContentWriter writer) {
      PolyLineSegment pl = TypeHelper.as(element, PolyLineSegment.class);
      PropertyWriter props = writer.getAttributeWriter();
      props.writeColorProperty("LineColor", pl.getLineColor());
      // Points are written in the segment's own order, one property each, so the vertex count
      // equals the number of Point entries.
      Iterator iterator = pl.getPoints().iterator();

      try {
         while(iterator.hasNext()) {
            PointF point = (PointF)iterator.next();
            props.writePointProperty("Point", point);
         }
      } finally {
         if (TypeHelper.isInstance(iterator, Disposable.class)) {
            ((Disposable)iterator).dispose();
         }
      }

   }

   @Override
   protected SlideObject createElement(AttributeReader reader) {
      ArgbColor[] lineColor = new ArgbColor[]{null};
      boolean hasColor = reader.readColor("LineColor", lineColor);
      ArgbColor lineColor1 = lineColor[0];
      if (!hasColor) {
         return null;
      } else {
         IGenericList points = new List();
         Iterator iterator = reader.getSections("Point").iterator();

         try {
            while(iterator.hasNext()) {
               TreeNode pointNode = (TreeNode)iterator.next();
               // The scope points the reader at this one section while readPointFFromXY runs, and
               // disposing it in finally restores the reader even if parsing throws.
               NodeScope scope = new NodeScope(pointNode);

               try {
                  PointF value = new PointF();
                  PointF[] point = new PointF[]{value};
                  boolean parsed = reader.readPointFFromXY(point);
                  point[0].CloneTo(value);
                  if (parsed) {
                     points.addItem(value);
                  }
               } finally {
                  scope.dispose();
               }
            }
         } finally {
            if (TypeHelper.isInstance(iterator, Disposable.class)) {
               ((Disposable)iterator).dispose();
            }
         }

         // Points that failed to parse are skipped, so a line with three Point sections and one
         // bad one gets two vertices; with no Point sections the segment has none.
         return new PolyLineSegment((PointF[])points.toArray(new PointF[0]), lineColor1);
      }
   }
}
