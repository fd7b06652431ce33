/*
 * Treats the record as an ExtTextOutA and calls drawTextRecord once for each of its glyph entries;
 * all calls share the record's graphics mode, bounds and scales.
 */
package com.aspose.drawing.internal.polyline;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.ExtTextOutA;
import com.aspose.drawing.internal.metafile.MetaRecord;

/**
 * Indexed path renderer - draws each text entry of the record.
 */
public class PolyTextOutARenderer extends BaseRenderer
{
    @Override
    public void invokeSafely(MetaRecord p, MetafileContext context)
    {
        // Any other record type throws ClassCastException here.
        ExtTextOutA record = (ExtTextOutA) p;

        // The count is masked to an unsigned 32-bit value, so a stored -1 reads as 4294967295 and
        // the loop compares i against that long.
        for (int i = 0; i < (record.getCharCount() & 0xffffffffL); i++)
        {
            drawTextRecord(record.getGraphicsMode(), record.getBounds(), record.getExScale(),
                record.getEyScale(), record.getGlyphs()[i], context);

        }
    }
}
