/*
 * Reads a background-mode record: a 16-bit mode checked against BackgroundMode, optionally
 * followed by a 16-bit index. Both are stored on a ColorEntryRecord that replaces objList[0] on
 * success.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.ColorEntryRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.gdi3.BackgroundMode;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.io.Stream;

public class WmfSetBkMode extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		ColorEntryRecord record = new ColorEntryRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		int backgroundMode = bsr.readUInt16();
		if (Enum.isDefined(TypeHelper.toType(BackgroundMode.class), backgroundMode))
		{
			// The validated mode is kept through setColor, and the mask leaves values 0 to 65535
			// unchanged.
			record.setColor((backgroundMode) & 0xFFFF);
			// an optional trailing word is present only in larger records
			if(((record.getOffset()) & 0xffff_ffffL) > 4)
			{
				// For example, an unsigned offset of 4 skips this read, while 5 consumes two more
				// bytes.
				short index = bsr.readInt16();
				record.setIndex(index);
			}
			objList[0] = record;
			return true;
		}

		// An undefined mode leaves objList[0] untouched, with only two bytes consumed.
		Debug.writeLine3("Invalid BkMode for WmfSetBkMode");
		return false;
	}
}
