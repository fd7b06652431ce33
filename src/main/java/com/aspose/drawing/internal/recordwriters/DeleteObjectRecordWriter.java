/*
 * Writes the common header followed by a SelectObjectRecord's object handle. Any other record type
 * fails the cast after the header is already written.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.SelectObjectRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record that references an object by its handle.
/// </summary>
public class DeleteObjectRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);
		SelectObjectRecord record = (SelectObjectRecord )__record;
		// Masking keeps the low 32 bits, so the long passed is never negative.
		bw.write(record.getObjectHandle() & 0xFFFFFFFFL);
		return true;
	}
}
