/*
 * Holds the fields of a masked parallelogram transfer record as plain properties and compares
 * records by value. The constructor hands the source record to the base class, then callers fill
 * each field through its setter; nothing is checked or derived here. isEqualTo compares the header
 * fields and then every field of this class. equals runs a null check, an identity check and a
 * type check before calling isEqualTo. hashCode mixes the base hash with only some of the fields.
 */
package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.bmp2.RgbQuad;
import com.aspose.drawing.internal.emf.FloatMatrix;
import com.aspose.drawing.internal.uri.ObjectUtils;

/**
 * A parallelogram block transfer with a mask: the source rectangle is mapped onto the three
 * destination points, through the monochrome mask bitmap. The usage, offset and size fields
 * locate the source and mask bitmaps in the record.
 */
public class BitmapMaskRecord extends MetaRecord
{
	private IntRectangle bounds;
	/**
	 * The setter stores the array as given and the getter returns that same array, so a caller
	 * that changes it afterward changes the record.
	 */
	private IntPoint[] destinationPoints;
	private int xSrc;
	private int ySrc;
	private int cxSrc;
	private int cySrc;
	private FloatMatrix xformSrc;
	private RgbQuad bkColorSrc;
	/**
	 * The usage, offset and size fields count for equality but are left out of hashCode.
	 */
	private long usageSrc;
	private long offBmiSrc;
	private long cbBmiSrc;
	private long offBitsSrc;
	private long cbBitsSrc;
	private int xMask;
	private int yMask;
	private long usageMask;
	private long offBmiMask;
	private long cbBmiMask;
	private long offBitsMask;
	private long cbBitsMask;
	private DibImage sourceBitmap;
	private DibImage maskBitmap;

	public BitmapMaskRecord(MetaRecord source)
	{
		super(source);
	}

	/**
	 * The bounds of the drawing, in device units.
	 */
	public final IntRectangle getBounds()
	{
		return bounds;
	}

	public final void setBounds(IntRectangle value)
	{
		bounds = value;
	}

	/**
	 * The three corners of the destination parallelogram: upper left, upper right and lower left.
	 */
	public final IntPoint[] getDestinationPoints()
	{
		return destinationPoints;
	}

	public final void setDestinationPoints(IntPoint[] value)
	{
		destinationPoints = value;
	}

	public final int getXSrc()
	{
		return xSrc;
	}

	public final void setXSrc(int value)
	{
		xSrc = value;
	}

	public final int getYSrc()
	{
		return ySrc;
	}

	public final void setYSrc(int value)
	{
		ySrc = value;
	}

	public final int getCxSrc()
	{
		return cxSrc;
	}

	public final void setCxSrc(int value)
	{
		cxSrc = value;
	}

	public final int getCySrc()
	{
		return cySrc;
	}

	public final void setCySrc(int value)
	{
		cySrc = value;
	}

	/**
	 * The transform from the source to the page.
	 */
	public final FloatMatrix getXformSrc()
	{
		return xformSrc;
	}

	public final void setXformSrc(FloatMatrix value)
	{
		xformSrc = value;
	}

	/**
	 * The background color of the source.
	 */
	public final RgbQuad getBkColorSrc()
	{
		return bkColorSrc;
	}

	public final void setBkColorSrc(RgbQuad value)
	{
		bkColorSrc = value;
	}

	public final long getUsageSrc()
	{
		return usageSrc;
	}

	public final void setUsageSrc(long value)
	{
		usageSrc = value;
	}

	public final long getOffBmiSrc()
	{
		return offBmiSrc;
	}

	public final void setOffBmiSrc(long value)
	{
		offBmiSrc = value;
	}

	public final long getCbBmiSrc()
	{
		return cbBmiSrc;
	}

	public final void setCbBmiSrc(long value)
	{
		cbBmiSrc = value;
	}

	public final long getOffBitsSrc()
	{
		return offBitsSrc;
	}

	public final void setOffBitsSrc(long value)
	{
		offBitsSrc = value;
	}

	public final long getCbBitsSrc()
	{
		return cbBitsSrc;
	}

	public final void setCbBitsSrc(long value)
	{
		cbBitsSrc = value;
	}

	public final int getXMask()
	{
		return xMask;
	}

