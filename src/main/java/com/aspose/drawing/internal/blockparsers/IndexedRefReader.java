package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.PathData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TaggedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class IndexedRefReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		TaggedRecord taggedRecord = new TaggedRecord();
		
		taggedRecord.setTag(reader.x());
		taggedRecord.setData((PathData) new ArrayTableReader().parse(reader));
		
		return taggedRecord;
	}

}
