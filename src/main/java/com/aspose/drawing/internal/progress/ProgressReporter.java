package com.aspose.drawing.internal.progress;

import com.aspose.drawing.internal.buffers2.BufferHolder;
import com.aspose.drawing.internal.buffers2.BufferOps;

/**
 * Reports an operation's progress to the progress event of the object that runs it.
 */
public final class ProgressReporter {
    private ProgressReporter() {
    }

    /**
     * Adds the steps to the total that the holder's progress event counts to.
     */
    public static void reportProgress(BufferHolder holder, int steps) {
        BufferOps.advanceHolder(holder, steps);
    }

    /**
     * Tells the holder's progress event that the operation reached the stage.
     */
    public static void reportStage(BufferHolder holder, ProgressStage stage) {
        BufferOps.writeHolder(holder, stage);
    }
}
