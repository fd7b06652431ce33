package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.emfplus.PointSourceData;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Path record: a brush id, a point count of at least three and the point data. Flag bits 14, 13
 * and 11 hold curve, closed and filled.
 */
public class PathRecord extends BrushRecord
{
	private long count;

	private PointSourceData[] pointData;

	/**
     * Initializes a new instance
     */
	public PathRecord()
	{
		setType((short)0x400C);
	}

	public PathRecord (EmfPlusRecord record) {
		super(record);
	}

	/**
	* Returns a value indicating whether [use curve].
	*
	*/
	public final boolean isCurveFlag(){
		return getFlag(14);
	}
	/**
		Sets a value indicating whether [use curve].

	*/
	public final void setCurveFlag(boolean value){
		setFlag(14, value);
	}


	/**
	* Returns a value indicating whether this <see cref="PathRecord" /> is closed.
	*
	*/
	public final boolean isClosedFlag(){
		return getFlag(13);
	}
	/**
		Sets a value indicating whether this <see cref="PathRecord" /> is closed.

	*/
	public final void setClosedFlag(boolean value){
		setFlag(13, value);
	}


	/**
	* Returns a value indicating whether this <see cref="PathRecord" /> is filled.
	*
	*/
	public final boolean isFilledFlag(){
		return getFlag(11);
	}
	/**
		Sets a value indicating whether this <see cref="PathRecord" /> is filled.

	*/
	public final void setFilledFlag(boolean value){
		setFlag(11, value);
	}


	/** 
	 Gets the count.
	 
	 @value The count.
	*/
	public final long getCount(){ return count; }

	/** 
	 Sets the count.
	 
	 @value The count.
	*/
	public final void setCount(long value){

		// Only the low 32 bits are checked, read as unsigned. So 0, 1 and 2 throw while 3 is kept,
		// and the count stays 0 until set.
		if ((value & 0xFFFFFFFFL) < 3L)
		{
			throw new ArgumentOutOfRangeException("value");
		}

		count = value;
	}

	/** 
	 Gets the point data.
	 
	 @value The point data.
	*/
	public final PointSourceData[] getPointData(){ return pointData; }

	/** 
	 Sets the point data.
	 
	 @value The point data.
	*/
	public final void setPointData(PointSourceData[] value){ pointData = value; }

        
	/**
	 * Compares brush id, count and point data only; the record header and flags take no part.
	 */
	protected final boolean equalsPoints(PathRecord other)
	{
		return  getBrushId() == other.getBrushId()
			&& count == other.count
			&& GraphicsUtils.equalsObjects(pointData, other.pointData);
	}

	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj)) return false;
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return equalsPoints((PathRecord) obj);
	}

	public int hashCode()
	{
		return (getBrushId() * 397 ^ ((int)count)) * 397 ^ (pointData != null ? java.util.Arrays.hashCode(pointData) : 0);
	}

	/**
	 * Returns a string that represents the current object.
	 * 
	 * @return A string that represents the current object.
	 */
	@Override
    public String toString() {
        return StringFormatter.format("{0}, Count: {1}, PointData: {2}", new Object[]{super.toString(), count, pointData});
	}

	@Override
	public int getBodySize()
	{
		// A fixed 8 bytes precede the points, and each point adds its own size. With null point
		// data the body is just those 8 bytes.
		int size = 8;
		if (getPointData() != null)
		{
			for (PointSourceData p : getPointData())
			{
				size += p.byteSize();
			}
		}
		return size;
	}    
}
