/*
 * Replaces record[0] with an EmptyRecord that wraps it, reads no body bytes, and reports success.
 */
package com.aspose.drawing.internal.emf.readers;

import com.aspose.drawing.internal.metafile.EmptyRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.records.HeaderReader;
import com.aspose.drawing.system.io.Stream;

public class ShapeRecordWrapper extends HeaderReader {


	@Override
	public boolean readRecords(MetaRecord[] record, Stream stream) {
		record[0] = new EmptyRecord(record[0]);
		return true;
     }

}
