/*
 * Reads a hatch brush block: a hatch style word, then foreground and background colours, each read
 * through SimpleRecordReader.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.ArgbColor;
import com.aspose.drawing.internal.emfplus.HatchBrushData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class PairRecordReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		HatchBrushData brushData = new HatchBrushData();

		brushData.setHatchStyle(reader.readUInt32() & 0xffffffffL);
		// Foreground precedes background in the stream; swapping these calls would swap the
		// colours.
		brushData.setForeColor((ArgbColor) new SimpleRecordReader().parse(reader));
		brushData.setBackColor((ArgbColor) new SimpleRecordReader().parse(reader));

		return brushData;
	}

}
