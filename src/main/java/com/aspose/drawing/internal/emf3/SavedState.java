package com.aspose.drawing.internal.emf3;

import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.GraphicsContainer;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;

public final class SavedState
{
    // Fields (Drawing transform/clip state)
    private Matrix transform = new Matrix();
    private Matrix worldTransform = new Matrix();
    private Region clip = new Region();

    // Fields (Metadata)
    private GraphicsContainer container;
    private GraphicsState graphicsState;
    private int unit;
    private float pageScale;

    /**
     * Gets the transformation matrix for restoring state.
     */
    public Matrix getTransform()
    {
        return transform;
    }

    public void setTransform(Matrix value)
    {
        transform = value;
    }

    /**
     * Gets the clipping region for restoring state.
     */
    public Region getClip()
    {
        return clip;
    }

    public void setClip(Region value)
    {
        clip = value;
    }

    /**
     * Gets the graphics container for this saved state.
     */
    public GraphicsContainer getContainer()
    {
        return container;
    }

    public void setContainer(GraphicsContainer value)
    {
        container = value;
    }

    /**
     * Gets the graphics state to restore.
     */
    public GraphicsState getGraphicsState()
    {
        return graphicsState;
    }

    public void setGraphicsState(GraphicsState value)
    {
        graphicsState = value;
    }

    /**
     * Gets the world coordinate system transformation matrix.
     */
    public Matrix getWorldTransform()
    {
        return worldTransform;
    }

    public void setWorldTransform(Matrix value)
    {
        worldTransform = value;
    }

    /**
     * Gets the unit of measurement for graphics operations (e.g., pixel, inch, millimeter).
     */
    public int getUnit()
    {
        return unit;
    }

    public void setUnit(int value)
    {
        unit = value;
    }

    /**
     * Gets the page scale factor applied to graphics coordinates.
     */
    public float getPageScale()
    {
        return pageScale;
    }

    public void setPageScale(float value)
    {
        pageScale = value;
    }

}
