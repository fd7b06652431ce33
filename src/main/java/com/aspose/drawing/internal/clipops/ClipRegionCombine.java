/*
 * Combines a region stored in a set-region record with the metafile clip region, according to the
 * record's region mode. The stored data is converted to a Region and mapped through the world
 * transform only. It is then intersected, united, xored, excluded or substituted. A record without
 * data matters only in mode 5.
 */
package com.aspose.drawing.internal.clipops;

import com.aspose.drawing.Region;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.SetRegionRecord;

public class ClipRegionCombine extends com.aspose.drawing.internal.operators2.DelegatingPainter
{
    public ClipRegionCombine()
    {
    }

    @Override
    protected void invokeSafely(MetaRecord record, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        SetRegionRecord regionRec = (SetRegionRecord)record;

        if (regionRec.getData() != null)
        {
            Region metaRegion;
            metaRegion = regionRec.getData().toRegion();
            metaRegion.transform(context.getWorldTransform());

            // Modes 1 to 4 change the current meta region in place, and mode 5 makes the record's
            // region the new meta region. Other values are ignored.
            switch ((int)regionRec.getRegionMode())
            {
                case 1:
                    context.getMetaRegion().intersect(metaRegion);
                    break;
                case 2:
                    context.getMetaRegion().union(metaRegion);
                    break;
                case 3:
                    context.getMetaRegion().xor(metaRegion);
                    break;
                case 4:
                    context.getMetaRegion().exclude(metaRegion);
                    break;
                case 5:
                    context.setMetaRegion(metaRegion);
            }
        }
        else if (regionRec.getRegionMode() == 5)
            context.setMetaRegion(new Region());
    }
}
