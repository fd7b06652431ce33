package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import java.util.Arrays;

/** 
 Represents poly points record class.
 <code>Bounds</code> - <see cref="IntRectangle">emf:std:IntRectangle</see>
 <code>Count</code> - std:UInt32
 <code>Points</code> - <see cref="IntPoint">emf:std:IPoint</see>
*/
public class PolyPointsRecord extends RecordBase
{
	/** 
	 Gets and sets std:Rectangle
	*/
	private IntRectangle bounds;
	public final IntRectangle getBounds()
	{
		return bounds;
	}
	
	public final void setBounds(IntRectangle value)
	{
		bounds = value;
	}

	/** 
	 Gets and sets Count
	*/
	private long count;
	public final long getCount()
	{
		return count;
	}
	
	/**
	 * count is stored apart from points, and nothing here keeps it equal to points.length. equals
	 * compares both, so a mismatch between them is preserved rather than corrected.
	 */
	public final void setCount(long value)
	{
		count = value;
	}

	/** 
	 Gets and sets std:Point
	*/
	private IntPoint[] points;
	public final IntPoint[] getPoints()
	{
		return points;
	}
	
	public final void setPoints(IntPoint[] value)
	{
		points = value;
	}

	/**
	 * bounds and points start null, and count starts at 0.
	 */
	public PolyPointsRecord(MetaRecord p)
	{
		super(p);
	}

	/** 
	 Determines whether <see cref="PolyPointsRecord  "/> is equal to this instance.
	 
	 @param other The other.
	 @return <c>true</c> if the specified other is equal; otherwise, <c>false</c>.
	*/
	protected final boolean isEqualTo(PolyPointsRecord other)
	{
		// Base fields via RecordBase.isEqualTo, then bounds, count and points, with points
		// compared through GraphicsUtils.equalsObjects.
		return super.fieldsEqual(other) && ObjectUtils.equals(getBounds(), other.getBounds()) && getCount() == other.getCount() && GraphicsUtils.equalsObjects(getPoints(), other.getPoints());
	}

	/** 
	 Determines whether the specified <see cref="System.Object  "/>, is equal to this instance.
	 
	 @param obj The <see cref="System.Object  "/> to compare with this instance.
	 @return <c>true</c> if the specified <see cref="System.Object  "/> is equal to this instance; otherwise, <c>false</c>.
	*/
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
		if (ObjectUtils.classOf(obj) != ObjectUtils.classOf(this))
		{
			return false;
		}
		return isEqualTo((PolyPointsRecord)obj);
	}

	/** 
	 Returns a hash code for this instance.
	 
	 @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
	*/
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ (getBounds() != null ? getBounds().hashCode() : 0);
		// Only the count's low 32 bits enter the hash, so counts 1 and 0x100000001 hash alike.
		hashCode = (hashCode * 397) ^ (int)getCount();
		hashCode = (hashCode * 397) ^ (getPoints() != null ? Arrays.hashCode(getPoints()) : 0);
		return hashCode;
	}
}
