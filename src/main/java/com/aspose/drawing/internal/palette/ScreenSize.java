/*
 * Returns the visible clip size of a Graphics made from a null window handle, converted to a Size,
 * and disposes that Graphics in a finally. If creating or querying it throws SecurityException,
 * the 1024 by 768 default is returned; other exceptions propagate.
 */
package com.aspose.drawing.internal.palette;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Size;
import com.aspose.drawing.internal.Exceptions.SecurityException;

public final class ScreenSize
{
    public static Size getScreenSize()
    {
        Size size = new Size(1024, 768);

        try
        {
            Graphics gfx = Graphics.fromHwnd(null);
            try
            {
                RectangleF clip = gfx.getVisibleClipBounds();
                size = clip.getSize().toSize();
            }
            finally
            {
                gfx.dispose();
            }
        }
        catch (SecurityException ex)
        {
            // fall back to the default size
        }

        return size;
    }
}
