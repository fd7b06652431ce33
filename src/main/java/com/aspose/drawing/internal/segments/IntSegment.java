package com.aspose.drawing.internal.segments;

/**
 * A run of ints inside a backing array, as a chunked reader hands them out.
 */
public abstract class IntSegment {

    /**
     * @return the number of ints in the run
     */
    public abstract int getLength();

    /**
     * @return the backing array itself, not a copy; the run starts at {@link #getOffset()}
     */
    public abstract int[] getData();

    /**
     * @return the index of the run's first int in {@link #getData()}
     */
    public abstract int getOffset();
}
