package com.aspose.drawing.internal.idmap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.emf.Context;
import org.junit.jupiter.api.Test;

/**
 * Resetting the transform leaves the clip alone, and resetting the clip leaves the transform.
 */
class MetafileGraphicsTest {
    @Test
    void resetTransformResetsOnlyTheTransformAndResetClipOnlyTheClip() {
        MetafileGraphics g = new MetafileGraphics(new Context(100, 100));
        g.setClipRectF(new RectangleF(10, 10, 20, 20));
        g.translateTransform(5, 5);

        g.resetTransform();
        assertTrue(g.getTransform().isIdentity());
        assertEquals(new RectangleF(10, 10, 20, 20), g.getClipBounds());

        g.translateTransform(5, 5);
        g.resetClip();
        assertEquals(5f, g.getTransform().getElements()[4]);
    }
}