	public final void setXMask(int value)
	{
		xMask = value;
	}

	public final int getYMask()
	{
		return yMask;
	}

	public final void setYMask(int value)
	{
		yMask = value;
	}

	public final long getUsageMask()
	{
		return usageMask;
	}

	public final void setUsageMask(long value)
	{
		usageMask = value;
	}

	public final long getOffBmiMask()
	{
		return offBmiMask;
	}

	public final void setOffBmiMask(long value)
	{
		offBmiMask = value;
	}

	public final long getCbBmiMask()
	{
		return cbBmiMask;
	}

	public final void setCbBmiMask(long value)
	{
		cbBmiMask = value;
	}

	public final long getOffBitsMask()
	{
		return offBitsMask;
	}

	public final void setOffBitsMask(long value)
	{
		offBitsMask = value;
	}

	public final long getCbBitsMask()
	{
		return cbBitsMask;
	}

	public final void setCbBitsMask(long value)
	{
		cbBitsMask = value;
	}

	public final DibImage getSourceBitmap()
	{
		return sourceBitmap;
	}

	public final void setSourceBitmap(DibImage value)
	{
		sourceBitmap = value;
	}

	public final DibImage getMaskBitmap()
	{
		return maskBitmap;
	}

	public final void setMaskBitmap(DibImage value)
	{
		maskBitmap = value;
	}

	protected final boolean isEqualTo(BitmapMaskRecord other)
	{
		// The header fields are compared first, through fieldsEqual, and then each field:
		// ObjectUtils.areEqual for the object fields, == for the numbers, and Arrays.equals for
		// the point array. As a result, two distinct arrays holding equal points in the same order
		// match.
		return fieldsEqual(other)
				&& ObjectUtils.areEqual(bounds, other.bounds)
				&& java.util.Arrays.equals(destinationPoints, other.destinationPoints)
				&& xSrc == other.xSrc
				&& ySrc == other.ySrc
				&& cxSrc == other.cxSrc
				&& cySrc == other.cySrc
				&& ObjectUtils.areEqual(xformSrc, other.xformSrc)
				&& ObjectUtils.areEqual(bkColorSrc, other.bkColorSrc)
				&& usageSrc == other.usageSrc
				&& offBmiSrc == other.offBmiSrc
				&& cbBmiSrc == other.cbBmiSrc
				&& offBitsSrc == other.offBitsSrc
				&& cbBitsSrc == other.cbBitsSrc
				&& xMask == other.xMask
				&& yMask == other.yMask
				&& usageMask == other.usageMask
				&& offBmiMask == other.offBmiMask
				&& cbBmiMask == other.cbBmiMask
				&& offBitsMask == other.offBitsMask
				&& cbBitsMask == other.cbBitsMask
				&& ObjectUtils.areEqual(sourceBitmap, other.sourceBitmap)
				&& ObjectUtils.areEqual(maskBitmap, other.maskBitmap);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}
		// Records whose ObjectUtils.getType values differ are unequal; only past this check is the
		// cast to BitmapMaskRecord made.
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}
		return isEqualTo((BitmapMaskRecord) obj);
	}

	@Override
	public int hashCode()
	{
		// Starts from the base hash and folds in each field by multiplying the running value by
		// 397 and xoring the field, with int overflow wrapping. A null bounds adds 0, and
		// Arrays.hashCode gives 0 for a null array. For example, a running value of 1 and xSrc 5
		// give (1 * 397) ^ 5 = 392.
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ (bounds != null ? bounds.hashCode() : 0);
		hashCode = (hashCode * 397) ^ java.util.Arrays.hashCode(destinationPoints);
		hashCode = (hashCode * 397) ^ xSrc;
		hashCode = (hashCode * 397) ^ ySrc;
		hashCode = (hashCode * 397) ^ cxSrc;
		hashCode = (hashCode * 397) ^ cySrc;
		// Of the mask fields, only xMask and yMask enter the hash. The matrix, color, long fields
		// and bitmaps do not. Because every hashed field is also compared in isEqualTo, equal
		// records still hash alike; records that differ only in the unhashed fields collide, and
		// equals tells them apart.
		hashCode = (hashCode * 397) ^ xMask;
		hashCode = (hashCode * 397) ^ yMask;
		return hashCode;
	}
}
