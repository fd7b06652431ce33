/*
 * Holds one untyped Object value that callers can read and replace.
 */
package com.aspose.drawing.internal.holders;

public interface ValueHolder
{
	Object getValue();

	void setValue(Object value);
}
