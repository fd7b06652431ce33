/*
 * Writes a pen record in order: the header, an unsigned handle and four unsigned 32-bit values,
 * then the path through LongArrayRecordWriter. The bitmap buffer goes last, through a DibWriter
 * that also receives the record start, the size and those four values.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.DibWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PathBitmapRecord;
import com.aspose.drawing.internal.serialization6.LongArrayRecordWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record with an embedded path and an embedded bitmap.
/// </summary>
public class ExtCreatePenRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		// Captured before the header, so DibWriter is given the position of the record's first
		// byte rather than the position after the fixed fields.
		long startIhIndex = bw.getBaseStream().getPosition();

		writeHeader(__record, bw);

		PathBitmapRecord record = (PathBitmapRecord )__record;

		bw.write(record.getHandle() & 0xFFFFFFFFL);
		bw.write(record.getLeft() & 0xFFFFFFFFL);
		bw.write(record.getTop() & 0xFFFFFFFFL);
		bw.write(record.getRight() & 0xFFFFFFFFL);
		bw.write(record.getBottom() & 0xFFFFFFFFL);

		(new LongArrayRecordWriter()).write(bw, record.getPath());

		(new DibWriter(startIhIndex, record.getSize(), record.getLeft(), record.getTop(), record.getRight(), record.getBottom(), 0)).writeWithOffset(bw, (Record)record.getBitmapBuffer());
		return true;
	}
}
