/*
 * Holds a RegionRenderer with a width and a height as plain mutable properties; each getter
 * returns what its setter last stored, and nothing here checks or uses the values.
 */
package com.aspose.drawing.internal;

import com.aspose.drawing.internal.imaging2.RegionRenderer;

public class RollbackDataLoaderPoint
{
    private RegionRenderer dataLoader;
    private int width;
    private int height;

    public final RegionRenderer getDataLoader()
    {
        return dataLoader;
    }

    public final void setDataLoader(RegionRenderer value)
    {
        dataLoader = value;
    }

    public final int getWidth()
    {
        return width;
    }

    public final void setWidth(int value)
    {
        width = value;
    }

    public final int getHeight()
    {
        return height;
    }

    public final void setHeight(int value)
    {
        height = value;
    }
}
