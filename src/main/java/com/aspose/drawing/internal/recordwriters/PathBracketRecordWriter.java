/*
 * Emits only the common header and returns true, so every record sent here has an empty body.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

/// <summary>
/// Writes only the record header.
/// </summary>
public class PathBracketRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter bw)
	{
		// No cast is made, so any MetaRecord type is accepted.
		writeHeader(record, bw);
		return true;
	}
}
