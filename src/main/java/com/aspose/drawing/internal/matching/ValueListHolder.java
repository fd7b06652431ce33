package com.aspose.drawing.internal.matching;

import com.aspose.drawing.internal.enums2.ObjectStack;

/**
 * The values list holder.
 */
public interface ValueListHolder
{
	/**
	 * Gets the values.
	 *
	 * @return The values.
	 */
	ObjectStack getValues();
	
	/**
	 * Sets the values.
	 *
	 * @param value The values.
	 */
	void setValues(ObjectStack value);
}
