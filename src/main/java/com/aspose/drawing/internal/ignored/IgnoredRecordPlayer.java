/*
 * Consumes a byte-data record without drawing anything; the cast still throws ClassCastException
 * if a record of any other type arrives.
 */
package com.aspose.drawing.internal.ignored;

import com.aspose.drawing.internal.emf2.ByteDataRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;

public class IgnoredRecordPlayer extends com.aspose.drawing.internal.emf3.RecordHandler {
	@Override
	protected void dispatch(EmfPlusRecord record,
			com.aspose.drawing.internal.emf3.RenderContext context) {
		ByteDataRecord dataRecord = (ByteDataRecord) record;
	}
}
