/*
 * Writes the common header, then a DeleteHandleRecord's handle masked to 32 bits and passed as a
 * long.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.DeleteHandleRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a record that holds a single handle.
/// </summary>
public class DeleteColorSpaceRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);
		DeleteHandleRecord record = (DeleteHandleRecord )__record;
		// The mask maps a negative int handle to its unsigned value, so -2 becomes 4294967294.
		bw.write(record.getHandle() & 0xFFFFFFFFL);
		
		return true;
	}
}
