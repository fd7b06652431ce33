/*
 * Carries the values of one metafile record: bounds, a destination rectangle as xDest, yDest,
 * cxDest, cyDest, a raster-operation number, the source origin, FloatMatrix transform, background
 * RgbQuad and usage, offsets and sizes for the source bitmap header and bits, the source extent
 * and a DibImage. Every value sits behind a plain getter and setter with no checks. equals walks
 * the fields through sameFieldsAs after the base comparison, and hashCode folds the same set;
 * unlike AlphaBlendRecord, no toString is defined here, so the inherited one applies.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.emf.FloatMatrix;
import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 * Built around an existing MetaRecord; fields stay null or zero until set.
 */
public class StretchBltRecord2 extends EmfRecordBase
{
    private IntRectangle bounds;

    public final IntRectangle getBounds()
    {
        return bounds;
    }

    public final void setBounds(IntRectangle value)
    {
        bounds = value;
    }

    private int xDest;

    public final int getXDest()
    {
        return xDest;
    }

    public final void setXDest(int value)
    {
        xDest = value;
    }

    private int yDest;

    public final int getYDest()
    {
        return yDest;
    }

    public final void setYDest(int value)
    {
        yDest = value;
    }

    private int cxDest;

    public final int getCxDest()
    {
        return cxDest;
    }

    public final void setCxDest(int value)
    {
        cxDest = value;
    }

    private int cyDest;

    public final int getCyDest()
    {
        return cyDest;
    }

    public final void setCyDest(int value)
    {
        cyDest = value;
    }

    /**
     * Stored as a raw long and compared as a number; hashCode keeps only its low 32 bits.
     */
    private long rasterOp;

    public final long getRasterOp()
    {
        return rasterOp;
    }

    public final void setRasterOp(long value)
    {
        rasterOp = value;
    }

    private int xSrc;

    public final int getXSrc()
    {
        return xSrc;
    }

    public final void setXSrc(int value)
    {
        xSrc = value;
    }

    private int ySrc;

    public final int getYSrc()
    {
        return ySrc;
    }

    public final void setYSrc(int value)
    {
        ySrc = value;
    }

    private FloatMatrix xformSrc;

    public final FloatMatrix getXformSrc()
    {
        return xformSrc;
    }

    public final void setXformSrc(FloatMatrix value)
    {
        xformSrc = value;
    }

    private RgbQuad bkColorSrc;

    public final RgbQuad getBkColorSrc()
    {
        return bkColorSrc;
    }

    public final void setBkColorSrc(RgbQuad value)
    {
        bkColorSrc = value;
    }

    /**
     * Stored and compared as a raw number; unlike the AlphaBlendRecord field of the same name,
     * nothing here renders it by name.
     */
    private long usageSrc;

    public final long getUsageSrc()
    {
        return usageSrc;
    }

    public final void setUsageSrc(long value)
    {
        usageSrc = value;
    }

    /**
     * Longs hold any unsigned 32-bit value; here and in the next three fields hashCode casts to
     * int, using just the low 32 bits.
     */
    private long offBmiSrc;

    public final long getOffBmiSrc()
    {
        return offBmiSrc;
    }

    public final void setOffBmiSrc(long value)
    {
        offBmiSrc = value;
    }

    private long cbBmiSrc;

    public final long getCbBmiSrc()
    {
        return cbBmiSrc;
    }

    public final void setCbBmiSrc(long value)
    {
        cbBmiSrc = value;
    }

    private long offBitsSrc;

    public final long getOffBitsSrc()
    {
        return offBitsSrc;
    }

    public final void setOffBitsSrc(long value)
    {
        offBitsSrc = value;
    }

    private long cbBitsSrc;

    public final long getCbBitsSrc()
    {
        return cbBitsSrc;
    }

    public final void setCbBitsSrc(long value)
    {
        cbBitsSrc = value;
    }

    private int cxSrc;

