/*
 * Base type whose execute method is empty, so it does nothing unless overridden.
 */
package com.aspose.drawing.internal.contracts;

public class Operation {

    public void execute() {

    }

}
