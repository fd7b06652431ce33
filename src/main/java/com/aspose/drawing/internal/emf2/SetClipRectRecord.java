/*
 * getRect and getCombineMode expose the inherited clip rectangle and flags value under the names
 * that its readers use.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.FloatRectangle;

/**
 * The clip rectangle record as its players read it.
 */
public class SetClipRectRecord extends ClipRectRecord
{
    public SetClipRectRecord()
    {
    }

    public SetClipRectRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final FloatRectangle getRect()
    {
        return getClipRect();
    }

    public final byte getCombineMode()
    {
        return getFlagsValue();
    }
}
