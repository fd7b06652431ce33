/*
 * Abstract base for brush wrappers: each subclass exposes its underlying Brush, makes a deep copy
 * of itself and releases its resources.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.Brush;
import com.aspose.drawing.internal.uri.DeepCloneable;
import com.aspose.drawing.internal.uri.Disposable;

public abstract class BrushWrapper implements DeepCloneable, Disposable
{
    public abstract Brush getBrush();

    @Override
    public abstract Object deepClone();

    @Override
    public abstract void dispose();
}
