package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.VersionedRecord;
import com.aspose.drawing.internal.gdiplus.ObjectType;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/**
 *
 *         Defines EMF+ object record
 * 
 */
public class ObjectRecord extends AbstractObjectRecord
{
	/**
	* The total object size
	*/
	private int totalObjectSize;

	/**
	* The object data
	*/
	private VersionedRecord objectData;

	private byte[] rawBytes;

	/**
     * Initializes a new instance
     */
	public ObjectRecord()
	{
		setType((short)0x4008);
	}

	public ObjectRecord (EmfPlusRecord record) {
		super(record);
	}

	/** 
	 Gets a value indicating whether this <see cref="ObjectRecord" /> is continuable.
	 
	 @value true if continuable; otherwise, false.
	*/
	public final boolean isContinuable(){ return getFlag(15); }

	/** 
	 Sets a value indicating whether this <see cref="ObjectRecord" /> is continuable.
	 
	 @value true if continuable; otherwise, false.
	*/
	public final void setContinuable(boolean value){ setFlag(15, value); }


	/** 
	 Gets the type of the object.
	 
	 @value The type of the object.
	*/
	public final byte getObjectType(){ 
		// Object type is bits 8 to 14 of the flags, so it ranges 0 to 127. Bit 15 is the
		// continuable flag and the low byte is the object id.
		return (byte)((getFlags() & 0x7F00) >> 8);		
	}

	/** 
	 Sets the type of the object.
	 
	 @value The type of the object.
	*/
	public final void setObjectType(byte value){
		// Bits 8 to 14 are cleared first so the old type cannot mix into the new one. The id and
		// bit 15 are kept.
		setFlags((short)(getFlags() & ~0x7F00));
		// The value is masked to 8 bits before shifting, so a negative byte does not spread
		// upward. A value above 127 also sets bit 15. Type 2 with id 5 gives flags 0x0205.
		setFlags((short)(getFlags() | (short)((value & 0xFF) << 8)));
	}


	/** 
	 Gets the id of the object.
	 
	 @value The id of the object.
	*/
	public final byte getObjectId(){ return getByteValue(); }

	/** 
	 Sets the id of the object.
	 
	 @value The id of the object.
	*/
	public final void setObjectId(byte value){ setByteValue(value); }


	/** 
	 Gets the total size of the object.
	 
	 @value The total size of the object.
	*/
	public final int getTotalObjectSize(){ return totalObjectSize; }

	/** 
	 Sets the total size of the object.
	 
	 @value The total size of the object.
	*/
	public final void setTotalObjectSize(int value){ totalObjectSize = value; }


	/** 
	 Gets the object data.
	 
	 @value The object data.
	*/
	public final VersionedRecord getObjectData(){ return objectData; }

	/** 
	 Sets the object data.
	 
	 @value The object data.
	*/
	public final void setObjectData(VersionedRecord value){ objectData = value; }

	public final byte[] getRawBytes(){ return rawBytes; }

	public final void setRawBytes(byte[] value){ rawBytes = value; }

	@Override
	public int getBodySize()
	{
		// Body size comes from the object data alone, which must be set; raw bytes are not
		// counted.
		return getObjectData().byteSize();
	}

	/**
	 * Returns a string that represents the current object.
	 * 
	 * @return A string that represents the current object.
	 */
	@Override
    public String toString() {

		return StringFormatter.format("{0}, IsContinuable: {1}, ObjectType: {2}, ObjectId: {3}, TotalObjectSize: {4}, ObjectData: \n[{5}]", 
				new Object[]{super.toString(), this.isContinuable(), EnumExtensions.toString(ObjectType.class, this.getObjectType()), this.getObjectId(), this.getTotalObjectSize(), this.getObjectData()});
	}

	protected final boolean equalsObject(ObjectRecord other)
	{
		// Equal when total size and object data match; header, id, type and raw bytes are not
		// compared.
		return getTotalObjectSize() == other.getTotalObjectSize()
			&& ObjectUtils.areEqual(getObjectData(), other.getObjectData());
	}

	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj)) return false;
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return equalsObject((ObjectRecord) obj);
	}

	public int hashCode()
	{
		return (getTotalObjectSize() * 397 ^ (getObjectData() != null ? getObjectData().hashCode() : 0));
	}    
}
