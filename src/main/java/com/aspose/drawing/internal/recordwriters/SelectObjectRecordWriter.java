/*
 * Writes the header, then the object index as an unsigned 32-bit value.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ObjectRefRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class SelectObjectRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		// A record that is not an ObjectRefRecord throws ClassCastException at this cast.
		ObjectRefRecord sv = (ObjectRefRecord)record;
		// The mask makes a negative index non-negative: -1 becomes 4294967295.
		writer.writeUInt32(sv.getIhObject() & 0xFFFFFFFFL);
		return true;
	}
}
