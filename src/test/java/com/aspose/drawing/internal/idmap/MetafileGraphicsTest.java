/*
 * Checks MetafileGraphics against a Context of 100 by 100 pixels. The first test drives one
 * graphics object through clip, translate and reset calls in a fixed order. The second makes a
 * single beginContainer call and then reads back the records the Context collected.
 */
package com.aspose.drawing.internal.idmap;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.GraphicsUnit;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.emf2.ArrayOperand;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.metafile.EmfPlusRecordsComment;
import org.junit.jupiter.api.Test;

/**
 * Resetting the transform leaves the clip alone, and resetting the clip leaves the transform; a
 * container records its destination and source rectangles as such.
 */
class MetafileGraphicsTest {
    @Test
    void resetTransformResetsOnlyTheTransformAndResetClipOnlyTheClip() {
        MetafileGraphics g = new MetafileGraphics(new Context(100, 100));
        g.setClipRectF(new RectangleF(10, 10, 20, 20));
        // Both clip and translation are set before either reset, so each reset can be seen to
        // leave the other state in place.
        g.translateTransform(5, 5);

        g.resetTransform();
        assertTrue(g.getTransform().isIdentity());
        assertEquals(new RectangleF(10, 10, 20, 20), g.getClipBounds());

        g.translateTransform(5, 5);
        g.resetClip();
        // The matrix elements run m11, m12, m21, m22, dx, dy, so index 4 is the x offset of 5,
        // which must survive resetClip.
        assertEquals(5f, g.getTransform().getElements()[4]);
    }

    @Test
    void beginContainerRecordsTheDestinationAsTheDestination() {
        Context context = new Context(100, 100);
        new MetafileGraphics(context).beginContainer(new Rectangle(1, 2, 3, 4),
            new Rectangle(5, 6, 7, 8), GraphicsUnit.Pixel);
        // The comment record at index 2 holds the EMF+ records, and the last of them is the one
        // beginContainer appended.
        EmfPlusRecord[] records =
            ((EmfPlusRecordsComment) context.getRecords().get_Item(2)).getRecords();
        ArrayOperand record = (ArrayOperand) records[records.length - 1];
        // The destination and source rectangles are distinct, so a swap between them fails here.
        assertEquals(new RectangleF(1, 2, 3, 4), record.getDestRect().getBounds());
        assertEquals(new RectangleF(5, 6, 7, 8), record.getSrcRect().getBounds());
    }
}
