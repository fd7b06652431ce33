/*
 * Consumes no stream bytes. objList[0] is wrapped in an EmptyRecord that takes its place, and the
 * call always returns true.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.EmptyRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfRealizePalette extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		objList[0] = new EmptyRecord(objList[0]);
		return true;
	}
}
