/*
 * Holds a mutable integer level and double ratio; the copy constructor takes both values from
 * another instance.
 */
package com.aspose.drawing.internal.fontio;

/**
 * Represents metrics.
 */
public class Metrics {
    private int level;

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int value) {
        level = value;
    }

    private double ratio;

    public final double getRatio() {
        return ratio;
    }

    public final void setRatio(double value) {
        ratio = value;
    }

    public Metrics() {
        ;
    }

    /**
     * The other instance must be non-null; both fields are copied through the setters.
     */
    public Metrics(Metrics other) {
        setLevel(other.getLevel());
        setRatio(other.getRatio());
    }
}
