package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RationalPointRecord;
import com.aspose.drawing.internal.recordwriting.RecordWriterBase;

/**
 * Writes a RationalPointRecord as the header plus x numerator, x denominator, y numerator and y
 * denominator, in that order.
 */
public class QuadIntRecordWriter extends RecordWriterBase
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		RationalPointRecord sv = (RationalPointRecord)record;
		writer.write(sv.getXNum());
		writer.write(sv.getXDenom());
		writer.write(sv.getYNum());
		writer.write(sv.getYDenom());
		return true;
	}
}
