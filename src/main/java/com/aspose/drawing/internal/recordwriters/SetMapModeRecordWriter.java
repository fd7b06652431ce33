/*
 * Serializes a MapModeSetting as the header followed by its map mode through writeUInt32,
 * returning true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MapModeSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class SetMapModeRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		MapModeSetting sv = (MapModeSetting)record;
		// The mask yields the unsigned 32-bit reading of the mode, so -1 is passed as 4294967295.
		writer.writeUInt32(sv.getMapMode() & 0xFFFFFFFFL);
		return true;
	}
}
