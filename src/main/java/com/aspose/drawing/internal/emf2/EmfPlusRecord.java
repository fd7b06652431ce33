package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.metafile2.MetafileRecordCache;
import com.aspose.drawing.internal.gdiplus.EmfPlusRecordType;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.ShortConverter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/**
 *
 *         Implements base header for EMF+
 * 
 */
public class EmfPlusRecord extends Record
{
	/**
     * The offset of this record in metafile.
     */
    private long offset;
    
    /**
     * Record type
     */
    private short type;
    
    /**
     * Type-specific flags.
     */
    private short flags;
    
    /**
     * Number of bytes in the record, rounded up to a multiple of four.
     */
    private int size;
    
    /**
     * Number of bytes in the record data.
     */
    private int dataSize;

    /**
     * The context.
     */
    private MetafileRecordCache context;

    /**
     * Initializes a new instance
     */
    public EmfPlusRecord()
    {
    }

    /**
     * Initializes a new instance
     * 
     * @param context
     *             Context to create record
     */
    public EmfPlusRecord(MetafileRecordCache context)
    {
        this.context = context;
    } 
    
    public EmfPlusRecord(EmfPlusRecord record) 
    {
    	// The delegating call must be the first statement, so the context is taken first. The
    	// getters are read, so any accessor the source overrides applies.
    	this(record.getContext());
        setType(record.getType());
        flags = record.getFlags();
        size = record.getSize();
        dataSize = record.getDataSize();
        offset = record.offset;
    }

    /**
     * Returns the context of this record
     * 
     * @return The context of the record
     */
    public final MetafileRecordCache getContext()
    {
        return context;
    }
    
    /**
     * Returns the type of the record
     * 
     * @return The record's type.
     */
    public final short getType(){ return type;}

    /**
     * Sets the type of the record.
     * 
     * @value The type of the record.
     */
    public final void setType(short value)
    {
        type = value;
    }
    
    /**
     * Returns the flags
     * 
     * @return The flags
     */
    public short getFlags()
    {
    	return flags;
    }
    
    public void setFlags(short value)
    {
        flags = value;
    }
    
    /**
     * Returns the record's size
     * 
     * @return The record's size
     */
    public int getSize()
	{
    	return size; 
    }
    
    public void setSize(int value)
    {
    	size = value;
    }
    
    /**
     * Returns the record's data size
     * 
     * @return The record's data size
     */
    public int getDataSize()
    {
        return dataSize;
    }
    
    public void setDataSize(int value)
    {
        dataSize = value;
    }
    
    /** 
	 Gets the offset of this record.
	 
	 @value The offset.
	*/
	public final long getOffset(){ return offset; }

	/** 
	 Sets the offset of this record.
	 
	 @value The offset.
	*/
	public final void setOffset(long value){ offset = value; }	    
    
	/** 
	 Gets the lower byte of flags.
	 
	 @value The lower byte of flags.
	*/
	public final byte getLowByte(){ 		
		return (byte)(flags & 0xFF);
         
	}

	/** 
	 Sets the lower byte of flags.
	 
	 @value The lower byte of flags.
	*/
	public final void setLowByte(byte value){         
        // Clears the low byte, leaving bits 8 to 15 untouched.
        flags &= ~0xFF;
        // Without the 0xFF mask a negative byte such as -1 would sign-extend and overwrite the
        // high byte too.
        flags |= (value & 0xFF);
	}


	/** 
	 Gets the higher byte of flags.
	 
	 @value The higher byte of flags.
	*/
	public final byte getHighByte(){ 
		// Promotion to int sign-extends the short, but the 0xFF00 mask keeps only bits 8 to 15.
		return (byte)((flags & 0xFF00) >> 8);
         
	}

	/** 
	 Sets the higher byte of flags.
	 
	 @value The higher byte of flags.
	*/
	public final void setHighByte(byte value){ 
        // Keeps only the low byte, then places the new high byte above it.
        flags &= 0xFF;
        flags |= (short)((value & 0xFF) << 8);
         
	}
	
	public int getBodySize()
	{
	    // Every record that is sized must override this, since the base has no body size.
	    throw new NotSupportedException("Should be overridden in inheritors");
	}

    /**
     * Returns size of the padded record, which is a multiple of four
     * 
     */
	public final int getPaddedSize()
	{
	    // The body is rounded up to a multiple of four, plus the 12-byte header. A body of 5
	    // becomes 8, giving 20; a body of 8 also gives 20.
	    int size = getBodySize();	    
	    if(size % 4 != 0)
	    {
	        size += 4 - size % 4;
	    }	    
	    return 12 + size;
	}
    
	/**
     * Updates size and data size from the body size of the current object
     */
	public final void updateSize()
	{
	    // Size is set before data size, which is derived from it: a body of 6 gives size 20 and
	    // data size 8.
	    setSize(getPaddedSize());
	    setDataSize(getSize() - 12);
	}
	
	    
	public final boolean getFlag(int flagIndex)
	{
		boolean result = false;
		
		// Indexes 0 to 15 address the flag bits. Index 15 works because the mask, not the sign, is
		// tested.
		int mask = 1 << flagIndex;
		if ((this.flags & mask) == mask)
		{
			result = true; 
		}
		
		return result;
	}
	
	/** 
	 Gets the byte value.
	 
	 @value The byte value.
	*/
	public final byte getByteValue(){ 
		return (byte)(flags & 0xFF);         
	}

	/** 
	 Sets the byte value.
	 
	 @value The byte value.
	*/
	public final void setByteValue(byte value){         
		flags &= ~0xFF;
	    // Same masking as setLowByte, so the high byte stays intact.
	    flags |= value & 0xFF;
	}    

	public final void setFlag(int flagIndex, boolean value){
		int mask = 1 << flagIndex;
		short currentFlags = getFlags();
		int newFlags ;
		if (value)
			newFlags = currentFlags | mask;
		else
			newFlags = currentFlags & ~mask;

		// The narrowing cast drops bits above 15, so indexes past 15 leave the flags unchanged.
		flags = (short)newFlags;
	}

	/**
	 * Returns a string that represents the current object.
	 * 
	 * @return A string that represents the current object.
	 */
	@Override
    public String toString() {
		return StringFormatter.format("Type: {0}, Flags: {1}, Size: {2}, DataSize: {3}, Offset: {4}",
				new Object[]{EnumExtensions.toString(EmfPlusRecordType.class, type), flags, size, dataSize, offset});
	}

	protected final boolean equalsHeader(EmfPlusRecord other)
	{
		// Offset and context are not compared.
		return type == other.type
			&& flags == other.flags
			&& size == other.size
			&& dataSize == other.dataSize;
	}

	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj)) return false;
		if (ObjectUtils.referenceEquals(this, obj)) return true;
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this)) return false;
		return equalsHeader((EmfPlusRecord) obj);
	}

	public int hashCode()
	{
		return (((type*397 ^ ShortConverter.getHashCode(flags))*397 ^ size)*397) ^ dataSize;
	}
}
