/*
 * Builds the working glyph sequence for shaping from a string and a TrueType font, one GlyphInfo
 * per UTF-16 char looked up through the font's character map. It also carries the state that
 * lookups read and change while running over the sequence. The ShapedText constructor additionally
 * sets each glyph's advance from the matching entry of the text's advances. Both constructors end
 * in initialize, which stores the font and clears the changed and skippable flags and both
 * positions. contextData starts as null.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.convert.Conversions;
import com.aspose.drawing.internal.truetype2.TtfFont;
import com.aspose.drawing.internal.shaping.input.ShapedText;
import com.aspose.drawing.system.collections.Generic.List;

public class GlyphRun
{

    /**
     * Live list handed out by getGlyphs, so inserting, removing or swapping through it changes
     * getLength and what getGlyph returns. text is final and is not updated to match.
     */
    private final List<GlyphInfo> glyphs = new List<GlyphInfo>();
    private final String text;
    private boolean changed;
    private TtfFont font;
    private boolean skippable;
    private int position;
    private int lastPosition;
    private Feature contextData;

    /**
     * A surrogate pair becomes two separate char lookups, so at construction the glyph count
     * always equals text.length().
     */
    GlyphRun(String text, TtfFont font)
    {
        this.text = text;
        for (int i = 0; i < text.length(); i++)
        {
            char ch = text.charAt(i);
            glyphs.addItem(new GlyphInfo(font.getCharacterMap().getGlyph(ch)));
        }
        initialize(font);
    }

    GlyphRun(ShapedText r, TtfFont font)
    {
        text = r.getText();
        // Requires at least text.length() advance entries; entry i becomes the advance of glyph i.
        for (int i = 0; i < r.getText().length(); i++)
            glyphs.addItem(new GlyphInfo(font.getCharacterMap().getGlyph(r.getText().charAt(i)), Conversions.cast(r.getAdvances().get_Item(i), 10)));
        initialize(font);
    }

    public static GlyphRun create(ShapedText r, TtfFont font)
    {
        return new GlyphRun(r, font);
    }

    private void initialize(TtfFont font)
    {
        this.font = font;
        changed = false;
        setSkippable(false);
        setPosition(0);
        setLastPosition(0);
    }

    public final java.util.List<GlyphInfo> getGlyphList()
    {
        return List.toJava(getGlyphs());
    }

    public final List<GlyphInfo> getGlyphs()
    {
        return glyphs;
    }
    public final GlyphInfo getGlyph(int index)
    {
        return glyphs.get_Item(index);
    }
    public final int getLength()
    {
        return glyphs.size();
    }


    /**
     * Exchanges the GlyphInfo objects themselves, so each glyph keeps its own placement and
     * advance.
     */
    public final void swapGlyphs(int index1, int index2)
    {
        GlyphInfo glyph = glyphs.get_Item(index1);
        glyphs.set_Item(index1, glyphs.get_Item(index2));
        glyphs.set_Item(index2, glyph);
    }
    public final String getText()
    {
        return text;
    }

    public final boolean isChanged()
    {
        return changed;
    }
    public final void setChanged(boolean value)
    {
        changed = value;
    }
    public final boolean isSkippable()
    {
        return skippable;
    }
    public final void setSkippable(boolean value)
    {
        skippable = value;
    }
    public final int getPosition()
    {
        return position;
    }
    public final void setPosition(int value)
    {
        position = value;
    }

    public final int getLastPosition()
    {
        return lastPosition;
    }
    public final void setLastPosition(int value)
    {
        lastPosition = value;
    }
    public final TtfFont getFont()
    {
        return font;
    }
    public final Feature getContextData()
    {
        return contextData;
    }
    public final void setContextData(Feature value)
    {
        contextData = value;
    }
}
