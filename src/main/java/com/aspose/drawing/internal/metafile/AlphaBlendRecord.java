/*
 * Carries the values of one metafile record: a bounds rectangle, a destination rectangle as xDest,
 * yDest, cxDest, cyDest, a BlendFunction, the source origin, FloatMatrix transform, background
 * RgbQuad and color usage, offsets and sizes for the source bitmap header and bits, the source
 * extent and a DibImage. Each value sits behind a plain getter and setter with no checks, so null
 * and any number are accepted. toString, equals and hashCode each build on the EmfRecordBase
 * result, and equals hands the field-by-field walk to sameFieldsAs.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.emf.FloatMatrix;
import com.aspose.drawing.internal.gdi.DibColorUsage;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Built around an existing MetaRecord; every field below stays null or zero until its setter is
 * called, so a freshly made record compares and hashes on those defaults.
 */
public class AlphaBlendRecord extends EmfRecordBase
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

    private BlendFunction blendFunction;

    public final BlendFunction getBlendFunction()
    {
        return blendFunction;
    }

    public final void setBlendFunction(BlendFunction value)
    {
        blendFunction = value;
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
     * Held as the raw number; toString turns it into a DibColorUsage name through EnumExtensions,
     * while sameFieldsAs and hashCode use the number itself.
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
     * This field and the three after it are longs, which hold any unsigned 32-bit value; hashCode
     * casts each to int and so sees only the low 32 bits.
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
     * Nothing ties this bitmap to the offset and size fields; setting one leaves the others as
     * they were.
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
     * Hands original to EmfRecordBase and reads none of this class's fields from it.
     */
    public AlphaBlendRecord(MetaRecord original)
    {
        super(original);
    }

    @Override
    public String toString()
    {
        // Placeholders index the argument array by position, not in label order: {16} is cySrc,
        // {17} is sourceBitmap and {18} is cxSrc, so a new field needs both an argument and its
        // matching index.
        return StringFormatter.format("{0}, Bounds: {1}, XDest: {2}, YDest: {3}, CxDest: {4}, CyDest: {5}, BlendFunction: {6}, XSrc: {7}, YSrc: {8}, XformSr: {9}, BkColorSrc: {10}, UsageSrc: {11}, OffBmiSrc: {12}, CbBmiSrc: {13}, OffBitsSrc: {14}, CbBitsSrc: {15}, CySrc: {16}, CxSrc: {18}, SourceBitmap: {17}", new Object[]{super.toString(), getBounds(), getXDest(), getYDest(), getCxDest(), getCyDest(), getBlendFunction(), getXSrc(), getYSrc(), getXformSrc(), getBkColorSrc(), EnumExtensions.toString(DibColorUsage.class, getUsageSrc()), getOffBmiSrc(), getCbBmiSrc(), getOffBitsSrc(), getCbBitsSrc(), getCySrc(), getSourceBitmap(), getCxSrc()});
    }

    /**
     * Runs the base comparison first and stops at the first mismatch. The bitmap is compared with
     * ObjectUtils.equals, so bitmap equality rests on DibImage's own equals. A field added to
     * this class must be added both here and in hashCode, or equal records may hash differently.
     */
    protected final boolean sameFieldsAs(AlphaBlendRecord other)
    {
        return (
            super.fieldsEqual(other) &&
            ObjectUtils.equals(bounds, other.bounds) &&
            xDest == other.xDest &&
            yDest == other.yDest &&
            cxDest == other.cxDest &&
            cyDest == other.cyDest &&
            ObjectUtils.equals(blendFunction, other.blendFunction) &&
            xSrc == other.xSrc &&
            ySrc == other.ySrc &&
            ObjectUtils.equals(xformSrc, other.xformSrc) &&
            ObjectUtils.equals(bkColorSrc, other.bkColorSrc) &&
            usageSrc == other.usageSrc &&
            offBmiSrc == other.offBmiSrc &&
            cbBmiSrc == other.cbBmiSrc &&
            offBitsSrc == other.offBitsSrc &&
            ObjectUtils.equals(sourceBitmap, other.sourceBitmap) &&
            cxSrc == other.cxSrc &&
            cySrc == other.cySrc &&
            cbBitsSrc == other.cbBitsSrc);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Null is turned away before any type lookup or cast.
        if (ObjectUtils.referenceEquals(null, obj))
        {
            return false;
        }
        // An object compared with itself is equal without walking its fields.
        if (ObjectUtils.referenceEquals(this, obj))
        {
            return true;
        }
        // Types must match through ObjectUtils.getType before obj is cast in the next statement.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
        {
            return false;
        }
        return sameFieldsAs((AlphaBlendRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // Folds fields into a running int as h * 397 ^ field, letting overflow wrap. Example:
        // super.hashCode() of 1 with null bounds gives 397, times 397 gives 157609, and xDest of 5
        // gives 157609 ^ 5 = 157612. Null references add 0. Fields enter in a different order than
        // sameFieldsAs compares them, which is fine as long as both cover the same set.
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
            (blendFunction != null ? blendFunction.hashCode() : 0)) * 397) ^
            xSrc) * 397) ^
            ySrc) * 397) ^
            (xformSrc != null ? xformSrc.hashCode() : 0)) * 397) ^
            (bkColorSrc != null ? bkColorSrc.hashCode() : 0)) * 397) ^
            (int)usageSrc) * 397) ^
            (int)offBmiSrc) * 397) ^
            (int)cbBmiSrc) * 397) ^
            (int)offBitsSrc) * 397) ^
            (sourceBitmap != null ? sourceBitmap.hashCode() : 0)) * 397) ^
            cySrc) * 397) ^
            cxSrc) * 397) ^
            (int)cbBitsSrc);
    }
}
