/*
 * Writes the header, then the origin through UnsignedPairWriter.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.dibwriter.UnsignedPairWriter;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.OriginRecord2;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class SetBrushOrgExRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		// Throws ClassCastException if the record is not an OriginRecord2, and does so after the
		// header has been written.
		OriginRecord2 rec = (OriginRecord2)record;

		// The layout of the origin's bytes is decided entirely by UnsignedPairWriter.
		new UnsignedPairWriter().write(writer, rec.getOrigin());
		return true;
	}
}
