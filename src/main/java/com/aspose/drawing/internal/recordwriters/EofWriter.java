/*
 * Writes an empty body: writeBody touches neither the record nor the stream and returns true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class EofWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		return true;
	}
}
