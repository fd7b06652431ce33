package com.aspose.drawing.internal.metafile;

import com.aspose.drawing.internal.bmp2.IntPoint;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/** 
 Represents offset record class.
 <code>Offset</code> - std:IPoint
*/
public class OffsetRecord extends MetaRecord
{
	/** 
	 Gets and sets Point
	*/
	private IntPoint offset;
	public final IntPoint getOffsetPoint()
	{
		return offset;
	}
	
	public final void setOffset(IntPoint value)
	{
		offset = value;
	}

/**
 * The offset stays null here. hashCode maps a null offset to 0.
 */
public OffsetRecord(MetaRecord p)
	{
		super(p);
	}

	/**
	 * Builds a record with type 27 and size 16, whatever the point is. The point is kept by
	 * reference, so later changes to that object show in this record.
	 */
	public OffsetRecord(Context context, IntPoint offset)
	{
		super(context);
		setType(27L);
		setSize(16);
		this.offset = offset;
	}

	/** 
	 Returns a <see cref="System.String"/> that represents this instance.
	 
	 @return A <see cref="System.String"/> that represents this instance.
	*/
	public String toString()
	{
		return StringFormatter.format("{0}, Offset: {1}", new Object[]{super.toString(), getOffsetPoint()});
	}

	/** 
	 Determines whether <see cref="OffsetRecord  "/> is equal to this instance.
	 
	 @param other The <see cref="OffsetRecord  "/> to compare with this instance.
	 @return <c>true</c> if the specified other is equal; otherwise, <c>false</c>.
	*/
	protected final boolean isEqualTo(OffsetRecord other)
	{
		// The base part goes through MetaRecord.fieldsEqual, and then the offset is compared
		// through IntPoint's equals.
		return super.fieldsEqual(other) && ObjectUtils.equals(offset, other.offset);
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
		return isEqualTo((OffsetRecord)obj);
	}

	/** 
	 Returns a hash code for this instance.
	 
	 @return A hash code for this instance, suitable for use in hashing algorithms and data structures like a hash table.
	*/
	public int hashCode()
	{
		int hashCode = super.hashCode();
		hashCode = (hashCode * 397) ^ (offset != null ? offset.hashCode() : 0);
		return hashCode;
	}
}
