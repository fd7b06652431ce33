/*
 * Writes the header, then the record's value as an unsigned 32-bit integer.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.IntValueRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class SetArcDirectionRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		// A record that is not an IntValueRecord throws ClassCastException here.
		IntValueRecord sv = (IntValueRecord)record;
		long value = sv.getValue();

		// The mask keeps only the low 32 bits, so a value of -1 is passed as 4294967295.
		writer.writeUInt32(value & 0xFFFFFFFFL);
		return true;
	}
}
