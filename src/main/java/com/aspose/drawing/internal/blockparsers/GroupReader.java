/*
 * Reads a region block: a version, a node count, then a root node whose children EntryReader reads
 * recursively.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.RegionNode;
import com.aspose.drawing.internal.emfplus.RegionData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;

public class GroupReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		RegionData regionNodeArray = new RegionData();
		regionNodeArray.setVersion(RecordArrayReader.readIntPayload(reader));
		regionNodeArray.setNodeCount(reader.readUInt32());
		// The result array holds one root node; descendant nodes are reached through its child
		// links.
		regionNodeArray.setNodes(new RegionNode[] {(RegionNode) new EntryReader().parse(reader)});

		return regionNodeArray;
	}

}
