package com.aspose.drawing.internal.xmptypes;

import com.aspose.drawing.internal.basictypes.StringValue;

/**
 * Document identifier value.
 */
public final class DocumentIdentifier extends StringValue
{
    /**
     * Creates a new instance of the value.
     * @param value Document identifier.
     */
    public DocumentIdentifier(String value) { super(value);}
}
