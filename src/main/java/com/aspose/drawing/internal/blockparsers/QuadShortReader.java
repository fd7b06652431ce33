package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.ShortRectangle;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class QuadShortReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		ShortRectangle shortRectangle = new ShortRectangle();
		shortRectangle.setX(reader.w());
		shortRectangle.setY(reader.w());
		shortRectangle.setWidth(reader.w());
		shortRectangle.setHeight(reader.w());

		return shortRectangle;
	}

}