    public final int getCxSrc()
    {
        return cxSrc;
    }

    public final void setCxSrc(int value)
    {
        cxSrc = value;
    }

    private int cySrc;

    public final int getCySrc()
    {
        return cySrc;
    }

    public final void setCySrc(int value)
    {
        cySrc = value;
    }

    /**
     * Not tied to the offset and size fields; setting it leaves them unchanged.
     */
    private DibImage sourceBitmap;

    public final DibImage getSourceBitmap()
    {
        return sourceBitmap;
    }

    public final void setSourceBitmap(DibImage value)
    {
        sourceBitmap = value;
    }

    /**
     * Passes original to EmfRecordBase without reading any field of this class from it.
     */
    public StretchBltRecord2(MetaRecord original)
    {
        super(original);
    }

    /**
     * Runs the base comparison first and stops at the first mismatch. The bitmap is compared
     * through ObjectUtils.equals. A field added to this class must be added both here and in
     * hashCode.
     */
    protected final boolean sameFieldsAs(StretchBltRecord2 other)
    {
        // With the bitmap compared last, any scalar mismatch ends the check before the bitmap is
        // compared.
        return (
            super.fieldsEqual(other) &&
            ObjectUtils.equals(bounds, other.bounds) &&
            xDest == other.xDest &&
            yDest == other.yDest &&
            cxDest == other.cxDest &&
            cyDest == other.cyDest &&
            rasterOp == other.rasterOp &&
            xSrc == other.xSrc &&
            ySrc == other.ySrc &&
            ObjectUtils.equals(xformSrc, other.xformSrc) &&
            ObjectUtils.equals(bkColorSrc, other.bkColorSrc) &&
            usageSrc == other.usageSrc &&
            offBmiSrc == other.offBmiSrc &&
            cbBmiSrc == other.cbBmiSrc &&
            offBitsSrc == other.offBitsSrc &&
            cbBitsSrc == other.cbBitsSrc &&
            cxSrc == other.cxSrc &&
            cySrc == other.cySrc &&
            ObjectUtils.equals(sourceBitmap, other.sourceBitmap));
    }

    @Override
    public boolean equals(Object obj)
    {
        // Null is turned away before any type lookup or cast.
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }
        // The same instance is equal without a field walk.
        if (ObjectUtils.referenceEquals(this, obj))
        {
            return true;
        }
        // Types must match through ObjectUtils.getType before the cast in the next statement.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
        {
            return false;
        }
        return sameFieldsAs((StretchBltRecord2)obj);
    }

    @Override
    public int hashCode()
    {
        // Folds fields as h * 397 ^ field with wrapping overflow, in the same order sameFieldsAs
        // compares them. Example: super.hashCode() of 2 and null bounds give 794, times 397 gives
        // 315218, and xDest of 1 gives 315219. Null references add 0.
        return (
            ((
            ((
            ((
            ((
            ((
            ((
            ((
            ((
            ((
            ((
            ((
            ((
            ((
            ((
            ((
            ((
            (((super.hashCode() * 397) ^
            (bounds != null ? bounds.hashCode() : 0)) * 397) ^
            xDest) * 397) ^
            yDest) * 397) ^
            cxDest) * 397) ^
            cyDest) * 397) ^
            (int)rasterOp) * 397) ^
            xSrc) * 397) ^
            ySrc) * 397) ^
            (xformSrc != null ? xformSrc.hashCode() : 0)) * 397) ^
            (bkColorSrc != null ? bkColorSrc.hashCode() : 0)) * 397) ^
            (int)usageSrc) * 397) ^
            (int)offBmiSrc) * 397) ^
            (int)cbBmiSrc) * 397) ^
            (int)offBitsSrc) * 397) ^
            (int)cbBitsSrc) * 397) ^
            cxSrc) * 397) ^
            cySrc) * 397) ^
            (sourceBitmap != null ? sourceBitmap.hashCode() : 0));
    }
}
