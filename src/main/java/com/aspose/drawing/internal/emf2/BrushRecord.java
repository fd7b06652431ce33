package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Base for records that carry a brush id next to the common header. Flag 15 is bit 15 of the
 * flags, the sign bit of the short.
 */
public abstract class BrushRecord extends MetafileRecord
{
	private int brushId;

	protected BrushRecord()
	{
	}

	protected BrushRecord(EmfPlusRecord record) {
		super(record);
	}
	
	/** 
	 Gets a value indicating whether flag 15 is set.
	 
	 @value true if the flag is set; otherwise, false.
	*/
	public final boolean isFlag15(){ return getFlag(15); }

	/** 
	 Sets a value indicating whether flag 15 is set.
	 
	 @value true if the flag is set; otherwise, false.
	*/
	public final void setFlag15(boolean value){ setFlag(15, value); }


	/** 
	 Gets the brush index.
	 
	 @value The brush index.
	*/
	public final int getBrushId(){ return brushId; }

	/** 
	 Sets the brush index.
	 
	 @value The brush index.
	*/
	public final void setBrushId(int value){ brushId = value; }

	protected final boolean equalsBrush(BrushRecord other)
	{
		// Equal only when every header field and the brush id match.
		return super.equalsHeader(other) && brushId == other.brushId;
	}

	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj)) return false;
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return equalsBrush((BrushRecord) obj);
	}

	public int hashCode()
	{
		// Mixes the header hash with the brush id.
		return (super.hashCode() * 397 ^ brushId);
	}

	/**
	 * Returns a string that represents the current object.
	 * 
	 * @return A string that represents the current object.
	 */
	@Override
    public String toString() {
        return StringFormatter.format("{0}, BrushId: {1}", new Object[]{super.toString(), brushId});
	}    
}
