/*
 * Writes the header, then the x numerator, x denominator, y numerator and y denominator, each as a
 * signed 32-bit integer.
 */
package com.aspose.drawing.internal.recordwriters;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RationalPointRecord;
import com.aspose.drawing.internal.emfwriters.EmfRecordWriter;

public class ScaleViewportExtExRecordWriter extends EmfRecordWriter
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		// Throws ClassCastException unless the record is a RationalPointRecord.
		RationalPointRecord sv = (RationalPointRecord)record;
		// The values are written exactly as given, negatives and zero included, in
		// numerator-then-denominator order for each axis.
		writer.writeInt32(sv.getXNum());
		writer.writeInt32(sv.getXDenom());
		writer.writeInt32(sv.getYNum());
		writer.writeInt32(sv.getYDenom());
		return true;
	}
}
