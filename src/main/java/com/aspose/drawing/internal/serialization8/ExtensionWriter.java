/*
 * Writes the variable tail of a string format: tab stops as floats, then each character range
 * through CharacterRangeWriter. ImageInfoWriter calls it after its fixed fields.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.CharRangeTabStops;
import com.aspose.drawing.internal.emfplus.EmfPlusCharacterRange;
import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization5.ArrayUtils;

public class ExtensionWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        CharRangeTabStops data = (CharRangeTabStops) record;
        // A null tab-stop array ends the write at once, so the character ranges are skipped as
        // well. An empty array writes no floats but still lets the ranges through.
        if (data.getTabStops() == null)
            return;
        if (data.getTabStops().length > 0)
            ArrayUtils.writeFloats(data.getTabStops(), writer);
        if (data.getCharRanges() != null) {
            for (EmfPlusCharacterRange range : data.getCharRanges()) {
                new CharacterRangeWriter().write(range, writer);
            }
        }
    }
}
