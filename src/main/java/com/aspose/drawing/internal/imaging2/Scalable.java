package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.system.SerializableAttribute;

/**
 * The base of the fills that the image canvas paints with: each carries a scale, written last
 * when a fill is serialized, and makes its own copy. Fills are disposable: an operation that owns
 * an image releases it in onDisposed.
 */
@SerializableAttribute
public abstract class Scalable extends DisposableBase
{
    private float scale = 1;

    public float getScale()
    {
        return scale;
    }

    public void setScale(float value)
    {
        scale = value;
    }

    /**
     * Returns a copy of this fill.
     */
    public abstract Scalable copy();
}
