/*
 * Reads nothing from the stream. It wraps objList[0] in a PlaceholderRecord, stores that back and
 * always returns true.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.PlaceholderRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfEof extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		objList[0] = new PlaceholderRecord(objList[0]);
		return true;
	}
}
