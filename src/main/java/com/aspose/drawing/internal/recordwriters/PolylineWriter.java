/*
 * Writes the body of a tag-list record: the tag count followed by the tags as short points.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.TagListRecord;
import com.aspose.drawing.internal.serialization5.HeaderWriter;
import com.aspose.drawing.internal.serialization5.RecordArrayWriter;
import com.aspose.drawing.system.io.Stream;

public class PolylineWriter extends HeaderWriter {
	@Override
	public boolean writeBody(Record item, Stream output) {
		TagListRecord record = (TagListRecord) item;
		BinaryWriter writer = new BinaryWriter(output);
		// The count is written unmasked, and no zero-count guard follows, so writeShortPoints is
		// always called.
		writer.write(record.getTagCount());
		RecordArrayWriter.writeShortPoints(writer, record.getTags());
		return true;
	}
}
