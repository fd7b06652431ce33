package com.aspose.drawing.internal.emf2;

/**
 * The world transform translation record as its players read it.
 */
public class TranslateRecord extends PostMultipliedMatrixRecord
{
    public TranslateRecord()
    {
    }

    public TranslateRecord(EmfPlusRecord emfRecord)
    {
    	super(emfRecord);
    }
}
