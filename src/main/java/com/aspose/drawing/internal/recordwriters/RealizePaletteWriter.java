/*
 * Writes no body bytes and always returns true, so the record holds nothing beyond the
 * HeaderWriter base's work.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.system.io.Stream;

public class RealizePaletteWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record record, Stream output) {
		return true;
	}
}
