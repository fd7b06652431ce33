package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

public class RestoreStackRecord extends AbstractStackRecord
{
	private long stackIndex;

	/**
     * Initializes a new instance
     */
	public RestoreStackRecord()
	{
		setType((short)0x4025);
	}

	public RestoreStackRecord (EmfPlusRecord record) {
		super(record);
	}

	/** 
	 Gets the index of initial state.
	 
	 @value The index of initial state.
	*/
	public final long getStackIndex(){ return stackIndex; }

	/** 
	 Sets the index of initial state.
	 
	 @value The index of initial state.
	*/
	public final void setStackIndex(long value){ stackIndex = value; }


	protected final boolean equalsStack(RestoreStackRecord other)
	{
		// Equal when all header fields and the stack index match.
		return super.equalsHeader(other) && getStackIndex() == other.getStackIndex();
	}

	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj)) return false;
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return equalsStack((RestoreStackRecord) obj);
	}

	public int hashCode()
	{
		// The index is cast to int for hashing, so only its low 32 bits count.
		return (super.hashCode() * 397 ^ ((int)getStackIndex()));
	}

	/**
	 * Returns a string that represents the current object.
	 * 
	 * @return A string that represents the current object.
	 */
	@Override
    public String toString() {
        return StringFormatter.format("{0}, StackIndex: {1}", new Object[]{super.toString(), getStackIndex()});
	}

	@Override
	public int getBodySize()
	{
		// The stack index takes 4 bytes of body although it is held in a long; the padded record
		// is 16.
		return 4;
	}    
}
