/*
 * Abstract record base that can only be built from an existing record.
 */
package com.aspose.drawing.internal.emf2;

public abstract class AbstractPropertyRecord extends EmfPlusRecord {

    protected AbstractPropertyRecord(EmfPlusRecord emfRecord)
    {
        super(emfRecord);
    }

}
