/*
 * Narrows the metafile clip region to the rectangle carried by a clip record, mapped through the
 * world and combined transforms.
 */
package com.aspose.drawing.internal.clipops;

import com.aspose.drawing.Rectangle;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.ClipRegionRecord2;

public class ClipRectIntersect extends com.aspose.drawing.internal.operators2.DelegatingPainter
{
    @Override
    protected void invokeSafely(MetaRecord r, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        ClipRegionRecord2 clip = (ClipRegionRecord2)r;
        // The clip is reduced to an integer Rectangle, and this untransformed value is what
        // becomes the meta bounds below.
        Rectangle newRect = clip.getClip().toRectangle();

        Region newClip = new Region(newRect);

        Matrix transform = context.getWorldTransform();
        transform.multiply(context.getCombinedTransform());
        newClip.transform(transform);

        context.setMetaBounds(newRect);
        // The intersection is done in place, so this record can only shrink the meta region.
        context.getMetaRegion().intersect(newClip);
    }
}
