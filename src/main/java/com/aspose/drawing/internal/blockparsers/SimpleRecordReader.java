/*
 * Reads a colour as four bytes in blue, green, red, alpha order; the brush and attribute readers
 * shown use it for their colour fields.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.ArgbColor;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class SimpleRecordReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		ArgbColor argbColor = new ArgbColor();
		// Channels are stored in the stream in blue, green, red, alpha order, so reordering these
		// calls would swap channels.
		argbColor.setBlue(reader.readByte());
		argbColor.setGreen(reader.readByte());
		argbColor.setRed(reader.readByte());
		argbColor.setAlpha(reader.readByte());

		return argbColor;
	}

}
