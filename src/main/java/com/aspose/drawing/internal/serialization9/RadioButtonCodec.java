/*
 * Reuses the check-box serialization for TextAnchor objects under the "RadioButton" element name,
 * overriding only the name, the type test and the object that createShape makes.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.internal.pathmodel.LayoutElement;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.TextAnchor;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class RadioButtonCodec extends CheckBoxSerializer {
   @Override
   protected String elementName() {
      return "RadioButton";
   }

   @Override
   public boolean matches(SlideObject element) {
      return TypeHelper.is(element, TextAnchor.class);
   }

   @Override
   protected LayoutElement createShape() {
      return new TextAnchor();
   }
}
