package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.DataRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record made of a length, a handle and raw bytes.
/// </summary>
public class ExtEscapeRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		 DataRecord record = (DataRecord)__record;
		
		// Only the low 16 bits of the length survive the mask, so a length of 65536 is written as
		// 0.
		bw.write((long) (record.getStyle() & 0xFFFF));
		bw.write( record.getHandle() & 0xFFFFFFFFL);
		bw.write(record.getData());

		return true;
	}
}
