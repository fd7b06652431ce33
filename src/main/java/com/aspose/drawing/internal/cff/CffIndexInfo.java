package com.aspose.drawing.internal.cff;

/**
 Represents a CFF index entry.
 
*/
public class CffIndexInfo
{
	/**
	 The offset.
	 
	 
	*/
    private long offset;
    
    /**
	 The length.
	 
	 
	*/
    private long length;
    
    /**
	 The size.
	 
	 
	*/
    private long size;
    
    /**
	 The position.
	 */
    private long position;
    
    /**
	 The type.
	 
	 
	*/
    private int type;

	public CffIndexInfo()
	{
	}

	/**
	 Initializes a new instance of the {@link CffIndexInfo} class.
	 
	 @param offset A long value indicating the offset.
	 @param length A long value specifying the length.
	*/
    public CffIndexInfo(long offset, long length)
    {
		this.setOffset(offset);
		this.setLength(length);
    }

	/**
	 Gets a value indicating the offset.
	 
	 @return A long value specifying the offset.
	 
	*/
    public final long getOffset()
    {
		return offset;
    }
	/**
	 Sets a value indicating the offset.
	 
	 
	 @param value A long value specifying the offset.
	*/
    public final void setOffset(long value)
    {
		offset = value;
    }

	/**
	 Gets a value specifying the length.
	 
	 @return A long value specifying the length.
	 
	*/
    public final long getLength()
    {
		return length;
    }
	/**
	 Sets a value specifying the length.
	 
	 
	 @param value A long value specifying the length.
	*/
    public final void setLength(long value)
    {
		length = value;
    }

	/**
	 Gets the size.
	 
	 @return A long value specifying the size.
	 
	*/
    public final long getSize()
    {
		return size;
    }
	/**
	 Sets the size.
	 
	 
	 @param value A long value specifying the size.
	*/
    public final void setSize(long value)
    {
		size = value;
    }

	/**
	 Gets the position.
	 
	 @return A long value indicating the position.
	 
	*/
    public final long getPosition()
    {
		return position;
    }
	/**
	 Sets the position.
	 
	 
	 @param value A long value indicating the position.
	*/
    public final void setPosition(long value)
    {
		position = value;
    }

	/**
	 Gets the type.
	 
	 @return A value specifying the type of the index entry.
	 
	*/
    public final int getType()
    {
		return type;
    }
	/**
	 Sets the type.
	 
	 
	 @param value A value specifying the type of the index entry.
	*/
    public final void setType(int value)
    {
		type = value;
    }
}
