package com.aspose.drawing.internal.xmptypes;

import com.aspose.drawing.internal.basictypes.StringValue;

/**
 * Instance identifier value.
 */
public final class InstanceIdentifier extends StringValue
{
    /**
     * Creates a new instance of the value.
     * @param value Instance identifier.
     */
    public InstanceIdentifier(String value) { super(value);}
}
