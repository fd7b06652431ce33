/*
 * Abstract record base that only passes a wrapped MetaRecord upward.
 */
package com.aspose.drawing.internal.metafile;

public abstract class AbstractRecord extends MetaRecord
{
    protected AbstractRecord(MetaRecord wrapped)
    {
        super(wrapped);
    }
}
