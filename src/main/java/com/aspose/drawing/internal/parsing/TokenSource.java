package com.aspose.drawing.internal.parsing;

/**
 * The bytes of a font program or a charstring, read by index as an interpreter walks its tokens.
 */
public class TokenSource
{
	private static final byte[] EMPTY = new byte[0];

	private byte[] data = EMPTY;

	public TokenSource()
	{
	}

	public TokenSource(byte[] data)
	{
		setBytes(data);
	}

	/**
	 * Makes the bytes the source; the array is used as it is, not copied.
	 */
	public void setBytes(byte[] data)
	{
		this.data = data == null ? EMPTY : data;
	}

	/**
	 * Empties the source.
	 */
	public void reset()
	{
		this.data = EMPTY;
	}

	public byte byteAt(int index)
	{
		return this.data[index];
	}

	/**
	 * The number of bytes.
	 */
	public int length()
	{
		return this.data.length;
	}

	/**
	 * Same as {@link #length()}.
	 */
	public int getLength()
	{
		return this.data.length;
	}
}
