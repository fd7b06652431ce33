/*
 * Record type that only forwards a wrapped MetaRecord to its base.
 */
package com.aspose.drawing.internal.metafile;

public class RootRecord extends MetaRecord
{
    public RootRecord(MetaRecord wrapped)
    {
        super(wrapped);
    }
}
