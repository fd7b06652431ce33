/*
 * Rewraps the incoming record as a ReservedRecord without reading any body bytes, and returns it
 * through the caller's array slot.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.ReservedRecord;
import com.aspose.drawing.system.io.Stream;

public  class ReservedRecordReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		record[0] = new ReservedRecord(record[0]);
		return true;
	}
}
