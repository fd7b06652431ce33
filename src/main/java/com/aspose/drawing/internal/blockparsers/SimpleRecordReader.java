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
		argbColor.setBlue(reader.r());
		argbColor.setGreen(reader.r());
		argbColor.setRed(reader.r());
		argbColor.setAlpha(reader.r());

		return argbColor;
	}

}
