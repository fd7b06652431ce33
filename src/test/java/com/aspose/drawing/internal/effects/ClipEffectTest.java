/*
 * Checks that drawing a ClipEffect intersects its stored rectangle with the clip already set on
 * the Graphics.
 */
package com.aspose.drawing.internal.effects;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.variants.Variant9;
import org.junit.jupiter.api.Test;

/**
 * A clip effect carrying one region operation applies it to the current clip.
 */
class ClipEffectTest {
    @Test
    void aRegionOperationIntersectsTheCurrentClip() {
        Bitmap bitmap = new Bitmap(20, 20);
        Graphics g = Graphics.fromImage(bitmap);
        g.setClip(new RectangleF(0, 0, 10, 10));

        ClipEffect effect = new ClipEffect();
        effect.setClipRegion(new Variant9(new RectangleFloat(5, 5, 10, 10)));
        effect.draw(null, bitmap, g);

        // The clip from 0,0 with size 10 by 10, cut by the rectangle at 5,5 with size 10 by 10,
        // leaves 5,5 to 10,10, which is a 5 by 5 rectangle at (5, 5).
        assertEquals(new RectangleF(5, 5, 5, 5), g.getClipBounds());
    }
}
