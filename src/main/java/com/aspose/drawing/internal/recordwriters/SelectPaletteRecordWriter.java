/*
 * Writes the header, then the record's value as an unsigned 32-bit integer.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ValueRecord2;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class SelectPaletteRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		// Throws ClassCastException if the record is not a ValueRecord2.
		ValueRecord2 sv = (ValueRecord2)record;
		long value = sv.getValue();

		// Only the low 32 bits reach writeUInt32; a value of -1 becomes 4294967295.
		writer.writeUInt32(value & 0xFFFFFFFFL);
		return true;
	}
}
