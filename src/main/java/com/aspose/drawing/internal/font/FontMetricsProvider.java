/*
 * Supplies font-wide and per-glyph metrics for one TrueTypeFont by reading the top dictionary of
 * the owner's default style and, for a single glyph, of the style picked through the run table.
 * The owner's default style must be set before any getter here runs, since each one dereferences
 * it. Units per em are derived once from the font matrix and cached under a lock. Glyph advances
 * fall back to decoding the outline when the base class reports zero.
 */
package com.aspose.drawing.internal.font;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.AffineMatrix;
import com.aspose.drawing.internal.fonts4.FontMetricsBase;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fonts4.GlyphName;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.matrix.Matrix2x2;
import com.aspose.drawing.internal.cffdata.FontContext;
import com.aspose.drawing.internal.cffdata.GlyphMetrics;
import com.aspose.drawing.internal.uri.NumberFormatter;

public class FontMetricsProvider extends FontMetricsBase
{
    /**
     * Font whose styles and tables every metric is read from; fixed at construction.
     */
    private final TrueTypeFont owner;

    private final Object lock = new Object();
    /**
     * Zero means not yet computed; filled in by getUnitsPerEm.
     */
    private long cachedScale;

    FontMetricsProvider(TrueTypeFont font)
    {
        this.owner = font;
    }

    @Override
    public double getAdvanceWidth()
    {
        // Both advances are read straight from entries of the default style's bounding matrix, so
        // they follow any replacement of the default style.
        return this.getBounds().m22;
    }

    @Override
    public double getAdvanceHeight()
    {
        return this.getBounds().m12;
    }

    @Override
    public Matrix2x2 getBounds()
    {
        return this.owner.getDefaultStyle().getTopDict().boundingBox;
    }

    @Override
    public AffineMatrix getMatrix()
    {
        // Falls back to the shared default matrix when the font declares none.
        if (this.owner.getDefaultStyle().getTopDict().matrix != null)
        {
            return this.owner.getDefaultStyle().getTopDict().matrix;
        }

        return GlyphMetrics.defaultMatrix;
    }

    public final AffineMatrix getGlyphMetrics(GlyphKey glyphKey)
    {
        int id;
        // Keys that are not GlyphIndex are cast to GlyphName, so any other key type throws
        // ClassCastException; an unknown name gives -1 from getGlyphId.
        if (TypeHelper.isInstance(glyphKey, GlyphIndex.class))
        {
            id = ((GlyphIndex)glyphKey).getIndex();
        }
        else
        {
            id = this.owner.getGlyphId(((GlyphName)glyphKey).getName());
        }

        FontContext glyphStyle = this.owner.getDefaultStyle();
        if (this.owner.getStyles() != null && this.owner.getStyles().length != 0)
        {
            // The run table byte is read unsigned as a style index; an index outside the styles
            // array leaves the default style in effect.
            byte runIndex = this.owner.getTables().getGlyphData().pixelAt(id);
            if ((runIndex & 0xFF) < this.owner.getStyles().length)
            {
                glyphStyle = this.owner.getStyles()[runIndex & 0xFF];
            }
        }

        // A non-default style's matrix is multiplied with the default style's matrix when both
        // exist; otherwise the first matrix found among the chosen style, the default style and
        // the shared default is returned.
        if (glyphStyle != this.owner.getDefaultStyle() && glyphStyle.getTopDict().matrix != null)
        {
            if (this.owner.getDefaultStyle().getTopDict().matrix != null)
            {
                return glyphStyle.getTopDict().matrix.multiply(this.owner.getDefaultStyle().getTopDict().matrix);
            }
            else
            {
                return glyphStyle.getTopDict().matrix;
            }
        }
        else if (this.owner.getDefaultStyle().getTopDict().matrix != null)
        {
            return this.owner.getDefaultStyle().getTopDict().matrix;
        }
        else
        {
            return GlyphMetrics.defaultMatrix;
        }
    }

    @Override
    public long getUnitsPerEm()
    {
        // A result that rounds to zero is recomputed on every call. For example, an M11 of 0.001
        // gives 1 / 0.001 = 1000 units per em.
        if (this.cachedScale == 0)
        {
            synchronized (this.lock)
            {
                if (this.cachedScale == 0)
                {
                    this.cachedScale = TypeHelper.roundToLong(1.0 / this.getMatrix().getM11());
                }
            }
        }

        return this.cachedScale;
    }

    @Override
    public double getGlyphAdvance(GlyphKey glyphKey, FontSpec spec)
    {
        // A zero advance is treated as missing, so the outline is decoded and its horizontal
        // offset used; a null outline keeps the zero.
        double width = super.getGlyphAdvance(glyphKey, spec);

        if (width == 0)
        {
            GlyphOutline symbol = this.owner.getGlyph(glyphKey, spec);
            if (symbol != null)
            {
                width = symbol.getOffsetX();
            }
        }

        return width;
    }

    @Override
    public int getGlyphIndex(GlyphKey glyphKey)
    {
        GlyphIndex glyphIndex = null;
        // Index keys are hashed through NumberFormatter on the index value; other keys use their
        // own hashCode.
        if ((glyphIndex = TypeHelper.asType(glyphKey, GlyphIndex.class)) != null)
        {
            return NumberFormatter.hash(glyphIndex.getIndex());
        }

        return glyphKey.hashCode();
    }
}
