/*
 * Wraps a finished line of placed glyphs as a read-only list together with its width, and renders
 * the glyphs' text as a string. The width is measured once, on construction, by
 * LineLayout.totalWidth.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.collections.ReadOnlyList;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class TextLine {
    private final ReadOnlyList<StrokeState> glyphs;

    private float width;

    /**
     * The width is computed only here, from the first glyph's left edge to the last glyph's right
     * edge.
     */
    public TextLine(List<StrokeState> items)
    {
            glyphs = items.asReadOnly();
            setWidth(LineLayout.totalWidth(getGlyphs()));
    }

    public final ReadOnlyList<StrokeState> getGlyphs() {
        return glyphs;
    }

    public final float getWidth() {
        return width;
    }

    private void setWidth(float value) {
        this.width = value;
    }


    /**
     * Concatenates each glyph's text in list order; a null or empty glyph list gives an empty
     * string.
     */
    @Override
    public String toString()
    {
        if (getGlyphs() == null || getGlyphs().size() == 0)
            return com.aspose.drawing.internal.uri.StringFormatter.EMPTY;
    
    
            TextBuilder builder = new TextBuilder();
    
            Iterator iterator = getGlyphs().iterator();
            try {
                while (iterator.hasNext()) {
                    StrokeState glyph = (StrokeState) iterator.next();                

                    builder.append(glyph.getStyle().getText());
                }
            } finally {
                if (TypeHelper.canCast(iterator, Disposable.class)) {
                    ((Disposable )iterator).dispose();
                }
            }               
    
        return builder.toString();
    }
    
}
