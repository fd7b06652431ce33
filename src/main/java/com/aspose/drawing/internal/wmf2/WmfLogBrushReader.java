/*
 * Reads a brush description: a 16-bit style checked against BrushStyle, a colour read through
 * BitfieldsReader, and a 16-bit hatch value. The hatch value is checked against HatchStyle2 and
 * stored only for brush type 2. Any undefined style or hatch value stops parsing with
 * WmfParseException.
 */
package com.aspose.drawing.internal.wmf2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.filesystem.BinaryStreamReader;
import com.aspose.drawing.internal.gdi3.BrushStyle;
import com.aspose.drawing.internal.gdi3.HatchStyle2;
import com.aspose.drawing.internal.bmp2.BrushDescriptor;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.wmf.errors.WmfParseException;
import com.aspose.drawing.system.Enum;

public class WmfLogBrushReader extends WmfRecordReader {
    @Override
    public BrushDescriptor read(BinaryStreamReader reader) {
        BrushDescriptor descriptor = new BrushDescriptor();
        // The style is checked before anything else is read, so a bad value fails at once, with
        // the stream left just past these two bytes.
        int style = reader.readUInt16();

        if (Enum.isDefined(TypeHelper.toType(BrushStyle.class),style))
        {
            descriptor.setBrushType(style & 0xffff);
        }
        else
        {
            throw new WmfParseException("Invalid WmfBrushStyle for WmfLogBrush");
        }

        descriptor.setColor(new BitfieldsReader().read(reader)); // WmfRGB

        // The hatch field is always consumed, so the stream stays positioned after the full brush
        // even when the value is ignored.
        int hatchStyle = reader.readUInt16(); // uint16_t
        // For any other brush type the hatch value is discarded and the descriptor keeps its
        // default hatch style.
        if (descriptor.getBrushType() == 2) // hatched brush
        {
            if (Enum.isDefined(TypeHelper.toType(HatchStyle2.class),hatchStyle))
            {
                descriptor.setHatchStyle(hatchStyle & 0xffff);
            }
            else
            {
                throw new WmfParseException("Invalid WmfHatchStyle for WmfLogBrush");
            }
        }

        return descriptor;
    }
}
