package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 *
 *         Defines offset record
 * 
 */
public class OffsetRecord extends FlaggedRecord
{
	/**
	* A 32-bit floating point value that corresponds to the horizontal translation.
	*/
	private float dx;

	/**
	* A 32-bit floating point value that corresponds to the vertical translation.
	*/
	private float dy;

	/**
     * Initializes a new instance
     */
	public OffsetRecord()
	{
		setType((short)0x4035);
	}

	public OffsetRecord (EmfPlusRecord record) {
		super(record);
	}

	/** 
	 Gets the dx.
	 
	 @value The dx.
	*/
	public final float getDx(){ return dx; }

	/** 
	 Sets the dx.
	 
	 @value The dx.
	*/
	public final void setDx(float value){ dx = value; }

	/** 
	 Gets the dy.
	 
	 @value The dy.
	*/
	public final float getDy(){ return dy; }

	/** 
	 Sets the dy.
	 
	 @value The dy.
	*/
	public final void setDy(float value){ dy = value; }

	protected final boolean equalsOffset(OffsetRecord other)
	{
		// Both offsets compare by Single.isEqual; the header and flags take no part.
		return Single.isEqual(dx, other.dx) && Single.isEqual(dy, other.dy);
	}

	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj)) return false;
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return equalsOffset((OffsetRecord) obj);
	}

	public int hashCode()
	{
		// The hash is built from the raw float bits of dx and dy.
		return  Single.toBits(dx)* 397 ^ Single.toBits(dy);
	}

	/**
	 * Returns a string that represents the current object.
	 * 
	 * @return A string that represents the current object.
	 */
	@Override
    public String toString() {
		return StringFormatter.format("{0}, Dx: {1}, Dy: {2}", new Object[]{super.toString(), dx, dy});
	}
	
	@Override
	public int getBodySize()
	{
	    // Two 32-bit floats, 4 bytes each; the padded record is 20.
	    return 8;
	}    

}
