/*
 * Parses a bit-block-transfer record into a CompoundRecord. It validates the 32-bit raster
 * operation first, then reads a run of shorts and, in one layout, an embedded bitmap. An unknown
 * raster operation logs and returns false after only those 4 bytes are read, and rec[0] is left
 * unchanged.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.bmp2.IconImage;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.metafile4.RasterCodeEnum;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.CompoundRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.wmf2.BitmapIndexedReader;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.io.Stream;

public class WmfBitBlt extends RecordHeaderReader {
	@Override
	public boolean read(Record[] rec, Stream stm) {
		CompoundRecord record = new CompoundRecord(rec[0]);

		BinaryStreamReader brst = new BinaryStreamReader(stm);
		long rawRasterOp = brst.readUInt32();
		// A defined RasterCodeEnum value is used as is; any other value gets a second chance
		// through the BitmapUtil mapping.
		if (Enum.isDefined(TypeHelper.toType(RasterCodeEnum.class), rawRasterOp))
			record.moveTo(rawRasterOp & 0xFFFFFFFFL);
		else {
			long[] rasterOp={0};
			if (BitmapUtil.tryGetRasterOp(rasterOp, rawRasterOp))
				record.moveTo(rasterOp[0]);
			else {
				Debug.writeLine2("Invalid RasterOperation value for WmfBitBlt");
				return false;
			}
		}

		record.setFlags(brst.readShort());
		record.setCount(brst.readShort());

		// isConsistent() selects the layout. When it is false, one extra short goes to setMajor
		// and no bitmap follows. When it is true, a bitmap is read after the checksum instead.
		if (!record.isConsistent()) {
			record.setMajor(brst.readShort());
		}

		record.setMinor(brst.readShort());
		record.setRevision(brst.readShort());
		record.setRecordLength(brst.readShort());
		record.setChecksum(brst.readShort());

		if (record.isConsistent()) {
			record.setTarget((IconImage)new BitmapIndexedReader().read(brst));
		}

		rec[0] = record;
		return true;
	}
}
