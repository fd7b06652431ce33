/*
 * Maps an integer code to a new data codec instance and returns null for any code it does not
 * know.
 */
package com.aspose.drawing.internal.gifformat;

import com.aspose.drawing.internal.gifdata.DataCodec;
import com.aspose.drawing.internal.gifdata.NetscapeDataCodec;
import com.aspose.drawing.internal.gifdata.RawDataCodec;
import com.aspose.drawing.internal.appdata.XmpDataCodec;

public final class CodecFactory
{
	private CodecFactory()
	{
	}

	public static DataCodec create(int codecType)
	{
		DataCodec codec = null;
		// Codes 0, 1 and 2 give raw, XMP and Netscape codecs, the same numbers LoopType assigns;
		// any other value, negatives included, falls to default, so callers must check for null.
		switch (codecType)
		{
			case 0:
				codec = new RawDataCodec();
				break;
			case 1:
				codec = new XmpDataCodec();
				break;
			case 2:
				codec = new NetscapeDataCodec();
				break;

			default:
				break;
		}

		return codec;
	}
}
