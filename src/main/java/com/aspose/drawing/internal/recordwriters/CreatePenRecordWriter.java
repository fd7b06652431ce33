/*
 * After the common header, casts to ExtCreatePenRecord and emits the handle masked to its low 32
 * bits, followed by the logical pen through StringRecordWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ExtCreatePenRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.serialization6.StringRecordWriter;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a pen record: the pen handle followed by the pen data.
/// </summary>
public class CreatePenRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		 ExtCreatePenRecord record = (ExtCreatePenRecord)__record;

		// Masking turns a negative int handle such as -1 into 4294967295 before the long overload
		// writes it.
		bw.write(record.getPenHandle() & 0xFFFFFFFFL);

		(new StringRecordWriter()).write(bw, record.getLogPen());
		return true;
	}
}
