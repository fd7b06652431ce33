package com.aspose.drawing.internal.matching;

/**
 * Fixed-capacity byte buffer; appending past the constructor size throws
 * ArrayIndexOutOfBoundsException.
 */
public class ByteBuilder 
{
	private final byte[] bytes;
	
	private int size;
	
	/**	
	 * Constructs a new ByteBuilder with a specified fixed size
	 *
	 * @param size Size of ByteBuilder
	 */	
	public ByteBuilder(int size)
	{
		this.bytes = new byte[size];
	}
	
	/**	
	 * Append specified byte to ByteBuilder
	 *
	 * @param currentByte Value of appended byte
	 */	
	public final void append(byte currentByte) 
	{
		bytes[size++] = currentByte;
	}
	
	/**	
	 * Get bytes array from ByteBuilder
	 *
	 * @return Bytes array of ByteBuilder
	 */	
	public final byte[] getBytes()
	{
		// Returns the whole backing array, including unused trailing zeros; only the first
		// getSize() bytes were appended.
		return bytes;
	}
	
	/**	
	 * Get number of bytes appended to ByteBuilder
	 *
	 * @return Number of appended bytes
	 */	
	public final int getSize()
	{
		return size;
	}	
}
