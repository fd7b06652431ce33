package com.aspose.drawing.internal.xmplists;

import com.aspose.drawing.internal.xmp.XmpArray;

/**
 * The values given to one XMP property more than once, written as an unordered array.
 */
public class XmpValueList extends XmpArray
{
    public void add(Object value)
    {
        addItem(value);
    }
}
