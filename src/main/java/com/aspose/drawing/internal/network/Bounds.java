/*
 * Abstract pair of integer limits, read through getMinimum and getMaximum.
 */
package com.aspose.drawing.internal.network;

public abstract class Bounds {
    protected Bounds() {
    }

    public abstract int getMinimum();

    public abstract int getMaximum();
}
