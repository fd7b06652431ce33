/*
 * Holds the input bytes shared by the parsers that receive it, plus a size value that defaults to
 * 4 and an active flag; FontHeaderSection hands getData to its WordMatcher.
 */
package com.aspose.drawing.internal.fontparser2;

/// <summary>
/// Parse Context for Tokenizers
/// </summary>
public class ParseContext
{
	private byte[] data;
	private int size;
	private boolean active;

	public ParseContext()
	{
		size = 4;
	}

	public final byte[] getData()
	{
		return data;
	}

	public final void setData( byte[] value)
	{
		this.data = value;
	}

	public final int getSize()
	{
		return size;
	}

	public final void setSize( int value)
	{
		this.size = value;
	}

	public final boolean isActive()
	{
		return active;
	}

	public final void setActive( boolean value)
	{
		this.active = value;
	}
}
