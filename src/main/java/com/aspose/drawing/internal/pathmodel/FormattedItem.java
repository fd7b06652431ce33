package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.internal.geometry2.Matrix2;

/**
 * A shape or text run that carries its own transform and clip: renderers apply the transform
 * and clip to the clip shape around drawing it. Either may be null.
 */
public interface FormattedItem
{
    Matrix2 getMatrix();

    StyledPath getCharFormat();
}
