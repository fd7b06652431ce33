package com.aspose.drawing.internal.matrices;

/**
 * One channel of an image as a width x height plane of samples, 16 bits wide (0 to 65535) when
 * unpacked from 64-bit pixels, 8 bits wide from 32-bit ones.
 */
public final class ChannelMatrix
{
    private final int width;
    private final int height;
    private final int[] values;

    public ChannelMatrix(int width, int height)
    {
        this.width = width;
        this.height = height;
        this.values = new int[width * height];
    }

    public int getWidth()
    {
        return width;
    }

    public int getHeight()
    {
        return height;
    }

    public int get(int x, int y)
    {
        return values[y * width + x];
    }

    public void set(int x, int y, int value)
    {
        values[y * width + x] = value;
    }
}
