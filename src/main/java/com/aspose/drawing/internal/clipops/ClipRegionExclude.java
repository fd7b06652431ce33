/*
 * Removes a record's bounding rectangle from the metafile clip region. The rectangle is first
 * mapped through the world transform multiplied by the combined transform.
 */
package com.aspose.drawing.internal.clipops;

import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.metafile.BoundsRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;

public class ClipRegionExclude extends com.aspose.drawing.internal.operators2.DelegatingPainter
{
    public ClipRegionExclude()
    {
    }

    @Override
    protected void invokeSafely(MetaRecord record, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        BoundsRecord outRecord = (BoundsRecord)record;

        Region r = new Region(outRecord.getBounds().toRectangle());

        Matrix transform = context.getWorldTransform();
        transform.multiply(context.getCombinedTransform());
        r.transform(transform);

        // Exclude works in place on the region the context already holds, so no new region has to
        // be stored back.
        context.getMetaRegion().exclude(r);
    }
}
