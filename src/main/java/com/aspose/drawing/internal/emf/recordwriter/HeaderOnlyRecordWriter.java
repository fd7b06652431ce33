/*
 * Writes a metafile record as its header alone, with no body fields after it, and always reports
 * success.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class HeaderOnlyRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);
		return true;
	}
}
