/*
 * Writes a TableRecord body as a count masked to 16 bits, then the index array through
 * ArrayUtils.writeInts, then the entries as short points.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TableRecord;
import com.aspose.drawing.internal.serialization5.ArrayUtils;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.system.io.Stream;

public class PolyPolygonWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record item, Stream output) {
		TableRecord record = (TableRecord) item;
		BinaryWriter writer = new BinaryWriter(output);
		// The mask keeps the low 16 bits, so 65537 becomes 1. Nothing ties this value to the
		// lengths of the arrays that follow.
		writer.write(record.getCount() & 0xFFFF);
		// ArrayUtils.writeInts takes the array first and the writer second, the reverse of the
		// argument order in writeShortPoints.
		ArrayUtils.writeInts(record.getIndexes(), writer);
		RecordArrayWriter.writeShortPoints(writer, record.getEntries());
		return true;
	}
}
