/*
 * Holds an optional EXIF IFD offset in a list that the shown code keeps at zero or one element,
 * where an empty list means no pointer is set. getPointer throws TiffInvalidStateException while
 * the list is empty.
 */
package com.aspose.drawing.internal.tiff;

import com.aspose.drawing.internal.collections.LongList;
import com.aspose.drawing.internal.operations.TiffInvalidStateException;

public class ExifIfdPointer
{
    private final LongList pointerList = new LongList();

    public ExifIfdPointer()
    {
    }

    public ExifIfdPointer(long pointer)
    {
        pointerList.add(pointer);
    }

    public boolean hasPointer()
    {
        return pointerList.size() > 0;
    }

    public long getPointer()
    {
        if (!hasPointer())
        {
            throw new TiffInvalidStateException("There is no pointer to EXIF IFD.");
        }

        return pointerList.get(0);
    }

    public void setPointer(long value)
    {
        // The first assignment appends and later ones overwrite index 0, so the list never grows
        // past one element.
        if (!hasPointer())
        {
            pointerList.add(value);
        }
        else
        {
            pointerList.set(0, value);
        }
    }

}
