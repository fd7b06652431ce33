package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.FloatRectangle;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class QuadLongReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		FloatRectangle floatRectangle = new FloatRectangle();
		floatRectangle.setX(reader.A());
		floatRectangle.setY(reader.A());
		floatRectangle.setWidth(reader.A());
		floatRectangle.setHeight(reader.A());

		return floatRectangle;
	}

}
