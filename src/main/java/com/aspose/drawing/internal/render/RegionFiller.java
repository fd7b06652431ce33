/*
 * Fills a region from the device context's object table with a brush from the same table, both
 * chosen by the record's two indices.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Region;
import com.aspose.drawing.TextureBrush;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.IntPairRecordV;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.arrays4.TypeHelper;

/**
 * Fills the interior of a region with a given brush
 */
public class RegionFiller extends RasterOpPainter {

    @Override
    public void drawRecord(Record record, Graphics g, WmfDeviceContext dc) {
        IntPairRecordV rec = (IntPairRecordV) record;

        // Both indices are read as unsigned 16-bit values; if either reaches past the object
        // table, the record is ignored.
        if ((rec.getSecond() & 0xFFFF) >= dc.getObjectTable().length ||
                (rec.getFirst() & 0xFFFF) >= dc.getObjectTable().length) {
            return;
        }

        Brush brush = dc.getBrushAt(rec.getSecond());
        Region region = dc.getRegionAt(rec.getFirst());

        // A missing brush or region at a valid index also draws nothing.
        if (brush != null && region != null) {
            if (TypeHelper.isInstance(brush, TextureBrush.class)) {
                TextureBrush tbrush = TypeHelper.cast(brush, TextureBrush.class);

                // cancel the graphics transform for the texture
                Matrix m = g.getTransform().deepClone();
                // Inverting a deep clone leaves the Graphics transform itself unchanged for the
                // fill that follows.
                m.invert();

                tbrush.setTransform(m);

                g.fillRegion(tbrush, region);
            } else {
                g.fillRegion(brush, region);
            }
        }
    }
}
