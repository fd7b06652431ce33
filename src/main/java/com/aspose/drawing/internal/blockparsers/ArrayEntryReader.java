/*
 * Reads a combining node: two nested nodes, left then right, each through EntryReader, tagged with
 * the operation index given at construction.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.RegionCombination;
import com.aspose.drawing.internal.emfplus.RegionNode;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class ArrayEntryReader extends AbstractReader
{

	/**
	 * Operation code stored on the result; EntryReader passes its flag value minus one, so 0 to 4.
	 */
	private final int index;

	public ArrayEntryReader(int index)
	{
		this.index = index;
	}

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		RegionCombination region = new RegionCombination();

		// Left must be read before right, since both come from the same sequential stream and each
		// may itself recurse into further nodes.
		region.setLeft((RegionNode) new EntryReader().parse(reader));
		region.setRight((RegionNode) new EntryReader().parse(reader));
		region.setOperation(index);

		return region;
	}

}
