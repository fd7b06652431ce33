/*
 * Reads font metrics from the tables of one TrueTypeFont, mapping each FontMetricsBase getter to a
 * field of the head, hhea, hmtx, OS/2, post or kern table. When a table is absent, a getter falls
 * back to a default or to another getter. Setters write through the same table objects, converting
 * with TypeHelper. Glyph advances come from hmtx by glyph index, and getCharWidth first maps a
 * character through the cmap subtable chosen at construction. Bounds and the unit scaling matrix
 * are built lazily once and cached in volatile fields with double-checked locking.
 */
package com.aspose.drawing.internal.truetype2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.AffineMatrix;
import com.aspose.drawing.internal.fonts4.FontMetricsBase;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.matrix.Matrix2x2;
import com.aspose.drawing.internal.cmapsubtables.CmapSubtable;
import com.aspose.drawing.internal.fonttable.TrueTypeFont;
import com.aspose.drawing.internal.uri.NumberFormatter;

/// Font metrics read from the tables of a TrueType font.
public class TypefaceMetrics extends FontMetricsBase
{
    private final TrueTypeFont fontData;
    /**
     * Separate locks let the bounds cache and the matrix cache be built independently.
     */
    private final Object metricsLock = new Object();
    private final Object matrixLock = new Object();
    private volatile Matrix2x2 boundsCache;
    private volatile AffineMatrix matrixCache;
    /**
     * The first platform 3, encoding 1 cmap subtable, or null when the font has none; only
     * getCharWidth reads it.
     */
    @Deprecated
    private CmapSubtable cmapTable;

    TypefaceMetrics(TrueTypeFont data)
    {
        this.fontData = data;
        // A null font or cmap table leaves cmapTable null, which makes getCharWidth return 0.
        if (data != null && data.getCmapTable() != null)
        {
            CmapSubtable[] subtables = data.getCmapTable().getSubtables(3, 1);

            if (subtables != null && subtables.length > 0)
            {
                this.cmapTable = subtables[0];
            }
        }
    }

    public static TypefaceMetrics create(TrueTypeFont fontData)
    {
        return new TypefaceMetrics(fontData);
    }

    @Deprecated
    public final double getCharWidth(char ch)
    {
        double val = 0.0d;
        if (this.cmapTable != null && (int)ch != 0)
        {
            // The glyph index is clamped to the last hmtx entry: with 50 entries, glyph 120 reads
            // entry 49.
            int idx = Math.min(this.cmapTable.getGlyph((int)ch), this.fontData.getHmtxTable().getHMetrics().size() - 1);
            // The advance is returned as a fraction of the em: an advance of 1024 with 2048 units
            // per em gives 0.5.
            val = (double)(this.fontData.getHmtxTable().getHMetrics().get(idx).advanceWidth & 0xffff) /
                (double)(this.fontData.getHeadTable().getUnitsPerEm() & 0xffffffffL);
        }

        return val;
    }

    @Override
    public double getGlyphAdvance(GlyphKey glyphKey, FontSpec spec)
    {
        // Only GlyphIndex keys are measured here, in font units; other keys go to the base class.
        GlyphIndex i = TypeHelper.as(glyphKey, GlyphIndex.class);
        if (i != null)
        {
            double width = 0.0d;
            // if font is monospace (only one value of advance width) then take the first metric
            if (this.fontData.getHmtxTable() != null && this.fontData.getHmtxTable().getHMetrics().size() == 1)
            {
                width = this.fontData.getHmtxTable().getHMetrics().get(0).advanceWidth & 0xffff;
            }
                // attempt to get figure from hmtx table
            else if (this.fontData.getHmtxTable() != null && i.getIndex() <= this.fontData.getHmtxTable().getHMetrics().size() - 1)
            {
                width = this.fontData.getHmtxTable().getHMetrics().get(i.getIndex()).advanceWidth & 0xffff;
            }
                // a glyph past the full metrics (hhea's number of metrics) takes the last one's width
            else if (this.fontData.getHmtxTable() != null && this.fontData.getHmtxTable().getHMetrics().size() > 0)
            {
                // For example, with 3 entries, glyph 7 takes entry 2's width; with no hmtx table
                // or no entries the width stays 0.
                width = this.fontData.getHmtxTable().getHMetrics().get(this.fontData.getHmtxTable().getHMetrics().size() - 1).advanceWidth & 0xffff;
            }

            return width;
        }

        return super.getGlyphAdvance(glyphKey, spec);
    }

