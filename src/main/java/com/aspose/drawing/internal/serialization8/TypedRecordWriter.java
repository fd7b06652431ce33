/*
 * Writes brush data: a version key, the unsigned brush type, and then the brush body through a
 * writer chosen by that type, 0 to 4. The record size given at construction is used only for type
 * 2, whose writer receives it reduced by 8.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.EmfPlusBrushData;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.ArrayWriters;

public class TypedRecordWriter extends Serializer
{
    /**
     * Total record size; e.g. 48 leaves 40 passed to SubRecordWriter for type 2.
     */
    private final int recordSize;

    public TypedRecordWriter(int  recordSize){
        this.recordSize = recordSize;
    }

    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        EmfPlusBrushData cast = (EmfPlusBrushData) data;
        ArrayWriters.writeKey(cast.getVersion(), writer);
        writer.writeUInt32(cast.getBrushType());
        
        // update dynamic parameters
        int effectiveObjectSize = this.recordSize - 8;

        // The unsigned type is cast to int; types outside 0 to 4 write nothing after the type and
        // raise no error.
        switch ((int) cast.getBrushType())
        {
            case 0:
                new WrapperWriter().write(cast.getData(), writer);
                break;
            case 1:
                new ImageDataWriter().write(cast.getData(), writer);
                break;
            case 2:
                new SubRecordWriter(effectiveObjectSize).write(cast.getData(), writer);
                break;
            case 3:
                new ExtendedRecordWriter().write(cast.getData(), writer);
                break;
            case 4:
                new StreamEntryWriter().write(cast.getData(), writer);
                break;
            default:
                break;

        }
    }
}
