/*
 * Reads the trailing arrays of a string format block, with counts taken from the already parsed
 * header: first the float tab stops, then the character ranges.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.CharRangeTabStops;
import com.aspose.drawing.internal.emfplus.EmfPlusCharacterRange;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.StringFormatData;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;

public class ExtraFieldsReader extends AbstractReader
{

	/**
	 * Header of the same block; it supplies both counts and must already be filled in when parse
	 * runs.
	 */
	private final StringFormatData header;

	public ExtraFieldsReader(StringFormatData header)
	{
		this.header = header;
	}

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		CharRangeTabStops tabStops = new CharRangeTabStops();
		// A count of zero or less reads nothing and leaves the field unset rather than set to an
		// empty array.
		if (header.getTabstopCount() > 0)
			tabStops.setTabStops(PrimitiveArrayReaders.readFloatArray(header.getTabstopCount(), reader));

		if (header.getRangeCount() > 0)
		{
			EmfPlusCharacterRange[] emfPlusCharacterRanges = new EmfPlusCharacterRange[header.getRangeCount()];
			// Each range is read through PairReader, one after another in stream order.
			for (int i = 0; i < emfPlusCharacterRanges.length; i++)
				emfPlusCharacterRanges[i] = (EmfPlusCharacterRange) new PairReader().parse(reader);

			tabStops.setCharRanges(emfPlusCharacterRanges);

		}

		return tabStops;
	}

}
