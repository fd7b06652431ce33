/*
 * Paints a band around a region. The region is stretched about its bounding box by the record's
 * horizontal and vertical outline sizes. The original region is then cut out of the stretched
 * copy, and what remains is filled with the brush.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.records3.MixedPairRecord;
import com.aspose.drawing.internal.records3.Record;

/**
 * Draws the outline of a region with a given brush
 */
public class RegionOutlinePainter extends RasterOpPainter {

    @Override
    public void drawRecord(Record record, Graphics g, WmfDeviceContext dc) {
        MixedPairRecord rec = (MixedPairRecord) record;

        Brush brush = dc.getBrushAt(rec.getEnd());
        Region region = dc.getRegionAt(rec.getStart());

        if (brush != null && region != null) {
            RectangleF bounds = region.getBounds(g);

            // enlarge the region by the outline size, then cut out the original region
            PointF[] sh = new PointF[3];
            // The three points are the new upper-left, upper-right and lower-left corners of the
            // box, grown by getLevel on each side and by getKind above and below; e.g. bounds (10,
            // 20, 100, 50) with 2 and 3 give (8, 17), (112, 17) and (8, 73).
            sh[0] = new PointF(bounds.getLocation().getX() - rec.getLevel(),
                    bounds.getLocation().getY() - rec.getKind());
            sh[1] = new PointF(bounds.getLocation().getX() - rec.getLevel() + bounds.getWidth() +
                    rec.getLevel() * 2.0f, bounds.getLocation().getY() - rec.getKind());
            sh[2] = new PointF(bounds.getLocation().getX() - rec.getLevel(),
                    bounds.getLocation().getY() - rec.getKind() + bounds.getHeight() +
                            rec.getKind() * 2.0f);
            // The three-point matrix maps the old bounds onto that grown box, so in the example x
            // scales by 104 / 100 and y by 56 / 50.
            Matrix outerMatr = new Matrix(bounds, sh);

            // The transform runs on a copy because the untouched original is still needed as the
            // part to exclude.
            Region outlineRegion = region.deepClone();
            outlineRegion.transform(outerMatr);
            outlineRegion.exclude(region);

            g.fillRegion(brush, outlineRegion);
        }
    }
}
