/*
 * Writes focus-scale data as an unsigned count followed by the X and Y scale floats; the count is
 * written as stored and does not govern how many floats follow.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.FocusScales;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class ColorRecordWriter extends Serializer
{
	@Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        FocusScales cast = (FocusScales) data;
        writer.writeUInt32(cast.getFocusScaleCount());
        writer.writeFloat(cast.getFocusScaleX());
        writer.writeFloat(cast.getFocusScaleY());
    }
}
