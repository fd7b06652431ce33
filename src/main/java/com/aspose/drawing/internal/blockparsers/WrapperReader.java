/*
 * Reads a solid brush block, which holds only one colour read through SimpleRecordReader.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.ArgbColor;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.SolidBrushData;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class WrapperReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		SolidBrushData solidBrushData = new SolidBrushData();
		// The colour is read as four byte reads: blue, green, red and alpha.
		solidBrushData.setColor((ArgbColor) new SimpleRecordReader().parse(reader));
		return solidBrushData;
	}

}
