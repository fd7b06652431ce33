package com.aspose.drawing.internal.records.writers;

import com.aspose.drawing.internal.records.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

/**
 * The body is empty; the record is never cast or read, so even null passes.
 */
public class EmptyRecordWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		return true;
	}
}
