/*
 * Base of every element codec: it writes or reads the common parts of an element and delegates the
 * type-specific parts to subclasses. Writing opens the element named by elementName, adds "Id"
 * from the object name, lets the subclass add attributes and finally writes the object's
 * event-handler map. Reading asks the subclass to build the object, then restores the name and
 * copies the "Attributes" dictionary back into the event-handler map.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

public abstract class ElementCodec {
   public abstract boolean matches(SlideObject element);

   public void write(SlideObject element, ContentWriter writer) {
      writer.getAttributeWriter().openElement(this.elementName());
      if (!StringFormatter.isNullOrEmpty(element.getName())) {
         writer.getAttributeWriter().writeStringAttribute("Id", element.getName());
      }

      this.writeAttributes(element, writer);
      writer.getAttributeWriter().writeAttributes(element.getEventHandler());
   }

   protected abstract void writeAttributes(SlideObject element, ContentWriter writer);

   public boolean matchesName(String sectionName) {
      return StringFormatter.areEqual(sectionName, this.elementName());
   }

   /**
    * A null result from createElement, which subclasses return when required attributes are
    * missing, skips all common attributes and is passed straight back to the caller.
    */
   public SlideObject read(AttributeReader reader) {
      SlideObject slideObject = this.createElement(reader);
      if (slideObject != null) {
         String[] idStr = new String[]{null};
         boolean hasId = reader.tryReadString("Id", idStr) && !StringFormatter.isNullOrEmpty(idStr[0]);
         String id = idStr[0];
         if (hasId) {
            slideObject.setName(id);
         }

         Dictionary[] dictionary = new Dictionary[]{null};
         // Each key/value pair of the "Attributes" dictionary is put into the event-handler map,
         // so a key that is already present gets its value replaced rather than duplicated.
         boolean hasAttributes = reader.readStringDictionary("Attributes", dictionary);
         Dictionary dict = dictionary[0];
         if (hasAttributes) {
            Iterator iterator = dict.iterator();
            try {
               while(iterator.hasNext()) {
                  KeyValuePair pair = (KeyValuePair)iterator.next();
                  slideObject.getEventHandler().put((String)pair.getKey(), (String)pair.getValue());
               }
            } finally {
               if (TypeHelper.isInstance(iterator, Disposable.class)) {
                  ((Disposable)iterator).dispose();
               }
            }
         }
      }

      return slideObject;
   }

   protected abstract String elementName();

   protected abstract SlideObject createElement(AttributeReader reader);
}
