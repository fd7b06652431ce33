/*
 * setRect and setMode write the inherited clip rectangle and flags value that the parent class's
 * getRect and getCombineMode return.
 */
package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.FloatRectangle;

/**
 * The clip rectangle record as the recorder fills it.
 */
public class SetClipRectFRecord extends SetClipRectRecord
{
    public SetClipRectFRecord()
    {
    }

    public SetClipRectFRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final void setRect(FloatRectangle value)
    {
        setClipRect(value);
    }

    public final void setMode(byte value)
    {
        // The mode shares its storage with getCombineMode.
        setFlagsValue(value);
    }
}
