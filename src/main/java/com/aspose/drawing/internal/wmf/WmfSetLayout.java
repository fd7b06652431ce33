/*
 * Reads a layout record: a 16-bit direction checked against LayoutDirection, plus one following
 * signed word. Both are stored on a StyleRecord that replaces objList[0] on success.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.StyleRecord;
import com.aspose.drawing.internal.gdi3.LayoutDirection;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.io.Stream;

public class WmfSetLayout extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		StyleRecord record = new StyleRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		int layout = bsr.readUInt16();
		if (Enum.isDefined(TypeHelper.toType(LayoutDirection.class), layout))
		{
			record.setStyle((layout) & 0xFFFF);
			// This second word is read unconditionally, whatever the record size, unlike the
			// readers whose trailing word depends on the offset.
			short extra = bsr.readInt16();
			record.setWeight(extra);

			objList[0] = record;
			return true;
		}

		// An invalid direction returns false after two bytes, leaving objList[0] as it was passed
		// in.
		Debug.writeLine3("Invalid Layout for WmfSetLayout");
		return false;
	}
}
