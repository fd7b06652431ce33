/*
 * Writes an OffsetBlobRecord as the header and an unsigned 32-bit value, followed by the payload
 * bytes only when that value is non-zero.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.OffsetBlobRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes a length followed by optional payload bytes.
/// </summary>
public class GlsRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord __record, BinaryWriter bw)
	{
		writeHeader(__record, bw);

		OffsetBlobRecord record = (OffsetBlobRecord )__record;

		bw.write( record.getOffset3() & 0xFFFFFFFFL);

		// After masking, -1 reads as 4294967295, which is above zero, so only an exact zero leaves
		// out the payload.
		if ((record.getOffset3() & 0xFFFFFFFFL) > 0)
			bw.write(record.getPayload());
		return true;
	}
}
