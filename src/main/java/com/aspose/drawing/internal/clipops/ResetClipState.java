/*
 * Folds the accumulated metafile clip region into the context's clip region, then starts a new,
 * empty meta region and an identity base transform.
 */
package com.aspose.drawing.internal.clipops;

import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.metafile.EmptyState;
import com.aspose.drawing.internal.metafile.MetaRecord;

public class ResetClipState extends com.aspose.drawing.internal.operators2.DelegatingPainter
{
    public ResetClipState()
    {
    }

    @Override
    protected void invokeSafely(MetaRecord r, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        EmptyState clipAction = (EmptyState)r;
        // The first fold stores a clone of the meta region. Later folds intersect into the
        // existing clip, so the clip can only narrow across repeated records.
        if (context.getClipRegion() == null)
        {
            context.setClipRegion(context.getMetaRegion().deepClone());
        }
        else
        {
            context.getClipRegion().intersect(context.getMetaRegion());
        }
        // Resetting both values makes the next clip records build from scratch rather than on top
        // of the region just folded in.
        context.setMetaRegion(new Region());
        context.setBaseTransform(new Matrix());
    }
}
