/*
 * Holds a source string plus a start offset and length; getValue slices that span out, and returns
 * StringFormatter.Empty when no string is stored.
 */
package com.aspose.drawing.internal.regex;

import com.aspose.drawing.internal.uri.StringFormatter;

public class Capture
{
	private int start;
	private int length;
	private String value;


	public int getStart()
	{
		return this.start;
	}

	public int getLength()
	{
		return this.length;
	}

	public String getValue()
	{
		return this.value == null ? StringFormatter.Empty : StringFormatter.substring(this.value, this.start, this.length);
	}

	@Override
	public String toString()
	{
		return getValue();
	}

	Capture(String value)
	{
		this(value, 0, 0);
	}
	Capture(String value, int index, int length)
	{
		this.value = value;
		this.start = index;
		this.length = length;
	}

	/**
	 * Whole stored string, ignoring start and length.
	 */
	String getRawValue()
	{
		return this.value;
	}
}
