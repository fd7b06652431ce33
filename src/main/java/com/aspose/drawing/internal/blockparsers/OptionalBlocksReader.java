/*
 * Reads the optional trailer of a linear gradient block; the brush flags say whether a transform
 * follows and which blend arrays follow. The result always holds a two-slot blend array, and
 * absent entries stay null.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.EmfPlusBlendColors;
import com.aspose.drawing.internal.emfplus.EmfPlusBlendFactors;
import com.aspose.drawing.internal.emfplus.EmfPlusBlendPositions;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.TransformBlendData;
import com.aspose.drawing.internal.emfplus.TransformMatrixData;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class OptionalBlocksReader extends AbstractReader
{

	private final long flags;

	public OptionalBlocksReader(long flags)
	{
		this.flags = flags;
	}

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		TransformBlendData transformBlendData = new TransformBlendData();

		// The transform comes first in the stream whenever bit 2 is set.
		if ((flags & 2L) > 0L)
			transformBlendData.setTransformMatrix((TransformMatrixData) new SixIntReader().parse(reader));

		// Slots are filled from bits 4, 8 and 0x10: e.g. 0x10 alone fills slot 0 with factors, 8
		// alone fills slot 1, and 8 plus 0x10 fills slot 0 and then slot 1.
		EmfPlusBlendPositions[] blendPatterns = new EmfPlusBlendPositions[2];
		if ((flags & 4L) == 0L)
		{
			if ((flags & 8L) == 0L)
			{
				if ((flags & 0x10L) == 0L)
				{
					// nothing to read
				}
				else
				{
					blendPatterns[0] = (EmfPlusBlendFactors) new ObjectPairReader().parse(reader);
				}
			}
			else if ((flags & 0x10L) == 0L)
			{
				blendPatterns[1] = (EmfPlusBlendFactors) new ObjectPairReader().parse(reader);
			}
			else
			{
				blendPatterns[0] = (EmfPlusBlendFactors) new ObjectPairReader().parse(reader);
				blendPatterns[1] = (EmfPlusBlendFactors) new ObjectPairReader().parse(reader);
			}
		}
		else if ((flags & 8L) == 0L)
		{
			if ((flags & 0x10L) == 0L)
			{
				// The colour blend is read only when bit 4 is set and bits 8 and 0x10 are clear.
				blendPatterns[0] = (EmfPlusBlendColors) new PaletteEntryReader().parse(reader);
			}
			else
			{
				// With bit 0x10 also set, slot 0 gets factors instead of colours.
				blendPatterns[0] = (EmfPlusBlendFactors) new ObjectPairReader().parse(reader);
			}
		}

		transformBlendData.setBlendPattern(blendPatterns);

		return transformBlendData;
	}

}
