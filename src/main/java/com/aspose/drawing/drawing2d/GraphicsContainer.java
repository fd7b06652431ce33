package com.aspose.drawing.drawing2d;

/**
 * Represents the internal data of a graphics container.
 */
public final class GraphicsContainer {
    /**
     * Creates a new instance of the {@link GraphicsContainer} class with the
     * specified handle.
     * 
     * @param handle
     *            The handle of the graphics container.
     */
    public static GraphicsContainer create(int handle) {
        // This is the public factory, because the constructor itself is package-private.
        return new GraphicsContainer(handle);
    }

    GraphicsContainer(int graphicsContainer) {
        value = graphicsContainer;
    }

    /**
     * Gets the handle of this graphics container.
     */
    public int getValue() {
        return value;
    }

    /**
     * The field is final, so a container's handle never changes after creation.
     */
    private final int value;
}
