package com.aspose.drawing.internal.uri;

import com.aspose.drawing.system.SerializableAttribute;

/**
 * Represents an empty value.
 *
 */
@SerializableAttribute
public final class EmptyValue
{
	/**
	 * Instance of  this value.
	 */
    public final static EmptyValue instance = new EmptyValue();
	
	/**
	 * Private, so only this class creates one and instance stays the single value.
	 */
	private EmptyValue()
	{
	}
	
	public String toString()
	{
		// Prints as StringFormatter.empty.
		return StringFormatter.empty;
	}
}
