/*
 * Serializes Slide objects as "Image" elements whose pixel bytes live in the shared resource table
 * and are referred to by "ResourceId". Writing registers the bytes, then writes position, size and
 * the optional hyperlink, crop, chroma-key and raster-operation values. Reading needs origin, size
 * and resource id, looks the bytes up again and rebuilds the slide.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.PointF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.bitmapcodec.ColorRange;
import com.aspose.drawing.internal.bitmapcodec.RelativeMargins;
import com.aspose.drawing.internal.pathmodel.Hyperlink;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.NumberFormatter;

class ImageCodec extends ElementCodec {
   @Override
   protected String elementName() {
      return "Image";
   }

   @Override
   public boolean matches(SlideObject element) {
      return TypeHelper.is(element, Slide.class);
   }

   @Override
   protected void writeAttributes(SlideObject element, ContentWriter writer) {
      Slide slide = TypeHelper.as(element, Slide.class);
      // registerData returns the id of an existing entry when identical bytes were registered
      // before, so repeated images share one resource; a first image gets id 1.
      int imageId = writer.getResourceTable().registerData(slide.getData());
      PropertyWriter props = writer.getAttributeWriter();
      props.writeIntAttribute("ResourceId", imageId);
      props.writePointProperty("Origin", slide.getLocation());
      props.writeSizeProperty("Size", slide.getSize());
      if (slide.getEffects() != null) {
         props.writeLinkProperty("Hyperlink", slide.getEffects());
      }

      if (slide.getHyperlink() != null) {
         props.writeCropProperty("Crop", slide.getHyperlink());
      }

      if (slide.getClickAction() != null) {
         props.writeColorRangeProperty("ChromaKey", slide.getClickAction());
      }

      // Written whether or not it was changed from its default, so every image element carries
      // this property.
      writer.getAttributeWriter().writeIntProperty("TernaryRasterOperation", slide.getSequence());
   }

   @Override
   protected SlideObject createElement(AttributeReader reader) {
      PointF origin = new PointF();
      SizeF sizeValue = new SizeF();
      PointF[] location = new PointF[]{origin};
      SizeF[] size = new SizeF[]{sizeValue};
      int[] id = new int[]{0};
      // If any of these three is missing, createElement returns null and no resource lookup takes
      // place.
      boolean hasRequired = reader.readPointF("Origin", location) && reader.readSizeF("Size", size) && reader.readInt("ResourceId", id);
      location[0].CloneTo(origin);
      size[0].CloneTo(sizeValue);
      int dataId = id[0];
      if (hasRequired) {
         RelativeMargins[] crop = new RelativeMargins[]{null};
         reader.readCropRectangle("Crop", crop);
         RelativeMargins crop1 = crop[0];
         ColorRange[] colorRange = new ColorRange[]{null};
         reader.readColorRange("ChromaKey", colorRange);
         ColorRange range = colorRange[0];
         // Throws ArgumentException when the id is not in the table, so the resources must be
         // loaded before image elements are read.
         byte[] data = reader.getResourceTable().getData(dataId);
         Slide slide = new Slide(origin, sizeValue, data, crop1, range);
         Hyperlink[] link = new Hyperlink[]{null};
         boolean found = reader.readDestination("Hyperlink", link);
         Hyperlink link1 = link[0];
         if (found) {
            slide.setEffects(link1);
         }

         // The value is read as text and parsed; text that does not parse as an integer leaves the
         // slide's sequence unchanged.
         String[] op = new String[]{null};
         if (reader.readName("TernaryRasterOperation", op)) {
            int[] sequence = new int[]{0};
            if (NumberFormatter.tryParse(op[0], sequence)) {
               slide.setSequence(sequence[0]);
            }
         }

         return slide;
      } else {
         return null;
      }
   }
}
