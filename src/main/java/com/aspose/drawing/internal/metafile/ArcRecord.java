package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.bmp2.IntRectangle;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/** 
 Represents arc record class.
 <code>Bounds</code> - <see cref="IntRectangle">emf:std:IntRectangle</see>
 <code>Start</code> - <see cref="IntPoint">emf:std:IntPoint</see>
 <code>End</code> - <see cref="IntPoint">emf:std:IntPoint</see>
*/
public class ArcRecord extends RecordBase
{
	/** 
	 Gets and sets std:IntRectangle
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
	 Gets and sets std:IntPoint
	*/
	private IntPoint start;
	public final IntPoint getStart()
	{
		return start;
	}
	
	public final void setStart(IntPoint value)
	{
		start = value;
	}

	/** 
	 Gets and sets std:IntPoint
	*/
	private IntPoint end;
	public final IntPoint getEnd()
	{
		return end;
	}
	
	public final void setEnd(IntPoint value)
	{
		end = value;
	}

	/**
	 * bounds, start and end all start null until they are set through the setters.
	 */
	public ArcRecord(MetaRecord p)
	{
		super(p);
	}

	/** 
	 Returns a <see cref="System.String"/> that represents this instance.
	 
	 @return A <see cref="System.String"/> that represents this instance.
	*/
	public String toString()
	{
		// The bounds appear under the label "Box" in the text form. Null fields are handed to the
		// formatter as they are.
		return StringFormatter.format("{0}, Box: {1}, Start: {2}, End: {3}", new Object[]{super.toString(), getBounds(), getStart(), getEnd()});
	}

	/** 
	 Determines whether <see cref="ArcRecord  "/> is equal to this instance.
	 
	 @param other The other.
	 @return <c>true</c> if the specified other is equal; otherwise, <c>false</c>.
	*/
	protected final boolean isEqualTo(ArcRecord other)
	{
		// Base fields are checked first through RecordBase.isEqualTo. Then the bounding box, start
		// point and end point must all match.
		return super.fieldsEqual(other) && ObjectUtils.equals(getBounds(), other.getBounds()) && ObjectUtils.equals(getStart(), other.getStart()) && ObjectUtils.equals(getEnd(), other.getEnd());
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
		return isEqualTo((ArcRecord)obj);
	}

	/** 
	 Returns a hash code for this instance.
	 
	 @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
	*/
	public int hashCode()
	{
		int hashCode = super.hashCode();
		// Each null field contributes 0, so two arcs with all three fields null differ in hash
		// only through the base part.
		hashCode = (hashCode * 397) ^ (getBounds() != null ? getBounds().hashCode() : 0);
		hashCode = (hashCode * 397) ^ (getStart() != null ? getStart().hashCode() : 0);
		hashCode = (hashCode * 397) ^ (getEnd() != null ? getEnd().hashCode() : 0);
		return hashCode;
	}
}
