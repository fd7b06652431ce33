package com.aspose.drawing.internal.guid;

import com.aspose.drawing.internal.uri.GuidFormatter;

/**
 * A GUID (see {@link GuidFormatter}); a new one is all zeros.
 */
public class GuidValue extends GuidFormatter
{
    public GuidValue()
    {
        super();
    }
}
