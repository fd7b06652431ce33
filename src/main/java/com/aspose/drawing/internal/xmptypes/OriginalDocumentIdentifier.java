package com.aspose.drawing.internal.xmptypes;

import com.aspose.drawing.internal.basictypes.StringValue;

/**
 * Original document identifier value.
 */
public final class OriginalDocumentIdentifier extends StringValue
{
    /**
     * Creates a new instance of the value.
     * @param value Original document identifier.
     */
    public OriginalDocumentIdentifier(String value) { super(value);}
}
