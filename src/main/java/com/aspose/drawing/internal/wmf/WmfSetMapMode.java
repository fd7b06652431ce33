/*
 * Reads a single 16-bit map mode, accepts it only if MapMode defines it, and stores it as the
 * handle of a HandleRecord that takes the place of objList[0]. Otherwise it logs a message and
 * returns false with objList[0] unchanged.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.HandleRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.gdi3.MapMode;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.io.Stream;

public class WmfSetMapMode extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		HandleRecord record = new HandleRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		int handle = bsr.readUInt16();
		if (Enum.isDefined(TypeHelper.toType(MapMode.class), handle))
		{
			// This reader consumes no bytes beyond this one word.
			record.setHandle((handle) & 0xFFFF);

			objList[0] = record;
			return true;
		}

		Debug.writeLine3("Invalid MapMode for WmfSetMapMode");
		return false;
	}
}
