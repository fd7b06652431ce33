package com.aspose.drawing.internal.util2;

import com.aspose.drawing.Brush;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.convert.BrushConverter;

/**
 * Makes the drawing brush that paints as a model brush does.
 */
public final class BrushFactory {
    private BrushFactory() {
    }

    /**
     * The brush for the model brush: a solid, hatch, gradient or texture brush by its type.
     */
    public static Brush createBrush(Brush2 brush) {
        return BrushConverter.toBrush(com.aspose.drawing.internal.brushes.BrushFactory.createBrush(brush));
    }
}
