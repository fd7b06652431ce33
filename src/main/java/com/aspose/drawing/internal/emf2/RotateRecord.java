package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 *
 *         Defines rotate transform record
 * 
 */
public class RotateRecord extends AbstractTransformRecord
{
	/**
	* The rotation angle, in degrees
	*/
	private float angle;

	/**
     * Initializes a new instance
     */
	public RotateRecord()
	{
		setType((short)0x402F);
	}

	public RotateRecord (EmfPlusRecord record) {
		super(record);
	}

	/** 
	 Gets a value indicating whether this <see cref="RotateRecord" /> is postmultiplied.
	 
	 @value true if postmultiplied; otherwise, false.
	*/
	public final boolean isPostMultiplied(){ return getFlag(13); }

	/** 
	 Sets a value indicating whether this <see cref="RotateRecord" /> is postmultiplied.
	 
	 @value true if postmultiplied; otherwise, false.
	*/
	public final void setPostMultiplied(boolean value){ setFlag(13, value); }


	/** 
	 Gets the rotation angle in degrees.
	 
	 @value The angle.
	*/
	public final float getAngle(){ return angle; }

	/** 
	 Sets the rotation angle in degrees.
	 
	 @value The angle.
	*/
	public final void setAngle(float value){ angle = value; }

	protected final boolean equalsAngle(RotateRecord other)
	{
		// Equal when the header, which holds postmultiplied bit 13, matches and the angles match
		// by Single.isEqual.
		return super.equalsHeader(other) && Single.isEqual(getAngle(), other.getAngle());
	}

	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj)) return false;
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return equalsAngle((RotateRecord) obj);
	}

	public int hashCode()
	{
		// Mixes the header hash with the raw float bits of the angle.
		return (super.hashCode() * 397 ^ Single.toBits(getAngle()));
	}

	/**
	 * Returns a string that represents the current object.
	 * 
	 * @return A string that represents the current object.
	 */
	@Override
    public String toString() {
        return StringFormatter.format("{0}, PostMultipledMatrix: {1}, Angle: {2}", new Object[]{super.toString(), isPostMultiplied(), getAngle()});
	}

	@Override
	public int getBodySize()
	{
		// One 32-bit float angle of 4 bytes; the padded record is 16.
		return 4;
	}    
}
