/*
 * Base payload type whose byteSize always throws WmfDataException, so any subclass that needs a
 * size must override it.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.wmf.errors.WmfDataException;

public class UnsupportedData extends GraphicsData
{
    @Override
    public int byteSize()
    {
        throw new WmfDataException("Should be overrided in inheritors");
    }
}