    @Override
    public double getAdvanceWidth()
    {
        if (this.fontData.getHheaTable() != null)
        {
            return (double)this.fontData.getHheaTable().getAdvanceWidthMax();
        }

        return 0.0d;
    }

    @Override
    public void setAdvanceWidth(double value)
    {
        if (this.fontData.getHheaTable() != null)
        {
            // The value is narrowed with TypeHelper.toInt16 before it is stored in hhea.
            this.fontData.getHheaTable().setAdvanceWidthMax(TypeHelper.toInt16(value));
        }
    }

    @Override
    public double getLeftBearing()
    {
        if (this.fontData.getOs2Table() != null)
        {
            // getLeftBearing reports OS/2 winAscent as an unsigned value, and getTopBearing below
            // reports winDescent the same way; their setters convert with toUInt16.
            return (double)(this.fontData.getOs2Table().getWinAscent() & 0xffff);
        }

        return 0.0d;
    }

    @Override
    public void setLeftBearing(double value)
    {
        if (this.fontData.getOs2Table() != null)
        {
            this.fontData.getOs2Table().setWinAscent(TypeHelper.toUInt16(value));
        }
    }

    @Override
    public double getAdvanceHeight()
    {
        if (this.fontData.getHheaTable() != null)
        {
            return (double)this.fontData.getHheaTable().getAscender();
        }

        return 0.0d;
    }

    @Override
    public void setAdvanceHeight(double value)
    {
        if (this.fontData.getHheaTable() != null)
        {
            this.fontData.getHheaTable().setAscender(TypeHelper.toInt16(value));
        }
    }

    @Override
    public double getTopBearing()
    {
        if (this.fontData.getOs2Table() != null)
        {
            return (double)(this.fontData.getOs2Table().getWinDescent() & 0xffff);
        }

        return 0.0d;
    }

    @Override
    public void setTopBearing(double value)
    {
        if (this.fontData.getOs2Table() != null)
        {
            this.fontData.getOs2Table().setWinDescent(TypeHelper.toUInt16(value));
        }
    }

    @Override
    public double getVerticalAdvance()
    {
        if (this.fontData.getOs2Table() != null)
        {
            return (double)this.fontData.getOs2Table().getTypoAscender();
        }

        // Without an OS/2 table this falls back to hhea's ascender, and to 0 when hhea is missing
        // too.
        return this.getAdvanceHeight();
    }

    @Override
    public void setVerticalAdvance(double value)
    {
        if (this.fontData.getOs2Table() != null)
        {
            this.fontData.getOs2Table().setTypoAscender(TypeHelper.toInt16(value));
        }
    }

    @Override
    public double getHorizontalAdvance()
    {
        if (this.fontData.getOs2Table() != null)
        {
            return (double)this.fontData.getOs2Table().getAvgCharWidth();
        }

        // Falls back to hhea's advanceWidthMax when OS/2 is absent.
        return this.getAdvanceWidth();
    }

    @Override
    public void setHorizontalAdvance(double value)
    {
        if (this.fontData.getOs2Table() != null)
        {
            this.fontData.getOs2Table().setAvgCharWidth(TypeHelper.toInt16(value));
        }
    }

    @Override
    public double getBaseline()
    {
        if (this.fontData.getHheaTable() != null)
        {
            return (double)this.fontData.getHheaTable().getDescender();
        }

        return 0.0d;
    }

    @Override
    public double getBaselineOffset()
    {
        if (this.fontData.getOs2Table() != null)
        {
            return (double)this.fontData.getOs2Table().getTypoDescender();
        }

        // Falls back to hhea's descender, as getBaseline returns, when OS/2 is absent.
        return this.getBaseline();
    }

    @Override
    public boolean isVertical()
    {
        // True only when an OS/2 table exists and its isUseTypoMetrics reports true.
        return this.fontData.getOs2Table() != null && this.fontData.getOs2Table().isUseTypoMetrics();
    }

