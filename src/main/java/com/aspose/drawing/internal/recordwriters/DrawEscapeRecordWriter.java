package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ByteDataRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record made of a length, a tag and raw bytes.
/// </summary>
public class DrawEscapeRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		 ByteDataRecord byteRecord = (ByteDataRecord)__record;
		 
		// Only the low 16 bits of the length are kept, so a length of 70000 is written as 4464.
		bw.write((long) (byteRecord.getStyle() & 0xFFFF));
		bw.write(byteRecord.getTag() & 0xFFFFFFFFL);
		bw.write(byteRecord.getData());

		return true;
	}
}
