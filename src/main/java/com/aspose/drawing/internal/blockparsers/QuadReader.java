/*
 * Reads three signed 32-bit integers into a triple record, first to third, in stream order.
 */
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
		// Each value is stored as read, without range checks.
		intTripleRecord.setFirst(reader.readInt32());
		intTripleRecord.setSecond(reader.readInt32());
		intTripleRecord.setThird(reader.readInt32());
		return intTripleRecord;
	}

}
