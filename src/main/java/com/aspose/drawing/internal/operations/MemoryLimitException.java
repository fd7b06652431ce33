package com.aspose.drawing.internal.operations;

/**
 * Tells that an operation needs more memory than it may take; the rate says by how much the
 * work must shrink to fit.
 */
public class MemoryLimitException extends com.aspose.drawing.internal.errors.ImageException {
    private final double rate;

    /**
     * @param message the text that describes the error
     * @param rate how many times the work exceeds the memory it may take
     */
    public MemoryLimitException(String message, double rate) {
        super(message);
        this.rate = rate;
    }

    public double getRate() {
        return rate;
    }
}
