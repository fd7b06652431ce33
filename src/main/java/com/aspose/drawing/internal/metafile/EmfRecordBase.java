/*
 * Abstract record base offering empty and wrapping constructors.
 */
package com.aspose.drawing.internal.metafile;

public abstract class EmfRecordBase extends MetaRecord
{
    public EmfRecordBase()
    {
    }

    protected EmfRecordBase(MetaRecord wrapped)
    {
        super(wrapped);
    }
}
