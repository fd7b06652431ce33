/*
 * Writes the body of an entry-list record: the entry count, unmasked, followed by the entries as
 * short points.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.EntryListRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.system.io.Stream;

public class PolygonWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record item, Stream output) {
		EntryListRecord record = (EntryListRecord) item;
		// A new BinaryWriter wraps the output on every call, and it is not closed here.
		BinaryWriter writer = new BinaryWriter(output);
		writer.write(record.getEntryCount());
		// There is no zero-count guard here, unlike the EMF writers, so the entries are always
		// passed to writeShortPoints.
		RecordArrayWriter.writeShortPoints(writer, record.getEntries());
		return true;
	}
}
