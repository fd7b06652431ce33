/*
 * Reads a count followed by that many unsigned 16-bit values at the base offset plus the table
 * offset, and exposes them as an int array. The super constructor rejects a zero table offset.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.internal.fontio.FontReader;
import com.aspose.drawing.system.collections.Generic.List;

public class ComponentRecord extends OpenTypeTable
{
	private List<Integer> components = new List<Integer>();

	ComponentRecord(long baseOffset, long tableOffset)
	{
		super(baseOffset, tableOffset);
	}

	public final int getComponentCount()
	{
		return components.size();
	}

	public final int[] getComponents()
	{
		return ArrayUtil.unboxInts(components.toArray(new Integer[0]));
	}

	@Override
	public void parse(FontReader reader)
	{
		reader.seek(this.offset & 0xFFFFFFFFL);
		// Until parse runs, the component list is empty and getComponentCount returns 0.
		components = OpenTypeTable.readIntegerList(reader);
	}
}