    @Override
    public double getMinX()
    {
        if (this.fontData.getOs2Table() != null)
        {
            // getMinX and getMinY return OS/2 typoLineGap and capHeight, getMaxX and getMaxY
            // return post underlinePosition and underlineThickness, each 0 without its table.
            return (double)this.fontData.getOs2Table().getTypoLineGap();
        }

        return 0.0d;
    }

    @Override
    public double getMinY()
    {
        if (this.fontData.getOs2Table() != null)
        {
            return (double)this.fontData.getOs2Table().getCapHeight();
        }

        return 0.0d;
    }

    @Override
    public double getMaxX()
    {
        if (this.fontData.getPostTable() != null)
        {
            return (double)this.fontData.getPostTable().getUnderlinePosition();
        }

        return 0.0d;
    }

    @Override
    public double getMaxY()
    {
        if (this.fontData.getPostTable() != null)
        {
            return (double)this.fontData.getPostTable().getUnderlineThickness();
        }

        return 0.0d;
    }

    @Override
    public Matrix2x2 getBounds()
    {
        // The volatile read skips the lock once the value is set, and the second check under
        // metricsLock keeps two threads from both building it. The value is fixed after the first
        // call, so later head changes are not reflected.
        if (this.boundsCache == null)
        {
            synchronized (this.metricsLock)
            {
                if (this.boundsCache == null)
                {
                    if (this.fontData.getHeadTable() != null)
                    {
                        this.boundsCache = new Matrix2x2(this.fontData.getHeadTable().getXMin(),
                            this.fontData.getHeadTable().getYMin(), this.fontData.getHeadTable().getXMax(),
                            this.fontData.getHeadTable().getYMax());
                    }
                    else
                    {
                        // Without a head table the bounds are all zero.
                        this.boundsCache = new Matrix2x2(0.0d, 0.0d, 0.0d, 0.0d);
                    }
                }
            }
        }

        return this.boundsCache;
    }

    @Override
    public AffineMatrix getMatrix()
    {
        if (this.matrixCache == null)
        {
            synchronized (this.matrixLock)
            {
                if (this.matrixCache == null)
                {
                    // Scales font units to ems: with 2048 units per em both diagonal terms are
                    // 1/2048 and the translation is 0. Units per em are read once, so
                    // setUnitsPerEm after the first call does not change the cached matrix.
                    this.matrixCache = new AffineMatrix(new double[] { 1.0d / (this.getUnitsPerEm() & 0xffffffffL), 0.0d, 0.0d,
                        1.0d / (this.getUnitsPerEm() & 0xffffffffL), 0.0d, 0.0d });
                }
            }
        }

        return this.matrixCache;
    }

    @Override
    public double getKerning(GlyphKey first, GlyphKey second)
    {
        // Pairs held by the base class take precedence; the kern table is used only when they are
        // empty, and 0 is returned when neither has pairs.
        if (this.kerningPairs.size() > 0)
        {
            return super.getKerning(first, second);
        }
        else if (this.fontData.getKernTable() != null && this.fontData.getKernTable().getKernPairs().kerningPairs.size() > 0)
        {
            return this.fontData.getKernTable().getKernPairs().getKerning(first, second);
        }

        return 0.0d;
    }

    @Override
    public long getUnitsPerEm()
    {
        if (this.fontData.getHeadTable() == null)
        {
            // 1000 units per em is assumed when there is no head table.
            return 1000;
        }

        return this.fontData.getHeadTable().getUnitsPerEm();
    }

    @Override
    public void setUnitsPerEm(long value)
    {
        if (this.fontData.getHeadTable() != null)
        {
            this.fontData.getHeadTable().setUnitsPerEm(value);
        }
    }

    @Override
    public int getGlyphIndex(GlyphKey glyphKey)
    {
        GlyphIndex index = TypeHelper.as(glyphKey, GlyphIndex.class);
        if (index != null)
        {
            // GlyphIndex keys map through NumberFormatter.hashInt of their index; any other key
            // through its own hashCode.
            return NumberFormatter.hashInt(index.getIndex());
        }

        return glyphKey.hashCode();
    }
}
