package com.aspose.drawing.system;

/**
 * The method called when an asynchronous operation completes.
 */
public abstract class AsyncCallback extends MulticastDelegate {
    /**
     * @param ar the state of the completed operation
     */
    public abstract void invoke(IAsyncResult ar);
}
