/*
 * Lets callers read and change whether something is enabled.
 */
package com.aspose.drawing.internal.toggles;

public interface Switchable
{
	boolean isEnabled();

	void setEnabled(boolean value);
}
