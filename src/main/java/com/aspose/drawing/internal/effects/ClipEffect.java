/*
 * Changes the clip of the Graphics that an effect draws through, rather than drawing pixels
 * itself.
 */
package com.aspose.drawing.internal.effects;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.convert.RegionConverter;
import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.Region2;

public class ClipEffect extends GraphicsStateEffect
{
    private SerializableItem clipRegion;

    private Region2 clipPath;

    public final SerializableItem getClipRegion()
    {
        return clipRegion;
    }

    public final void setClipRegion(SerializableItem value)
    {
        clipRegion = value;
    }

    public final Region2 getClipPath()
    {
        return clipPath;
    }

    public final void setClipPath(Region2 value)
    {
        clipPath = value;
    }

    @Override
    protected void draw(RasterImage raster, Bitmap bmp, Graphics g)
    {
        // A clip region takes precedence over a clip path when both are set, and it is combined
        // with the current clip by RegionConverter.applyRegionOp instead of replacing it.
        if (getClipRegion() != null)
        {
            g.setClip(RegionConverter.applyRegionOp(getClipRegion(), g.getClip()));
        }
        else if (getClipPath() != null)
        {
            // The region returned by getClip is disposed before being replaced, either by the
            // converted path with 0 as the second setClip argument or, when neither field is set,
            // by resetClip.
            g.getClip().dispose();
            g.setClip(RegionConverter.toRegion(getClipPath()), 0);
        }
        else
        {
            g.getClip().dispose();
            g.resetClip();
        }
    }
}
