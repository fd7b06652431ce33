/*
 * Reads an image attributes block: version, attribute flags, wrap mode, a clamp colour, an object
 * clamp value and a reserved word, in that fixed order.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.ArgbColor;
import com.aspose.drawing.internal.emfplus.ImageAttributesData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;

public class RecordReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		ImageAttributesData imageAttributesData = new ImageAttributesData();

		imageAttributesData.setVersion(RecordArrayReader.readIntPayload(reader));
		imageAttributesData.setAttributeFlags(reader.readInt32());
		// Wrap mode is masked to its unsigned 32-bit form, while the integer fields around it stay
		// signed.
		imageAttributesData.setWrapMode(reader.readUInt32() & 0xffffffffL);
		imageAttributesData.setClampColor((ArgbColor) new SimpleRecordReader().parse(reader));
		imageAttributesData.setObjectClamp(reader.readInt32());
		imageAttributesData.setReserved(reader.readInt32());

		return imageAttributesData;
	}

}
