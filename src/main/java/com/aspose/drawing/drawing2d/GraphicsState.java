package com.aspose.drawing.drawing2d;

import com.aspose.drawing.Region;

/**
 * Represents the state of a {@link com.aspose.drawing.Graphics} object: the clip and the world
 * transform that a save captures and a restore brings back.
 */
public final class GraphicsState {
    private Region clip;
    private Matrix transform;

    /**
     * Initializes a new, empty {@link GraphicsState}; the surface that saves it fills it.
     */
    public GraphicsState() {
    }

    /**
     * Gets the clip region held by this state, or null when none was saved.
     */
    public Region getClip() {
        return clip;
    }

    /**
     * Sets the clip region held by this state.
     */
    public void setClip(Region value) {
        clip = value;
    }

    /**
     * Gets the world transform held by this state, or null when none was saved.
     */
    public Matrix getTransform() {
        return transform;
    }

    /**
     * Sets the world transform held by this state.
     */
    public void setTransform(Matrix value) {
        transform = value;
    }
}
