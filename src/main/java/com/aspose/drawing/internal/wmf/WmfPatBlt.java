/*
 * Decodes a pattern block-transfer record body: a 32-bit raster operation followed by four signed
 * 16-bit values. It builds a SystemTimeRecord from the incoming header record and puts it in
 * objList[0] only when the operation is recognised.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.records3.SystemTimeRecord;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.system.io.Stream;

public class WmfPatBlt extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		SystemTimeRecord record = new SystemTimeRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		long rop = bsr.readUInt32();

		{
			// The one-element array works as an out parameter, so the stored operation is the
			// value BitmapUtil writes here, not the raw word read.
			long[] out = { 0 };
			if (BitmapUtil.tryGetRasterOperation(out, rop))
			{
				long value = out[0];
				record.setRasterOperation(value);

				// The field order on the stream is height, width, y, then x, and the setters must
				// follow that order.
				short height = bsr.readInt16();
				record.setHeight(height);
				short width = bsr.readInt16();
				record.setWidth(width);
				short y = bsr.readInt16();
				record.setY(y);
				short x = bsr.readInt16();
				record.setX(x);

				objList[0] = record;
				return true;
			}
		}

		// On this path the four operation bytes are already consumed and objList[0] still holds
		// the original record.
		Debug.writeLine2("Invalid RasterOperation value for WmfPatBlt");
		return false;
	}
}
