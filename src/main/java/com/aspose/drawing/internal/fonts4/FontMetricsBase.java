/*
 * Keeps per-font metrics in font units and converts them to a requested size by dividing by units
 * per em and multiplying by the size. Per-glyph advances and bounds live in glyphData, keyed by
 * GlyphKey. Kerning lives in kerningPairs, keyed by the int glyph index that subclasses supply
 * through getGlyphIndex. Vertical and horizontal advance are aliases of advance height and width.
 * Baseline is zero unless a subclass overrides it.
 */
package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.matrix.Matrix2x2;
import com.aspose.drawing.internal.metrics.GlyphMetric;
import com.aspose.drawing.internal.metrics.KerningPair;
import com.aspose.drawing.internal.metrics.KerningPairMap;

/// <summary>
/// Базовые метрики шрифта.
/// </summary>
public abstract class FontMetricsBase implements FontMetrics
{
    /**
     * Horizontal advance in font units; getHorizontalAdvance and setHorizontalAdvance read and
     * write this same field.
     */
    private double advanceWidth;

    @Override
    public double getAdvanceWidth()
    {
        return advanceWidth;
    }

    @Override
    public void setAdvanceWidth(double value)
    {
        advanceWidth = value;
    }

    private double leftBearing;

    @Override
    public double getLeftBearing()
    {
        return leftBearing;
    }

    @Override
    public void setLeftBearing(double value)
    {
        leftBearing = value;
    }

    /**
     * Vertical advance in font units, shared with getVerticalAdvance and setVerticalAdvance.
     */
    private double advanceHeight;

    @Override
    public double getAdvanceHeight()
    {
        return advanceHeight;
    }

    @Override
    public void setAdvanceHeight(double value)
    {
        advanceHeight = value;
    }

    private double topBearing;

    @Override
    public double getTopBearing()
    {
        return topBearing;
    }

    @Override
    public void setTopBearing(double value)
    {
        topBearing = value;
    }

    @Override
    public double getVerticalAdvance()
    {
        return getAdvanceHeight();
    }

    @Override
    public void setVerticalAdvance(double value)
    {
        setAdvanceHeight(value);
    }

    @Override
    public double getHorizontalAdvance()
    {
        return getAdvanceWidth();
    }

    @Override
    public void setHorizontalAdvance(double value)
    {
        setAdvanceWidth(value);
    }

    /**
     * Returns 0 here, so getBaselineOffset and both scaled baseline methods return 0 unless a
     * subclass overrides this.
     */
    @Override
    public double getBaseline()
    {
        return 0;
    }

    @Override
    public double getBaselineOffset()
    {
        return getBaseline();
    }

    private double minX;

    public double getMinX()
    {
        return minX;
    }

    private double minY;

    public double getMinY()
    {
        return minY;
    }

    private double maxX;

    public double getMaxX()
    {
        return maxX;
    }

    private double maxY;

    public double getMaxY()
    {
        return maxY;
    }

    @Override
    public boolean isVertical()
    {
        return false;
    }

    private boolean hinted;

    @Override
    public final boolean isHinted()
    {
        return hinted;
    }

    public final void setHinted(boolean value)
    {
        hinted = value;
    }

    private Matrix2x2 bounds;

    @Override
    public Matrix2x2 getBounds()
    {
        return bounds;
    }

    public void setBounds(Matrix2x2 value)
    {
        bounds = value;
    }

    private AffineMatrix matrix;

    @Override
    public AffineMatrix getMatrix()
    {
        return matrix;
    }

    public void setMatrix(AffineMatrix value)
    {
        matrix = value;
    }

    private long unitsPerEm;

    @Override
    public long getUnitsPerEm()
    {
        return unitsPerEm;
    }

    @Override
    public void setUnitsPerEm(long value)
    {
        unitsPerEm = value;
    }

    /**
     * Per-glyph advance and bounds keyed by the GlyphKey object itself, so a GlyphName and a
     * GlyphIndex for the same glyph are separate entries, unlike kerning, which is keyed by index.
     */
    public Hashtable2 glyphData = new Hashtable2();

    protected FontMetricsBase()
    {
    }

    /**
     * Maps a key to the int index used for kerning; setKerning and getKerning both go through it,
     * so any keys that map to the same index share kerning entries.
     */
    public abstract int getGlyphIndex(GlyphKey key);

    public KerningPairMap kerningPairs = new KerningPairMap();

