/*
 * Merges the context's pending path into the metafile clip region, as directed by the record's
 * region mode. The path becomes a region through the world transform multiplied by the combined
 * transform. The result is then combined with the meta region held in the context. When no path is
 * pending, the record changes nothing.
 */
package com.aspose.drawing.internal.clipops;

import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.palette.GraphicsHelper;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.RegionModeRecord;

public class ClipPathCombine extends com.aspose.drawing.internal.operators2.DelegatingPainter
{
    public ClipPathCombine()
    {
    }

    @Override
    protected void invokeSafely(MetaRecord r, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        RegionModeRecord region = (RegionModeRecord)r;

        if (context.getPendingPath() != null)
        {
            Matrix transform = context.getWorldTransform();
            transform.multiply(context.getCombinedTransform());
            Region regionRegion = GraphicsHelper.toTransformedRegion(context.getPendingPath(), transform);

            // Mode 1 stores a newly built intersection. Modes 2 to 4 change the existing meta
            // region in place. Mode 5 replaces it with the path region. Any other mode leaves it
            // as it is.
            switch ((int)region.getRegionMode())
            {
                case 1:
                    context.setMetaRegion(GraphicsHelper.intersectRegions(context.getMetaRegion(), regionRegion));
                    break;
                case 2:
                    context.getMetaRegion().union(regionRegion);
                    break;
                case 3:
                    context.getMetaRegion().xor(regionRegion);
                    break;
                case 4:
                    context.getMetaRegion().exclude(regionRegion);
                    break;
                case 5:
                    context.setMetaRegion(regionRegion);
                    break;
            }
        }
    }
}
