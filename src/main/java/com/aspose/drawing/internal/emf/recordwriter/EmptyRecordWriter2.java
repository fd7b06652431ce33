package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.writers.MetaRecordWriter;

/// <summary>
/// Writes only the record header.
/// </summary>
public class EmptyRecordWriter2 extends MetaRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter bw)
	{
		// The record has no body after the header, and this method always returns true.
		writeHeader(record, bw);
		return true;
	}
}
