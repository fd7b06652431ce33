package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.RegionNode;
import com.aspose.drawing.internal.emfplus.RegionNodeArray;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;

public class GroupReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		RegionNodeArray regionNodeArray = new RegionNodeArray();
		regionNodeArray.setCount(RecordArrayReader.readIntPayload(reader));
		regionNodeArray.setFlags(reader.C());
		regionNodeArray.setNodes(new RegionNode[] {(RegionNode) new EntryReader().parse(reader)});

		return regionNodeArray;
	}

}
