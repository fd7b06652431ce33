package com.aspose.drawing.internal.emf2;

/**
 * The smoothing mode record as its players read it.
 */
public class AntiAliasModeRecord extends SmoothingModeRecord
{
    public AntiAliasModeRecord()
    {
    }

    public AntiAliasModeRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }

    public final boolean isAntiAliased()
    {
        return isAntiAlias();
    }
}
