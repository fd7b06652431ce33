/*
 * Renders one ImageElement twice onto the same PageSize and checks that each call appends its own
 * Slide, placed at the render position plus the margins.
 */
package com.aspose.drawing.internal.layout3;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.pathmodel.Slide;
import org.junit.jupiter.api.Test;

/**
 * Slides drawn for an image element of the layout model.
 */
class ImageElementTest
{
    @Test
    void eachRenderPlacesTheImageAtTheElementsNewLocationPlusItsMargins()
    {
        ImageElement element = new ImageElement(new Bitmap(2, 2), new Margin(3, 4, 0, 0));
        PageSize page = new PageSize(100, 100);
        element.render(page, 10, 20);
        element.render(page, 50, 60);

        // x takes the margin's second value and y its first: 10 + 4 = 14 and 20 + 3 = 23.
        assertEquals(new PointF(14, 23), ((Slide) page.getChild(0)).getLocation());
        assertEquals(new PointF(54, 63), ((Slide) page.getChild(1)).getLocation());
    }
}
