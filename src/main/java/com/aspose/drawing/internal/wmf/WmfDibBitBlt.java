/*
 * Parses a DIB bit-block-transfer record into a ListRecord. The header shorts are read only when
 * BitmapUtil.tryGetRasterOp accepts the 32-bit raster operation, and a DIB is read only when
 * isValid() is true. Otherwise the method logs, returns false and leaves rec[0] unchanged.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.ListRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.system.io.Stream;

public class WmfDibBitBlt extends RecordHeaderReader {
	@Override
	public boolean read(Record[] rec, Stream stm) {
		ListRecord record = new ListRecord(rec[0]);

		BinaryStreamReader brst = new BinaryStreamReader(stm); 								
		long rawRasterOp = brst.readUInt32();
		// This single-element array receives the mapped raster operation as an out parameter.
		long[] rasterOp={0};
		if (BitmapUtil.tryGetRasterOp(rasterOp, rawRasterOp)) {
			long rasterOperation = rasterOp[0];
			record.moveTo(rasterOperation);

			record.setFlags(brst.readShort());
			record.setCount(brst.readShort());

			// When isValid() is false, an extra short is read into setMajor and no DIB follows.
			if (!record.isValid()) {
				record.setMajor(brst.readShort());
			}

			record.setMinor(brst.readShort());
			record.setRevision(brst.readShort());
			record.setRecordLength(brst.readShort());
			record.setChecksum(brst.readShort());

			if (record.isValid()) {
				// DibRecordReader gets the end offset and getOffset() doubled; for example, 40
				// gives 80.
				record.setTarget((DibImage)new DibRecordReader((record.getEndOffset() & 0xFFFFFFFFL), (int)((record.getOffset() & 0xFFFFFFFFL) << 1)).read(brst));
			}

			rec[0] = record;
			return true;
		} else {
			Debug.writeLine2("Invalid RasterOperation value for WmfDibBitBlt");
		}
		return false;														
	}
}
