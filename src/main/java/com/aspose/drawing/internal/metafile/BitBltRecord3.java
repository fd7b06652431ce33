/*
 * Holds the decoded fields of one bit-block-transfer record: destination rectangle and position,
 * raster operation code, source position and transform, background color, color usage, the offsets
 * and byte counts of the source bitmap header and bits, and the decoded source DibImage. Every
 * field is filled through plain setters with no validation, so callers populate the record after
 * construction. toString, equals and hashCode then read all of them. Equality and hashing chain
 * the base class results with every field, so two records are equal only when their runtime types
 * match and every value agrees.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.gdi.DibColorUsage;
import com.aspose.drawing.internal.metafile4.RasterCodeEnum;
import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.emf.FloatMatrix;
import com.aspose.drawing.system.EnumExtensions;

public class BitBltRecord3 extends EmfRecordBase
{
    /**
     * Wrapping constructor that hands the existing MetaRecord to EmfRecordBase and never calls
     * setType, unlike the no-argument constructor.
     */
    public BitBltRecord3(MetaRecord wrapped)
    {
        super(wrapped);
    }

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
     * toString formats this against RasterCodeEnum through EnumExtensions, but the field itself
     * holds any long.
     */
    private long bitBltRasterOperation;
    public final long getBitBltRasterOperation()
    {
        return bitBltRasterOperation;
    }

    public final void setBitBltRasterOperation(long value)
    {
        bitBltRasterOperation = value;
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
     * offBmiSrc, cbBmiSrc, offBitsSrc and cbBitsSrc are stored exactly as given, and this class
     * never checks them against sourceBitmap or against each other.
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
     * Sets the record type to 76 before any field is filled. EmfRecordBase's no-argument
     * constructor has an empty body, so this call is the only type setting on this path.
     */
    public BitBltRecord3()
    {
        setType(76L);
    }

    /**
     * The raster operation and the color usage are printed through EnumExtensions against
     * RasterCodeEnum and DibColorUsage, so they show as names rather than raw numbers. Every other
     * value fills placeholders {1} to {16} with its own string form, and {0} is the base record's
     * text.
     */
    public String toString()
    {
        return StringFormatter.format("{0}, Bounds: {1}, XDest: {2}, YDest: {3}, CxDest: {4}, CyDest: {5}, " +
                "BitBltRasterOperation: {6}, XSrc: {7}, YSrc: {8}, XformSrc: {9}, BkColorSrc: {10}, UsageSrc: {11}, " +
                "OffBmiSrc: {12}, CbBmiSrc: {13}, OffBitsSrc: {14}, CbBitsSrc: {15}, SourceBitmap: {16}", new Object[]{super.toString(),
                getBounds(), getXDest(), getYDest(), getCxDest(), getCyDest(),
                EnumExtensions.toString(RasterCodeEnum.class, getBitBltRasterOperation()), getXSrc(), getYSrc(),
                getXformSrc(), getBkColorSrc(), EnumExtensions.toString(DibColorUsage.class, getUsageSrc()),
                getOffBmiSrc(), getCbBmiSrc(), getOffBitsSrc(), getCbBitsSrc(), getSourceBitmap()});
    }
    
    /**
     * Compares the base fields first, then each field in declaration order. Reference fields go
     * through ObjectUtils.areEqual and primitive ones through ==. equals calls this only after its
     * null and type checks, so other is never null here.
     */
    protected final boolean matches(BitBltRecord3 other)
    {
        return super.fieldsEqual(other) &&
                ObjectUtils.areEqual(bounds, other.bounds) &&
                xDest == other.xDest &&
                yDest == other.yDest &&
                cxDest == other.cxDest &&
                cyDest == other.cyDest &&
                bitBltRasterOperation == other.bitBltRasterOperation &&
                xSrc == other.xSrc &&
                ySrc == other.ySrc &&
                ObjectUtils.areEqual(xformSrc, other.xformSrc) &&
                ObjectUtils.areEqual(bkColorSrc, other.bkColorSrc) &&
                usageSrc == other.usageSrc &&
                offBmiSrc == other.offBmiSrc &&
                cbBmiSrc == other.cbBmiSrc &&
                offBitsSrc == other.offBitsSrc &&
                cbBitsSrc == other.cbBitsSrc &&
                ObjectUtils.areEqual(sourceBitmap, other.sourceBitmap);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;

        if (ObjectUtils.referenceEquals(this, obj))
            return true;

        // Requires the exact same runtime type, so a subclass instance never equals a
        // BitBltRecord3 even with identical fields, which keeps equals symmetric.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
            return false;

        return matches((BitBltRecord3)obj);
    }

    @Override
    public int hashCode()
    {
        // Starts from the base hash and folds each field in as hash = hash * 397 ^ fieldHash, in
        // the same order as matches. int overflow simply wraps, and null references contribute 0.
        int hashCode = super.hashCode();
        hashCode = ((hashCode * 397) ^ (bounds != null ? bounds.hashCode() : 0));
        hashCode = (hashCode * 397) ^ xDest;
        hashCode = (hashCode * 397) ^ yDest;
        hashCode = (hashCode * 397) ^ cxDest;
        hashCode = (hashCode * 397) ^ cyDest;
        // Casting the long to int keeps only its low 32 bits, so 5 and 0x100000005 hash alike.
        // This can only add collisions, because matches still compares the full long.
        hashCode = ((hashCode * 397) ^ (int)bitBltRasterOperation);
        hashCode = (hashCode * 397) ^ xSrc;
        hashCode = (hashCode * 397) ^ ySrc;
        hashCode = ((hashCode * 397) ^ (xformSrc != null ? xformSrc.hashCode() : 0));
        hashCode = ((hashCode * 397) ^ (bkColorSrc != null ? bkColorSrc.hashCode() : 0));
        hashCode = ((hashCode * 397) ^ (int)usageSrc);
        hashCode = ((hashCode * 397) ^ (int)offBmiSrc);
        hashCode = ((hashCode * 397) ^ (int)cbBmiSrc);
        hashCode = ((hashCode * 397) ^ (int)offBitsSrc);
        hashCode = ((hashCode * 397) ^ (int)cbBitsSrc);
        hashCode = ((hashCode * 397) ^ (sourceBitmap != null ? sourceBitmap.hashCode() : 0));

        return hashCode;
    }
}
