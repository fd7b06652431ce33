/*
 * TransformedRecord subtype with no fields of its own; its constructor only forwards original.
 */
package com.aspose.drawing.internal.metafile;

public class EmptyRecord2 extends TransformedRecord
{
    public EmptyRecord2(MetaRecord original)
    {
        super(original);
    }
}
