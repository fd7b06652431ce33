package com.aspose.drawing.internal.planes;

/**
 * A width by height grid of bytes, one image channel, stored row by row.
 */
public class BytePlane {
    private final int width;
    private final int height;
    private final byte[] data;

    public BytePlane(int width, int height) {
        this.width = width;
        this.height = height;
        this.data = new byte[width * height];
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * The byte in column x of row y.
     */
    public byte get(int x, int y) {
        return data[y * width + x];
    }

    public void set(int x, int y, byte value) {
        data[y * width + x] = value;
    }
}
