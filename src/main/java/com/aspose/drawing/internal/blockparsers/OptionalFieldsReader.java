/*
 * Reads the optional pen fields that follow a pen header; each flag bit from 0x1 to 0x1000 adds
 * one field, and present fields appear in bit order. The stream carries no per-field tags. So the
 * order of tests here must match the stream layout exactly, or every later field is misread.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.CompoundLineData;
import com.aspose.drawing.internal.emfplus.CustomEndCapData;
import com.aspose.drawing.internal.emfplus.DashedLineData;
import com.aspose.drawing.internal.emfplus.PenOptionalData;
import com.aspose.drawing.internal.emfplus.RepeatedData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class OptionalFieldsReader extends AbstractReader
{
	/**
	 * Pen flags from the enclosing block; bits above 0x1000 are not tested.
	 */
	private final long flags;

	public OptionalFieldsReader(long flags)
	{
		this.flags = flags;
	}

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		PenOptionalData penOptionalData = new PenOptionalData();

		// Example: flags 0x12 reads a start cap and then a miter limit, skipping transform, end
		// cap and join.
		if ((flags & 1L) > 0L)
			penOptionalData.setTransform((TransformMatrixData) new SixIntReader().parse(reader));
		// Start and end cap values are masked to their unsigned 32-bit form; join and the other
		// integer fields stay signed.
		if ((flags & 2L) > 0L)
			penOptionalData.setStartCap(reader.readInt32() & 0xffffffffL);
		if ((flags & 4L) > 0L)
			penOptionalData.setEndCap(reader.readInt32() & 0xffffffffL);
		if ((flags & 8L) > 0L)
			penOptionalData.setJoin(reader.readInt32());
		if ((flags & 0x10L) > 0L)
			penOptionalData.setMiterLimit(reader.readSingle());
		if ((flags & 0x20L) > 0L)
			penOptionalData.setLineStyle(reader.readInt32());
		if ((flags & 0x40L) > 0L)
			penOptionalData.setDashCapType(reader.readInt32());
		if ((flags & 0x80L) > 0L)
			penOptionalData.setDashOffset(reader.readSingle());
		// Dash, compound and custom cap payloads come from nested readers that consume their own
		// variable lengths.
		if ((flags & 0x100L) > 0L)
			penOptionalData.setDashedLineData((DashedLineData) new ReferenceReader().parse(reader));
		if ((flags & 0x200L) > 0L)
			penOptionalData.setPenAlignment(reader.readInt32());
		if ((flags & 0x400L) > 0L)
			penOptionalData.setCompoundLineData((CompoundLineData) new ColorReader().parse(reader));
		if ((flags & 0x800L) > 0L)
			penOptionalData.setCustomStartCap((RepeatedData) new WrapperReader2().parse(reader));
		if ((flags & 0x1000L) > 0L)
			penOptionalData.setCustomEndCap((CustomEndCapData) new EntryListReader().parse(reader));

		return penOptionalData;
	}

}
