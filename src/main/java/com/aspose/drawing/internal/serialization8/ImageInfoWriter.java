/*
 * Serializes a StringFormatData record field by field in a fixed order, then hands tab stops and
 * character ranges to ExtensionWriter.
 */
package com.aspose.drawing.internal.serialization8;

import com.aspose.drawing.internal.emfplus.SizedRecord;
import com.aspose.drawing.internal.emfplus.StringFormatData;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.serialization7.ArrayWriters;

/**
 * Fixed fields precede the tab stops and ranges; the two language identifiers take 32 bits each. Their counts are written from getters, not
 * derived from the arrays.
 */
public class ImageInfoWriter extends Serializer {
    @Override
    public void write(SizedRecord record, BinaryWriter writer) {
        StringFormatData data = (StringFormatData) record;
        ArrayWriters.writeKey(data.getVersion(), writer);
        writer.write(data.getStringFormatFlags() & 0xFFFFFFFFl);
        // Masking with 0xFFFF keeps the low 16 bits as a non-negative int, so -1 becomes 65535
        // before it is written.
        writer.writeValue(data.getLanguage() & 0xFFFF);
        writer.writeValue((int) data.getStringAlignment());
        writer.write(data.getLineAlign() & 0xFFFFFFFFl);
        writer.write(data.getDigitSubstitution() & 0xFFFFFFFFl);
        writer.writeValue(data.getDigitLanguage() & 0xFFFF);
        writer.write(data.getFirstTabOffset());
        writer.writeValue(data.getHotkeyPrefix());
        writer.write(data.getLeadingMargin());
        writer.write(data.getTrailingMargin());
        writer.write(data.getTracking());
        writer.writeValue(data.getTrimming());
        // These counts come before ExtensionWriter runs. ExtensionWriter writes nothing at all
        // when the tab-stop array is null, whatever these counts say.
        writer.writeValue(data.getTabstopCount());
        writer.writeValue(data.getRangeCount());
        new ExtensionWriter().write(data.getCharRangeTabStops(), writer);
    }
}
