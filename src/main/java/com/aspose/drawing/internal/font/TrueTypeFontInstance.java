/*
 * Wraps a TrueTypeFont as a FontProperties view that forwards name, style and character-map
 * queries to the wrapped font and only returns glyphs for keys in its own GlyphKeyCollection. Each
 * add, remove or clear on that collection is mirrored into a ChangeBuffer as glyph names, and each
 * change sits between beginUpdate and endUpdate. The wrapped font is set during construction, and
 * getFontProgram hands it out.
 */
package com.aspose.drawing.internal.font;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.CharacterMap;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fonts4.FontProperties;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fonts4.GlyphKeyCollection;
import com.aspose.drawing.internal.fonts4.GlyphName;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.fonts4.KeyArgs;
import com.aspose.drawing.internal.fonts4.LocaleNames;
import com.aspose.drawing.internal.events.AddedListener;
import com.aspose.drawing.internal.glyphs.ChangeBuffer;
import com.aspose.drawing.internal.events.ClearedListener;
import com.aspose.drawing.internal.events.RemovedListener;

public class TrueTypeFontInstance extends TrueTypeFont implements FontProperties, ClearedListener, AddedListener, RemovedListener
{
    /**
     * Keys this instance exposes; this object registers for its add, remove and clear events.
     */
    private final GlyphKeyCollection eventSet;

    private final ChangeBuffer buffer;

    /**
     * The wrapped font. Inherited tables and styles come from a fresh base constructor, so
     * super.getGlyph decodes from this instance's own tables, not the wrapped font's.
     */
    private TrueTypeFont font;

    private final Object lock = new Object();

    /**
     * Set true by setFont; getFontProgram throws while it is false.
     */
    private boolean ready;

    TrueTypeFontInstance(TrueTypeFont font)
    {
        super(font.getDefinition());

        // setFont runs before the collection is created, so ready is already true once
        // construction ends.
        this.setFont(font);

        this.eventSet = GlyphKeyCollection.create();
        this.eventSet.addedListeners.add(this);
        this.eventSet.removedListeners.add(this);
        this.eventSet.clearedListeners.add(this);

        this.buffer = new ChangeBuffer();
        this.buffer.endUpdate();
    }

    @Override
    public String getSubfamilyName()
    {
        return this.font.getSubfamilyName();
    }

    @Override
    public String getFamilyName()
    {
        return this.font.getFamilyName();
    }

    @Override
    public int getStyle()
    {
        return this.font.getStyle();
    }

    @Override
    public String getFullName()
    {
        return this.font.getFullName();
    }

    @Override
    public LocaleNames getNames()
    {
        return this.font.getNames();
    }

    @Override
    public CharacterMap getCharacterMap()
    {
        return this.font.getCharacterMap();
    }

    @Override
    public final GlyphKeyCollection getStateHolder()
    {
        return this.eventSet;
    }

    public final ChangeBuffer getBuffer()
    {
        return this.buffer;
    }

    @Override
    public Font2 getFontProgram()
    {
        return this.getFontOrThrow();
    }

    @Override
    public GlyphOutline getGlyph(GlyphKey glyphKey, FontSpec spec)
    {
        // Only keys in the state holder are decoded. Other keys give null, which measureText and
        // getGlyphAdvance treat as an absent glyph.
        if (this.getStateHolder().contains(glyphKey))
        {
            return super.getGlyph(glyphKey, spec);
        }

        return null;
    }

    private Font2 getFontOrThrow()
    {
        // Rechecked under the lock before throwing NotImplementedException when no font has been
        // set.
        if (!this.ready)
        {
            synchronized (this.lock)
            {
                if (!this.ready)
                {
                    throw new NotImplementedException();
                }
            }
        }

        return this.font;
    }

    public final void setFont(TrueTypeFont font)
    {
        this.font = font;
        this.ready = true;
    }

    @Override
    public final void onCleared(Object sender)
    {
        try
        {
            // The finally block ends the update even if the buffer change throws, so begin and end
            // calls stay paired.
            this.buffer.beginUpdate();

            this.buffer.clear();
        }
        finally
        {
            this.buffer.endUpdate();
        }
    }

    @Override
    public final void onAdded(Object sender, KeyArgs args)
    {
        try
        {
            this.buffer.beginUpdate();

            // The key is turned into a glyph name first; index keys with no name in the character
            // map add null.
            this.buffer.add(this.getGlyphName(args.key));
        }
        finally
        {
            this.buffer.endUpdate();
        }
    }

    @Override
    public final void onRemoved(Object sender, KeyArgs args)
    {
        try
        {
            this.buffer.beginUpdate();

            this.buffer.remove(this.getGlyphName(args.key));
        }
        finally
        {
            this.buffer.endUpdate();
        }
    }

    public final String getGlyphName(GlyphKey key)
    {
        GlyphIndex id;
        if ((id = TypeHelper.asType(key, GlyphIndex.class)) != null)
        {
            GlyphName name;
            // The index is narrowed to a char for the character-map lookup, so indices above 65535
            // wrap around; a result that is not a GlyphName gives null.
            if ((name = TypeHelper.asType(this.getCharacterMap().getGlyphByIndex((char)id.getIndex()), GlyphName.class)) != null)
            {
                return name.getName();
            }

            return null;
        }

        GlyphName name;
        if ((name = TypeHelper.asType(key, GlyphName.class)) != null)
        {
            return name.getName();
        }

        // Keys of any other type map to the name of GlyphName.NOTDEF.
        return GlyphName.NOTDEF.getName();
    }
}
