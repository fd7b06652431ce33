package com.aspose.drawing.internal.emf2;

/**
 * The world transform translation record as the recorder fills it.
 */
public class TranslateTransformRecord extends TranslateRecord
{
    public TranslateTransformRecord()
    {
    }

    public TranslateTransformRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }
}
