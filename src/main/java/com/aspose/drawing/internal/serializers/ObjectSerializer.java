/*
 * Writes an object record body in one of two ways. A continuable record goes out as its total
 * object size followed by its raw bytes. Any other record is handed to a writer chosen by object
 * type 1 through 9, and type 0 or any other value throws WmfDataException. Afterwards, the
 * distance the stream position moved is compared with the data size to catch a writer that went
 * past it or left more than 4 bytes unwritten.
 */
package com.aspose.drawing.internal.serializers;

import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.ObjectRecord;
import com.aspose.drawing.internal.wmf.errors.WmfDataException;
import com.aspose.drawing.internal.serialization8.ColorMapWriter;
import com.aspose.drawing.internal.serialization8.EntryListWriter;
import com.aspose.drawing.internal.serialization8.FileHeaderWriter;
import com.aspose.drawing.internal.serialization8.ImageInfoWriter;
import com.aspose.drawing.internal.serialization8.ImageTypeWriter;
import com.aspose.drawing.internal.serialization8.PropertyWriter;
import com.aspose.drawing.internal.serialization8.TableWriter;
import com.aspose.drawing.internal.serialization8.TotalSizeWriter;
import com.aspose.drawing.internal.serialization8.TypedRecordWriter;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.serialization7.RecordBase;
import com.aspose.drawing.system.io.Stream;

public class ObjectSerializer extends RecordBase {

    @Override
    public void writeBody(EmfPlusRecord emfPlusItem, Stream stream) {
        ObjectRecord objectRecord = (ObjectRecord)emfPlusItem;
        BinaryWriter writer = new BinaryWriter(stream);

        // The continuable path returns early, so the data-size check below does not apply to it.
        if (objectRecord.isContinuable()) {
            writer.writeInt32(objectRecord.getTotalObjectSize());
            writer.write(objectRecord.getRawBytes());
            return;
        }

        int dataSize = objectRecord.getDataSize();

        int write = dataSize;
        // The position is captured before the switch so the check after it can measure exactly
        // what the selected writer added.
        long origin = stream.getPosition();

        switch(objectRecord.getObjectType()) {
            case 0:
                throw new WmfDataException("The object is not a valid object.");
            case 1:
                new TypedRecordWriter(write).write(objectRecord.getObjectData(), writer);
                break;
            case 2:
                new TotalSizeWriter(write).write(objectRecord.getObjectData(), writer);
                break;
            case 3:
                new TableWriter().write(objectRecord.getObjectData(), writer);
                break;
            case 4:
                new EntryListWriter().write(objectRecord.getObjectData(), writer);
                break;
            case 5:
                // The null argument is passed as is, and dataSize and write hold the same value
                // here.
                new ImageTypeWriter(null, dataSize, write).write(objectRecord.getObjectData(), writer);
                break;
            case 6:
                new FileHeaderWriter().write(objectRecord.getObjectData(), writer);
                break;
            case 7:
                new ImageInfoWriter().write(objectRecord.getObjectData(), writer);
                break;
            case 8:
                new ColorMapWriter().write(objectRecord.getObjectData(), writer);
                break;
            case 9:
                new PropertyWriter().write(objectRecord.getObjectData(), writer);
                break;
            default:
                // Masking with 0xff shows the type in the message as a value from 0 to 255, so -1
                // appears as 255.
                throw new WmfDataException("Unknown object type: " + (objectRecord.getObjectType() & 0xff));
        }

        // The difference is the number of bytes the writer added: with origin at 100 and the
        // position at 130 afterwards, it is 30.
        int bytesRead = (int) (stream.getPosition() - origin);
        if (bytesRead > dataSize)
            throw new WmfDataException("Stream position is out of object bounds.");
        // With dataSize 36 and 30 bytes written, 6 remain and a debug line is logged; with
        // dataSize 32, only 2 remain and nothing is logged.
        if (dataSize - bytesRead > 4)
            Debug.writeLine(StringFormatter.concat(new String[]{"Unparsed data remains in the stream. Count=",
                    NumberFormatter.format(dataSize - bytesRead)}));
    }
}
