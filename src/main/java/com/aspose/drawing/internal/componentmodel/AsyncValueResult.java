package com.aspose.drawing.internal.componentmodel;

public class AsyncValueResult extends AsyncOperationResult {
    private Object value;

    public AsyncValueResult(Object value, Exception exception, boolean cancelled) {
        // The async state is passed as null, so getAsyncState on this type always returns null.
        super(exception, cancelled, null);
        this.value = value;
    }

    /// <summary>
    /// Gets result of the operation
    /// </summary>
    public Object getValue() {
        // throws if the operation failed or was cancelled
        this.throwIfFailed();

        return value;
    }

    /// <summary>
    /// Gets the state related to the operation
    /// </summary>
    @Override
    public Object getAsyncState() {
        return super.getAsyncState();
    }
}
