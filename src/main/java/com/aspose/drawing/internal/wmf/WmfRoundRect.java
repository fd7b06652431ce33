package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.ColorRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.system.io.Stream;

public class WmfRoundRect extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		// Six signed 16-bit words, 12 bytes, in the order red, green, blue, alpha, hue,
		// saturation. Values are not range-checked, so negatives pass through.
		ColorRecord record = new ColorRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		short red = bsr.readInt16();
		record.setRed(red);
		short green = bsr.readInt16();
		record.setGreen(green);
		short blue = bsr.readInt16();
		record.setBlue(blue);
		short alpha = bsr.readInt16();
		record.setAlpha(alpha);
		short hue = bsr.readInt16();
		record.setHue(hue);
		short saturation = bsr.readInt16();
		record.setSaturation(saturation);

		objList[0] = record;
		return true;
	}
}
