/*
 * Reads a pen description: a 16-bit style that must be defined in PenStyle, then a width read as a
 * ShortPoint, then a colour read through BitfieldsReader.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.gdi3.PenStyle;
import com.aspose.drawing.internal.bmp2.PenDescriptor;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.wmf.errors.WmfParseException;
import com.aspose.drawing.system.Enum;

public class WmfPenReader extends WmfRecordReader {
    @Override
    public PenDescriptor read(BinaryStreamReader reader) {
        PenDescriptor descriptor = new PenDescriptor();
        int style = reader.readUInt16(); // uint16_t
        // An undefined style throws WmfParseException before the width and colour are read, so no
        // partly filled descriptor is returned.
        if (Enum.isDefined(TypeHelper.toType(PenStyle.class),style))
        {
            descriptor.setStyle(style & 0xffff); // uint16_t
        }
        else
        {
            throw new WmfParseException("Invalid PenStyle value for WmfPen");
        }

        // The width takes 4 bytes as two signed 16-bit values, and the colour bytes follow
        // directly after it.
        descriptor.setWidth(new WmfCoordPairReader().read(reader)); // WmfPointS
        descriptor.setColor(new BitfieldsReader().read(reader)); // WmfRGB

        return descriptor;
    }
}
