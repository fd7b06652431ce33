/*
 * Record type that only forwards a wrapped MetaRecord to its base.
 */
package com.aspose.drawing.internal.metafile;

public class ObjectRecord extends MetaRecord
{
    public ObjectRecord(MetaRecord wrapped)
    {
        super(wrapped);
    }
}
