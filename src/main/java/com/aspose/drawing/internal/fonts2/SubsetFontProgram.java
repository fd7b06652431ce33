/*
 * Tracks a subset of a base font's glyphs. Names, style and the character map are delegated to the
 * base font, while a GlyphKeyCollection holds the chosen glyphs. This object listens to that
 * collection and mirrors every add, remove and clear into a ChangeBuffer as glyph names, each
 * inside a beginUpdate/endUpdate pair. Outlines are returned only for keys that are present in the
 * collection.
 */
package com.aspose.drawing.internal.fonts2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fonts4.GlyphKeyCollection;
import com.aspose.drawing.internal.fonts4.GlyphName;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.fonts4.KeyArgs;
import com.aspose.drawing.internal.fonts4.LocaleNames;
import com.aspose.drawing.internal.fonts4.FontProperties;
import com.aspose.drawing.internal.fonts4.CharacterMap;
import com.aspose.drawing.internal.events.AddedListener;
import com.aspose.drawing.internal.events.ClearedListener;
import com.aspose.drawing.internal.events.RemovedListener;
import com.aspose.drawing.internal.glyphs.ChangeBuffer;

public class SubsetFontProgram extends FontProgram implements FontProperties, ClearedListener, AddedListener, RemovedListener {
   /**
    * The selected glyph keys, exposed through getStateHolder and observed through the three
    * listener lists.
    */
   private final GlyphKeyCollection context;
   /**
    * Receives glyph names, not keys, as the collection changes.
    */
   private final ChangeBuffer writer;
   private final Object lock = new Object();
   private FontProgram baseFont;
   private boolean baseFontSet;

   SubsetFontProgram(FontProgram font) {
      // Shares the base font's source record but gets its own fresh FontData from the superclass
      // constructor.
      super(font.getDefinition());
      this.setBaseFont(font);
      this.context = GlyphKeyCollection.create();
      // Registering for all three events keeps the buffer in step with the collection from the
      // first change on.
      this.context.addedListeners.add(this);
      this.context.removedListeners.add(this);
      this.context.clearedListeners.add(this);
      this.writer = new ChangeBuffer();
      this.writer.endUpdate();
   }

   @Override
   public String getFamilyName() {
      return this.baseFont.getFamilyName();
   }

   @Override
   public String getSubfamilyName() {
      return this.baseFont.getSubfamilyName();
   }

   @Override
   public int getStyle() {
      return this.baseFont.getStyle();
   }

   @Override
   public String getFullName() {
      return this.baseFont.getFullName();
   }

   @Override
   public LocaleNames getNames() {
      return this.baseFont.getNames();
   }

   @Override
   public CharacterMap getCharacterMap() {
      return this.baseFont.getCharacterMap();
   }

   @Override
   public final GlyphKeyCollection getStateHolder() {
      return this.context;
   }

   public final ChangeBuffer getWriter() {
      return this.writer;
   }

   @Override
   public Font2 getFontProgram() {
      return this.resolveBaseFont();
   }

   @Override
   public GlyphOutline getGlyph(GlyphKey glyph, FontSpec fontSpec) {
      // Keys outside the collection give null; members use the inherited lookup, which reads this
      // program's getInfo rather than the base font's.
      return this.getStateHolder().contains(glyph) ? super.getGlyph(glyph, fontSpec) : null;
   }

   private Font2 resolveBaseFont() {
      // NotImplementedException is thrown only while no base font has been set; the constructor
      // sets one before returning.
      if (!this.baseFontSet) {
         synchronized(this.lock) {
            if (!this.baseFontSet) {
               throw new NotImplementedException();
            }
         }
      }

      return this.baseFont;
   }

   public final void setBaseFont(FontProgram bFont) {
      this.baseFont = bFont;
      this.baseFontSet = true;
   }

   @Override
   public final void onCleared(Object sender) {
      try {
         // endUpdate runs in the finally block, so a failure in clear, add or remove cannot leave
         // the buffer inside an open update.
         this.writer.beginUpdate();
         this.writer.clear();
      } finally {
         this.writer.endUpdate();
      }

   }

   @Override
   public final void onAdded(Object sender, KeyArgs e) {
      try {
         this.writer.beginUpdate();
         // The key is turned into a name first; an index with no named entry adds null.
         this.writer.add(this.getGlyphName(e.key));
      } finally {
         this.writer.endUpdate();
      }

   }

   @Override
   public final void onRemoved(Object sender, KeyArgs e) {
      try {
         this.writer.beginUpdate();
         this.writer.remove(this.getGlyphName(e.key));
      } finally {
         this.writer.endUpdate();
      }

   }

   public final String getGlyphName(GlyphKey glyph) {
      GlyphIndex glyphIndex = TypeHelper.tryCast(glyph, GlyphIndex.class);
      if (glyphIndex != null) {
         // The index is cast to char, so only its low 16 bits reach the character map: index 65601
         // looks up code 65.
         GlyphKey uintKey = this.getCharacterMap().getGlyphByIndex((char) glyphIndex.getIndex());
         GlyphName glyphName = TypeHelper.tryCast(uintKey, GlyphName.class);
         return glyphName != null ? glyphName.getName() : null;
      } else {
         GlyphName glyphName = TypeHelper.tryCast(glyph, GlyphName.class);
         // Keys that are neither an index nor a name map to the NOTDEF name.
         return glyphName != null ? glyphName.getName() : GlyphName.NOTDEF.getName();
      }
   }
}
