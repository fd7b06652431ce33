/*
 * Abstract MetaRecord subtype whose two constructors forward straight to MetaRecord.
 */
package com.aspose.drawing.internal.metafile;

public abstract class BaseRecord extends MetaRecord
{
    public BaseRecord()
    {
    }

    protected BaseRecord(MetaRecord original)
    {
        super(original);
    }
}
