package com.aspose.drawing.internal.componentmodel;

/**
 * The initial state is fixed at construction. The result stays null until setResult is called.
 */
public class ResultHolder extends OperationEventArgs {
    private Object initialState;
    private Object result;

    public ResultHolder(Object initialState) {
        this.initialState = initialState;
    }

    /// <summary>
    /// Gets operation initial state
    /// </summary>
    /**
     * <p>
     * Gets operation initial state
     * </p>
     * 
     * @return Initial state object.
     */
    public Object getInitialState() {
        return initialState;
    }

    /// <summary>
    /// Gets operation result
    /// </summary>
    /**
     * <p>
     * Gets operation result
     * </p>
     * 
     * @return Result object
     */
    public Object getResult() {
        return result;
    }

    /// <summary>
    /// Sets operation result
    /// </summary>
    /**
     * <p>
     * Sets operation result
     * </p>
     * 
     */
    public void setResult(Object value) {
        result = value;
    }
}
