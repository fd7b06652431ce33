/*
 * Parses a record whose first 16-bit word must be a DibColorUsage value, followed by eight more
 * unsigned words and then a device-independent bitmap read by DibRecordReader. Everything goes
 * into a MatrixRecord built from the header record, which replaces objList[0] only after the usage
 * check passes.
 */
package com.aspose.drawing.internal.wmf;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bmp2.DibImage;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.records2.RecordHeaderReader;
import com.aspose.drawing.internal.records3.MatrixRecord;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.wmf2.DibRecordReader;
import com.aspose.drawing.internal.gdi3.DibColorUsage;
import com.aspose.drawing.system.Enum;
import com.aspose.drawing.system.io.Stream;

public class WmfSetDibToDev extends RecordHeaderReader
{
	@Override
	public boolean read(Record[] objList, Stream stream)
	{
		MatrixRecord record = new MatrixRecord(objList[0]);
		BinaryStreamReader bsr = new BinaryStreamReader(stream);

		int usage = bsr.readUInt16();
		if (Enum.isDefined(TypeHelper.toType(DibColorUsage.class), usage))
		{
			// The nine words fill M11 through M33 row by row, with the usage word taking M11.
			// Their stream order must therefore match the order of these setters.
			record.setM11(usage & 0xFFFF);
			int m12 = bsr.readUInt16();
			record.setM12(m12);
			int m13 = bsr.readUInt16();
			record.setM13(m13);
			int m21 = bsr.readUInt16();
			record.setM21(m21);
			int m22 = bsr.readUInt16();
			record.setM22(m22);
			int m23 = bsr.readUInt16();
			record.setM23(m23);
			int m31 = bsr.readUInt16();
			record.setM31(m31);
			int m32 = bsr.readUInt16();
			record.setM32(m32);
			int m33 = bsr.readUInt16();
			record.setM33(m33);
			// DibRecordReader receives the unsigned end offset and the unsigned offset doubled; an
			// offset of 20 passes 40, for example. The result is cast to DibImage, so any other
			// returned type raises a ClassCastException.
			Object style = new DibRecordReader((record.getEndOffset()) & 0xffff_ffffL, (int)(((record.getOffset()) & 0xffff_ffffL) * 2)).read(bsr);
			record.setStyle((DibImage)style);

			objList[0] = record;
			return true;
		}

		// Only the two usage bytes have been consumed when this path returns false.
		Debug.writeLine("Invalid ColorUsage value for WmfSetDibToDev");
		return false;
	}
}
