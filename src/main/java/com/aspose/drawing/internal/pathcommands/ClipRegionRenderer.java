/*
 * Fills a record's clip region with the context's current brush. The fill is skipped when the
 * subclass's isRegionClipped returns true for the context region narrowed to the record's bounds.
 * canPaint always returns true.
 */
package com.aspose.drawing.internal.pathcommands;

import com.aspose.drawing.Brush;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.ClipRegionRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.NodePainter;

public abstract class ClipRegionRenderer extends NodePainter {

    protected abstract boolean isRegionClipped(Region region, MetafileContext context);
    protected abstract void fillClippedRegion(Brush brush, Region region, MetafileContext context);

    @Override
    public void invokeSafely(MetaRecord metaRecord, MetafileContext context) {
        ClipRegionRecord clipRegionRecord = (ClipRegionRecord) metaRecord;
        Rectangle rectangle = clipRegionRecord.getBounds().toRectangle();
        // The context region is deep-cloned so that intersecting it with the bounds leaves the
        // context's own region unchanged.
        Region region = context.getMetaRegion().deepClone();
        region.intersect(rectangle);

        if (isRegionClipped(region, context))
            return;

        Brush brush = context.getBrush();
        if (brush != null) {
            // The skip test uses the narrowed region, but the fill uses the record's own clip
            // region.
            fillClippedRegion(brush, clipRegionRecord.getClipRegion().toRegion(), context);
        }
    }

    @Override
    public boolean canPaint(MetaRecord metaRecord, MetafileContext context) {
        return true;
    }
}
