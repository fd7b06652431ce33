/*
 * Writes a character-range record as two 32-bit integers, the first position and then the length,
 * with no header or size prefix ahead of them.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.EmfPlusCharacterRange;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;

public class CharacterRangeWriter extends Serializer
{
    @Override
    public void write(SizedRecord data, BinaryWriter writer)
    {
        EmfPlusCharacterRange cast = (EmfPlusCharacterRange) data;
        // Readers of this layout depend on this order, so the first value must stay ahead of the
        // length.
        writer.writeInt32(cast.getFirst());
        writer.writeInt32(cast.getLength());
    }
}
