package com.aspose.drawing.internal.emf.recordwriter;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.metafile.LongSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.recordwriting.RecordWriterBase;

/**
 * Writes the header, then a LongSetting's value as unsigned 32 bits; masking avoids sign extension
 * of negative ints.
 */
public class UnsignedModeRecordWriter extends RecordWriterBase
{
	@Override
	public boolean write(MetaRecord record, BinaryWriter writer)
	{
		writeHeader(record, writer);

		LongSetting sv = (LongSetting)record;
		writer.writeUInt32(sv.getValue() & 0xFFFFFFFFL);
		return true;
	}
}
