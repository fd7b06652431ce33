/*
 * Writes a PathRecord as the shared header followed by its path data, with the data encoding
 * handed to a new serialization RecordWriter.
 */
package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PathRecord;
import com.aspose.drawing.internal.recordwriting.RecordWriterBase;
import com.aspose.drawing.internal.serialization6.RecordWriter;

public class PathRecordWriter extends RecordWriterBase
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{

		writeHeader(record, writer);

		PathRecord r = (PathRecord)record;

		// The record's data goes straight to the RecordWriter, with no length or count written
		// here first.
		new RecordWriter().write(writer, r.getData());

		return true;
	}
}
