/*
 * Serializes an IcmModeSetting as the shared header followed by its ICM mode through writeUInt32,
 * returning true.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.IcmModeSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class SetIcmModeRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		IcmModeSetting sv = (IcmModeSetting)record;
		// The mask turns the value into its unsigned 32-bit form as a long, so -1 becomes
		// 4294967295.
		writer.writeUInt32(sv.getIcmMode() & 0xFFFFFFFFL);
		return true;
	}
}
