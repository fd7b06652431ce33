/*
 * Maps grouping elements to a "Group" element with no attributes of its own, so only the common Id
 * and handler attributes from the base class are written, and reading always yields a new empty
 * TaggedElement.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.TaggedElement;
import com.aspose.drawing.internal.arrays4.TypeHelper;

class GroupCodec extends ElementCodec {
   @Override
   protected String elementName() {
      return "Group";
   }

   @Override
   public boolean matches(SlideObject element) {
      return TypeHelper.is(element, TaggedElement.class);
   }

   @Override
   protected void writeAttributes(SlideObject element, ContentWriter writer) {
   }

   @Override
   protected SlideObject createElement(AttributeReader reader) {
      return new TaggedElement();
   }
}
