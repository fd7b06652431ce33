/*
 * Reads a colour triple as three signed 32-bit values in red, green, blue order.
 */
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
		// Each channel takes a full 32-bit value and is stored without range checks.
		rgbTriplet.setRed(reader.readInt32());
		rgbTriplet.setGreen(reader.readInt32());
		rgbTriplet.setBlue(reader.readInt32());
		return rgbTriplet;
	}

}
