package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.IntTripleRecord;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class QuadReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		IntTripleRecord intTripleRecord = new IntTripleRecord();
		intTripleRecord.setFirst(reader.x());
		intTripleRecord.setSecond(reader.x());
		intTripleRecord.setThird(reader.x());
		return intTripleRecord;
	}

}
