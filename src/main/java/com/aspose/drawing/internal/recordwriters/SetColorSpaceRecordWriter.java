/*
 * Serializes a LongSetting record as the shared header followed by its single value, passed
 * through writeUInt32; returns true in every case.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.LongSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class SetColorSpaceRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		LongSetting sv = (LongSetting)record;
		// Masking keeps the low 32 bits as a non-negative long, so -1 goes out as 4294967295.
		writer.writeUInt32(sv.getValue() & 0xFFFFFFFFL);
		return true;
	}
}
