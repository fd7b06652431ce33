/*
 * Reads an image object block: a version and a type word, then a payload chosen by type, bitmap
 * data for 1 and metafile bytes for 2. Type 0 yields no payload and a debug message. Any other
 * value aborts parsing with WmfDataException, so callers must be ready for that exception.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.emfplus.EmfPlusBitmapData;
import com.aspose.drawing.internal.emfplus.ImageData;
import com.aspose.drawing.internal.emfplus.ImageObjectData;
import com.aspose.drawing.internal.emfplus.MetafileData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.gdiplus.ImageDataType;
import com.aspose.drawing.internal.emfplus.reader.RecordArrayReader;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

public class ImageTypeReader extends AbstractReader
{

	@Override
	public SizedRecord parse(BinaryStreamReader reader)
	{
		ImageObjectData imageObjectData = new ImageObjectData();

		imageObjectData.setVersion(RecordArrayReader.readIntPayload(reader));
		imageObjectData.setType(reader.readUInt32() & 0xffffffffL);

		ImageData imageData;

		// The masked type is cast to int for the switch; values that do not match 0, 1 or 2 fall
		// to the default branch.
		switch ((int) imageObjectData.getType())
		{
			case 1:
				imageData = (EmfPlusBitmapData) new BitmapReader().parse(reader);
				break;

			case 2:
				imageData = (MetafileData) new DataBlockReader().parse(reader);
				break;

			case 0:
				// Type 0 is tolerated: the object is still returned, with null content, so
				// consumers must check for it.
				imageData = null;
				Debug.writeLine(StringFormatter.concat(new String[] {"Unknown image type: ",
						EnumExtensions.toString(ImageDataType.class, imageObjectData.getType())}));
				break;

			default:
				// Throwing here ends parsing of this block right after the type word; no payload
				// bytes are consumed.
				throw new WmfDataException(StringFormatter.concat(new String[] {"Unknown image type: ",
						EnumExtensions.toString(ImageDataType.class, imageObjectData.getType())}));
		}

		imageObjectData.setImageContent(imageData);


		return imageObjectData;
	}

}
