/*
 * Writes a ModifyWorldTransformRecord as the header, then the transform through ShortRecordWriter,
 * then the mode as an unsigned 32-bit value.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.ModifyWorldTransformRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;
import com.aspose.drawing.internal.serialization6.ShortRecordWriter;

public class ModifyWorldTransformRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		ModifyWorldTransformRecord fr = (ModifyWorldTransformRecord)record;

		new ShortRecordWriter().write(writer, fr.getTransform());

		// The mask turns a negative int mode into its unsigned long form before writeUInt32; for
		// example -2 becomes 4294967294.
		writer.writeUInt32(fr.getMode() & 0xFFFFFFFFL);

		return true;
	}
}
