/*
 * Reads one region node: a flag word, then a child whose layout that flag selects. Flags 1 to 5 go
 * through ArrayEntryReader, which reads two more nodes through this class. Nested regions are
 * therefore read depth first as a tree, left subtree before right.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.GraphicsData;
import com.aspose.drawing.internal.emfplus.RegionCombination;
import com.aspose.drawing.internal.emfplus.RegionNode;
import com.aspose.drawing.internal.emfplus.RegionNodePath;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class EntryReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		RegionNode regionNode = new RegionNode();

		regionNode.setFlags(reader.readUInt32() & 0xffffffffL);

		GraphicsData child = null;
		// Flags 1..5 map to operation index flag minus one, e.g. 3 gives index 2; 0x10000000 reads
		// a float rectangle and 0x10000001 a path holder. Any other value reads nothing more and
		// leaves the child null.
		switch ((int) regionNode.getFlags())
		{
			case 1:
				child = (RegionCombination) new ArrayEntryReader(0).parse(reader);
				break;

			case 2:
				child = (RegionCombination) new ArrayEntryReader(1).parse(reader);
				break;

			case 3:
				child = (RegionCombination) new ArrayEntryReader(2).parse(reader);
				break;

			case 4:
				child = (RegionCombination) new ArrayEntryReader(3).parse(reader);
				break;

			case 5:
				child = (RegionCombination) new ArrayEntryReader(4).parse(reader);
				break;

			case 268435456:
				child = (FloatRectangle) new QuadLongReader().parse(reader);
				break;

			case 268435457:
				child = (RegionNodePath) new HolderReader().parse(reader);
				break;

		}

		regionNode.setChild(child);

		return regionNode;
	}

}