    /// <summary>
    /// Получает корректировку для пары глифов
    /// </summary>
    @Override
    public double getKerning(GlyphKey left, GlyphKey right)
    {
        // The result is the adjustment of the pair stored under the right glyph's index, in the
        // map that kerningPairs.resize returns for the left glyph's index. It is 0 when that map
        // is null or lacks the right index.
        final Hashtable2 map = kerningPairs.resize(getGlyphIndex(left));
        if (map != null)
        {
            final int rightIndex = getGlyphIndex(right);
            if (map.containsKey(rightIndex))
                return ((KerningPair) map.get(Integer.valueOf(rightIndex))).adjustment;
        }

        return 0;
    }

    @Override
    public double getScaledAdvanceWidth(double desiredSize)
    {
        // The mask reads the low 32 bits of unitsPerEm as an unsigned value before dividing.
        // Example: advance 1000, unitsPerEm 2048 and size 12 give 1000 / 2048 * 12 = 5.859375.
        // With unitsPerEm 0 the division is by 0.0, giving infinity, or NaN for a zero value.
        return (getAdvanceWidth() / (getUnitsPerEm() & 0xFFFFFFFFL)) * desiredSize;
    }

    @Override
    public double getScaledLeftBearing(double desiredSize)
    {
        // Same scaling as getScaledAdvanceWidth; every scaled getter below uses this formula on
        // its own metric.
        return (getLeftBearing() / (getUnitsPerEm() & 0xFFFFFFFFL)) * desiredSize;
    }

    @Override
    public double getScaledAdvanceHeight(double desiredSize)
    {
        return (getAdvanceHeight() / (getUnitsPerEm() & 0xFFFFFFFFL)) * desiredSize;
    }

    @Override
    public double getScaledTopBearing(double desiredSize)
    {
        return (getTopBearing() / (getUnitsPerEm() & 0xFFFFFFFFL)) * desiredSize;
    }

    @Override
    public double getScaledBaseline(double desiredSize)
    {
        return (getBaseline() / (getUnitsPerEm() & 0xFFFFFFFFL)) * desiredSize;
    }

    @Override
    public double getScaledHorizontalAdvance(double desiredSize)
    {
        return (getHorizontalAdvance() / (getUnitsPerEm() & 0xFFFFFFFFL)) * desiredSize;
    }

    @Override
    public double getScaledVerticalAdvance(double desiredSize)
    {
        return (getVerticalAdvance() / (getUnitsPerEm() & 0xFFFFFFFFL)) * desiredSize;
    }

    @Override
    public double getScaledBaselineOffset(double desiredSize)
    {
        return (getBaselineOffset() / (getUnitsPerEm() & 0xFFFFFFFFL)) * desiredSize;
    }

    @Override
    public double getScaledMinX(double desiredSize)
    {
        return (getMinX() / (getUnitsPerEm() & 0xFFFFFFFFL)) * desiredSize;
    }

    @Override
    public double getScaledMinY(double desiredSize)
    {
        return (getMinY() / (getUnitsPerEm() & 0xFFFFFFFFL)) * desiredSize;
    }

    @Override
    public double getScaledMaxX(double desiredSize)
    {
        return (getMaxX() / (getUnitsPerEm() & 0xFFFFFFFFL)) * desiredSize;
    }

    @Override
    public double getScaledMaxY(double desiredSize)
    {
        return (getMaxY() / (getUnitsPerEm() & 0xFFFFFFFFL)) * desiredSize;
    }

    public void putGlyphData(GlyphKey glyph, double advance, Matrix2x2 bounds)
    {
        final GlyphMetric data = new GlyphMetric();
        data.width = advance;
        data.location = bounds;

        // Entries are keyed by the GlyphKey, so lookups rely on that key's equals and hashCode.
        glyphData.put(glyph, data);
    }

    @Override
    public double getGlyphAdvance(GlyphKey key, FontSpec spec)
    {
        // The spec argument is not used; a key with no stored entry yields an advance of 0.
        if (glyphData.containsKey(key))
            return ((GlyphMetric) glyphData.get(key)).width;
        return 0;
    }

    @Override
    public Matrix2x2 getGlyphBounds(GlyphKey key, FontSpec spec)
    {
        Matrix2x2 result = null;
        if (glyphData.containsKey(key))
            result = ((GlyphMetric) glyphData.get(key)).location;
        // Falls back to the font-wide bounds both when the key has no entry and when its stored
        // bounds are null.
        if (result == null)
            result = getBounds();
        return result;
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void reset()
    {
    }

    public void setKerning(GlyphKey left, GlyphKey right, double kern)
    {
        final KerningPair pair = new KerningPair();
        // Both glyphs are stored by index: the right index goes into the pair and the left index
        // is passed to addPair with it.
        pair.glyphCode = getGlyphIndex(right);
        pair.adjustment = kern;

        kerningPairs.addPair(getGlyphIndex(left), pair);
    }
}
