/*
 * Holds a parsed dictionary's entries keyed by integer; getRos returns the operand stored under
 * ROS_KEY, or null when there is none.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.cff.CffOperand;
import com.aspose.drawing.internal.enums2.Hashtable2;

class CffTopDict
{

	private static final int ROS_KEY = 1230;

	private final Hashtable2 entries;

	CffTopDict(Hashtable2 entries)
	{
		this.entries = entries;
	}

	CffOperand getRos()
	{
		return (CffOperand) this.entries.get(Integer.valueOf(ROS_KEY));
	}
}
