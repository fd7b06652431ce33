package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 *
 *         Defines scale transform record
 * 
 */
public class ScaleRecord extends AbstractTransformRecord
{
	/**
	* A 32-bit floating point value that corresponds to the horizontal scaling factor.
	*/
	private float sx;

	/**
	* A 32-bit floating point value that corresponds to the vertical scaling factor.
	*/
	private float sy;

	/**
     * Initializes a new instance
     */
	public ScaleRecord()
	{
		setType((short)0x402E);
	}

	public ScaleRecord (EmfPlusRecord record) {
		super(record);
	}

	/** 
	 Gets a value indicating whether this <see cref="ScaleRecord"/> is postmultiplied.
	 
	 @value true if postmultiplied; otherwise, false.
	*/
	public final boolean isPostMultiplied(){ return getFlag(13); }

	/** 
	 Sets a value indicating whether this <see cref="ScaleRecord"/> is postmultiplied.
	 
	 @value true if postmultiplied; otherwise, false.
	*/
	public final void setPostMultiplied(boolean value){ setFlag(13, value); }


	/** 
	 Gets the sx.
	 
	 @value The sx.
	*/
	public final float getSx(){ return sx; }

	public final float getScaleX(){ return sx; }

	/** 
	 Sets the sx.
	 
	 @value The sx.
	*/
	public final void setSx(float value){ sx = value; }


	/** 
	 Gets the sy.
	 
	 @value The sy.
	*/
	public final float getSy(){ return sy; }

	public final float getScaleY(){ return sy; }

	/** 
	 Sets the sy.
	 
	 @value The sy.
	*/
	public final void setSy(float value){ sy = value; }

	protected final boolean equalsScale(ScaleRecord other)
	{
		// Equal when the header, including postmultiplied bit 13, matches and both factors match
		// by Single.isEqual.
		return super.equalsHeader(other) && Single.isEqual(getSx(), other.getSx()) && Single.isEqual(getSy(), other.getSy());
	}

	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj)) return false;
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return equalsScale((ScaleRecord) obj);
	}

	public int hashCode()
	{
		// Mixes the header hash with the raw float bits of sx, then of sy.
		return (super.hashCode() * 397 ^ Single.toBits(getSx())) * 397 ^ Single.toBits(getSy());
	}

	/**
	 * Returns a string that represents the current object.
	 * 
	 * @return A string that represents the current object.
	 */
	@Override
    public String toString() {
		return StringFormatter.format("{0}, PostMultipledMatrix: {1}, Sx: {2}, Sy: {3}", new Object[]{super.toString(), isPostMultiplied(), getSx(), getSy()});
	}
	
	@Override
	public int getBodySize()
	{
	    // Two 32-bit floats, sx and sy, 4 bytes each; the padded record is 20.
	    return 8;
	}    
}
