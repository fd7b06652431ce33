/*
 * Serializes a LayoutModeSetting as the header followed by its layout mode through writeUInt32,
 * returning true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.LayoutModeSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class SetLayoutRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		LayoutModeSetting sv = (LayoutModeSetting)record;
		// Masked to the low 32 bits as a non-negative long, so a negative int such as -2 becomes
		// 4294967294.
		writer.writeUInt32(sv.getLayoutMode() & 0xFFFFFFFFL);
		return true;
	}
}
