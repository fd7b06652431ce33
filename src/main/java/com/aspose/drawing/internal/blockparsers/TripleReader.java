package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.RgbTriplet;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;

public class TripleReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		RgbTriplet rgbTriplet = new RgbTriplet();
		rgbTriplet.setRed(reader.x());
		rgbTriplet.setGreen(reader.x());
		rgbTriplet.setBlue(reader.x());
		return rgbTriplet;
	}

}
