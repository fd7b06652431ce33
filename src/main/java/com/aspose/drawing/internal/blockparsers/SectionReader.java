/*
 * Reads a linear gradient brush block: flags, wrap mode, rectangle, start and end colours, two
 * reserved words, then the optional trailer that the flags describe.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.ArgbColor;
import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.GradientBrushData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TransformBlendData;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class SectionReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		GradientBrushData gradientBrushData = new GradientBrushData();

		gradientBrushData.setBrushDataFlags(reader.readUInt32() & 0xffffffffL);
		gradientBrushData.setWrapMode(reader.readUInt32() & 0xffffffffL);

		gradientBrushData.setRectF((FloatRectangle) new QuadLongReader().parse(reader));

		gradientBrushData.setStartColor((ArgbColor) new SimpleRecordReader().parse(reader));
		gradientBrushData.setEndColor((ArgbColor) new SimpleRecordReader().parse(reader));

		gradientBrushData.setReserved1(reader.readInt32());
		gradientBrushData.setReserved2(reader.readInt32());

		// With none of bits 2, 4, 8 or 0x10 set, the trailer reader reads nothing, but it still
		// returns an object holding a two-slot blend array of nulls.
		gradientBrushData.setOptionalData(
				(TransformBlendData) new OptionalBlocksReader(gradientBrushData.getBrushDataFlags()).parse(reader));

		return gradientBrushData;
	}

}
