/*
 * Rewraps the incoming record as a NoDataRecord without reading any body bytes, and returns it
 * through the caller's array slot.
 */
package com.aspose.drawing.internal.operators;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.NoDataRecord;
import com.aspose.drawing.system.io.Stream;

public  class NoDataRecordReader extends com.aspose.drawing.internal.emfplus.reader.RecordParser
{
    // NoData.
	@Override
	public boolean parseBody(EmfPlusRecord[] record, Stream stm)
	{
		record[0] = new NoDataRecord(record[0]);
		return true;
	}
}
