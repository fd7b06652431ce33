/*
 * Writes the header, then the background mode as an unsigned 32-bit value.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.BackgroundModeRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class SetBkModeRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		// A record that is not a BackgroundModeRecord throws ClassCastException at this cast.
		BackgroundModeRecord sv = (BackgroundModeRecord)record;
		// The mask turns a negative mode such as -1 into 4294967295.
		writer.writeUInt32(sv.getBackgroundMode() & 0xFFFFFFFFL);
		return true;
	}
}
