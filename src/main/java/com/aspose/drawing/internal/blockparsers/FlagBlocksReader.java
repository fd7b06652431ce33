/*
 * Reads the optional trailer of a path gradient block, using the brush flags to decide which parts
 * are present. The parts that are present follow in fixed order: transform, blend pattern, then
 * focus scales.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusBlendColors;
import com.aspose.drawing.internal.emfplus.EmfPlusBlendFactors;
import com.aspose.drawing.internal.emfplus.EmfPlusBlendPositions;
import com.aspose.drawing.internal.emfplus.FocusScales;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TransformFocusData;
import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class FlagBlocksReader extends AbstractReader
{

	/**
	 * Brush flags of the enclosing block; only bits 2, 4, 8 and 0x40 are tested here.
	 */
	private final long flags;

	public FlagBlocksReader(long flags)
	{
		this.flags = flags;
	}

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		TransformFocusData transformFocusData = new TransformFocusData();

		// The transform precedes the blend data in the stream, so this check must come first.
		if ((flags & 2L) == 2L)
			transformFocusData.setTransformMatrix((TransformMatrixData) new SixIntReader().parse(reader));

		EmfPlusBlendPositions blendPatterns = null;
		// Bit 4 is tested first: with both 4 and 8 set only the colour blend is read, and with
		// neither the pattern is stored as null.
		if ((flags & 4L) != 0L || (flags & 8L) != 0L)
		{
			if ((flags & 4L) == 4L)
				blendPatterns = (EmfPlusBlendColors) new PaletteEntryReader().parse(reader);
			else if ((flags & 8L) == 8L)
				blendPatterns = (EmfPlusBlendFactors) new ObjectPairReader().parse(reader);
		}

		transformFocusData.setBlendPattern(blendPatterns);

		if ((flags & 0x40L) == 64L)
			transformFocusData.setFocusScaleData((FocusScales) new StructReader().parse(reader));

		return transformFocusData;
	}
}
