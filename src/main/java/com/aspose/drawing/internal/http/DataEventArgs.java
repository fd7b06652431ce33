/*
 * Event arguments carrying a byte array with the exception, cancelled flag and async state kept by
 * AsyncOperationResult; the array is stored and returned without copying.
 */
package com.aspose.drawing.internal.http;

import com.aspose.drawing.internal.componentmodel.AsyncOperationResult;

public class DataEventArgs extends AsyncOperationResult
{
    private byte[] data;

    DataEventArgs(byte[] data, Exception exception, boolean cancelled, Object asyncState)
    {
        super(exception, cancelled, asyncState);

        this.data = data;
    }

    public byte[] getData()
    {
        return this.data;
    }
}
