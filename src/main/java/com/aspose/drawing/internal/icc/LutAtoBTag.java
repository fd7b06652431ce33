package com.aspose.drawing.internal.icc;

import com.aspose.drawing.internal.color.ConversionFallbackException;

// ICC 'mAB ' (LutAtoBType) tag: same layout as mBA, with the curve set sizes
// taken for the A-to-B direction.
class LutAtoBTag extends LutBtoATag
{
	public LutAtoBTag()
	{
		isBToA = false;
	}

	@Override
	protected void checkSignature()
	{
		if (signature != 1832993312) // 'mAB '
			throw new ConversionFallbackException();
	}
}
