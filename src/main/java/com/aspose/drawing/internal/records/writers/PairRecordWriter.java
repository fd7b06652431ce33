/*
 * Overrides HeaderWriter's body step to write a pair record's x value and then its y value to a
 * stream.
 */
package com.aspose.drawing.internal.records.writers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records.PairRecord;
import com.aspose.drawing.internal.records.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class PairRecordWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		// The cast throws ClassCastException if the record passed in is not a PairRecord.
		PairRecord pair = (PairRecord) record;
		BinaryWriter writer = new BinaryWriter(output);
		writer.write(pair.getX());
		writer.write(pair.getY());
		return true;
	}
}
