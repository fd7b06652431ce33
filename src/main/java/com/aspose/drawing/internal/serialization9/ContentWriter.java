/*
 * Holds the output stream and lazily creates the single PropertyWriter that codecs use to emit
 * elements and attributes, while inheriting the element registry it belongs to.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.system.io.Stream;

public class ContentWriter extends ElementRegistry {
   private final Stream stream;
   private PropertyWriter attributeWriter;
   private boolean closed = false;

   public ContentWriter(Stream stream) {
      this.stream = stream;
   }

   public boolean loadHandlers() {
      return this.closed;
   }

   public void setClosed(boolean closed) {
      this.closed = closed;
   }

   /**
    * Returns null until beginElement has run once, so codec write methods, which dereference this
    * writer, must only be called after beginElement.
    */
   public PropertyWriter getAttributeWriter() {
      return this.attributeWriter;
   }

   public ApsWriter beginElement() {
      if (this.attributeWriter == null) {
         this.attributeWriter = new PropertyWriter(this, this.stream);
      }

      return new ApsWriter(this);
   }
}
