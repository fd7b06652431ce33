/*
 * Rewraps the incoming record as an EmptyRecord without reading any body bytes, and returns the
 * typed record through the caller's array slot.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.EmptyRecord;
import com.aspose.drawing.system.io.Stream;

public  class EmptyRecordReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    // EmptyRecord.
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		record[0] = new EmptyRecord(record[0]);
		return true;
	}
}
