/*
 * Writes the header, then the region mode as an unsigned 32-bit value.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RegionModeRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class SelectClipPathRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		// Throws ClassCastException if the record is not a RegionModeRecord.
		RegionModeRecord sv = (RegionModeRecord)record;
		// The mask keeps the low 32 bits, so a mode of -1 is passed to writeUInt32 as 4294967295.
		writer.writeUInt32(sv.getRegionMode() & 0xFFFFFFFFL);
		return true;
	}
}
