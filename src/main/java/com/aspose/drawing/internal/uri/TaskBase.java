package com.aspose.drawing.internal.uri;

/**
 * Base of the library's delegates: a callable object that can also be run asynchronously, leaving
 * its result behind for the end of the call to read.
 */
public abstract class TaskBase extends Sender {
    /** The result of the last asynchronous run, read back by the end of the call. */
    private Object result;

    /**
     * @return the delegates that a call runs, in order
     */
    public abstract TaskBase[] getInvocationList();

    /**
     * @param d the delegate to append
     * @return a delegate that runs this one, then d
     */
    protected abstract TaskBase combineImpl(TaskBase d);

    /**
     * @param value the delegate to take out
     * @return a delegate that runs this one without value
     */
    protected abstract TaskBase removeImpl(TaskBase value);

    /**
     * Stores the result of an asynchronous run.
     *
     * @param value the result
     */
    public void pushResult(Object value) {
        synchronized (this) {
            result = value;
        }
    }

    /**
     * @return the result stored by the last asynchronous run
     */
    public Object peekResult() {
        synchronized (this) {
            return result;
        }
    }

    /** The out and ref arguments of the last asynchronous run, read back by the end of the call. */
    private Object[] outRefParams;

    /**
     * Stores the out and ref arguments of an asynchronous run.
     *
     * @param params the arguments, in declaration order
     */
    public void pushOutRefParams(Object[] params) {
        synchronized (this) {
            outRefParams = params;
        }
    }

    /**
     * @param index the position of the argument among those stored by pushOutRefParams
     * @return the stored out or ref argument
     */
    @SuppressWarnings("unchecked")
    public <T> T peekOutRefParam(int index) {
        synchronized (this) {
            return (T) outRefParams[index];
        }
    }
}
