/*
 * Supplies the fixed set of element codecs, each of which converts one kind of slide object to and
 * from a named element; a caller gets every codec through a new registry and its list.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.List;

class CodecRegistry {
   public static CodecRegistry create() {
      return new CodecRegistry();
   }

   /**
    * Builds a fresh list of 16 codec instances on every call, so callers never share codec
    * objects; the list keeps insertion order, so anything that scans it meets the page codec first
    * and the image codec last.
    */
   public IGenericList<ElementCodec> getCodecs() {
      IGenericList<ElementCodec> codecs = new List();
      codecs.addItem(new PageCodec());
      codecs.addItem(new CanvasSerializer());
      codecs.addItem(new PathCodec());
      codecs.addItem(new PathFigureCodec());
      codecs.addItem(new PolyLineCodec());
      codecs.addItem(new BezierSerializer());
      codecs.addItem(new GroupCodec());
      codecs.addItem(new BookmarkSerializer());
      codecs.addItem(new OutlineItemCodec());
      codecs.addItem(new TextFieldHandler());
      codecs.addItem(new CheckBoxSerializer());
      codecs.addItem(new ComboBoxSerializer());
      codecs.addItem(new RadioButtonCodec());
      codecs.addItem(new ButtonSerializer());
      codecs.addItem(new GlyphsCodec());
      codecs.addItem(new ImageCodec());
      return codecs;
   }
}
