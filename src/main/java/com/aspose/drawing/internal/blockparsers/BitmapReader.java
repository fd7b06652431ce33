/*
 * Parses a bitmap block: five header values, then image data whose layout depends on the type
 * value. Type 0 goes to PixelDataReader, which is given this record and reads width, height,
 * stride and pixel format from it, so those must be set first. Type 1 takes the rest of the stream
 * as compressed bytes.
 */
package com.aspose.drawing.internal.blockparsers;

import com.aspose.drawing.internal.emfplus.CompressedImageData;
import com.aspose.drawing.internal.emfplus.EmfPlusBitmapData;
import com.aspose.drawing.internal.emfplus.EmfPlusPixelData;
import com.aspose.drawing.internal.emfplus.ImageData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.gdiplus.BitmapDataType;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.system.StringExtensions;
import com.aspose.drawing.system.EnumExtensions;

public class BitmapReader extends AbstractReader
{
    @Override
    public SizedRecord parse(BinaryStreamReader reader)
    {
        final EmfPlusBitmapData record = new EmfPlusBitmapData();

        record.setWidth(reader.readInt32());
        record.setHeight(reader.readInt32());
        record.setStride(reader.readInt32());
        record.setPixelFormat(reader.readUInt32() & 0xFFFFFFFFL);
        record.setType(reader.readUInt32()& 0xFFFFFFFFL);

        final long startPosition = reader.getBaseStream().getPosition();

        ImageData source = null;
        // The type is narrowed to int for the switch. Any value other than 0 or 1 throws
        // WmfDataException, with the type formatted through BitmapDataType.
        switch ((int)record.getType())
        {

            case 0:
                source = (EmfPlusPixelData) new PixelDataReader(record).parse(reader);
                break;
            case 1:
                source = (CompressedImageData) new RawDataReader().parse(reader);
                break;
            default:
                throw new WmfDataException(StringExtensions.concat(new String[]{"Unknown bitmap data type: ", EnumExtensions.toString(BitmapDataType.class, record.getType())}));
        }

        record.setSource(source);

        return record;
    }
}
