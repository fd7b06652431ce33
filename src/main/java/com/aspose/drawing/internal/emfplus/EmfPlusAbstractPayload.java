/*
 * Base payload type whose byteSize always throws a WmfDataException, so each subclass must supply
 * its own size.
 */
package com.aspose.drawing.internal.emfplus;

/**
 * Base class for parsed structure
 */
public class EmfPlusAbstractPayload extends GraphicsData {
    @Override
    public int byteSize() {
        throw new com.aspose.drawing.internal.wmf.errors.WmfDataException("Should be overrided in inheritors");
    }
}
