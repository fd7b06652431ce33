/*
 * Writes the body of a DataRecord as its raw data array, returning true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.DataRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class SetRelAbsWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		DataRecord data = (DataRecord) record;
		// With null data the writer is never created and the body is empty, yet the method still
		// returns true.
		if (data.getData() != null) {
			BinaryWriter writer = new BinaryWriter(output);
			writer.write(data.getData());
		}
		return true;
	}
}
