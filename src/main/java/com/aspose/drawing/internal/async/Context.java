package com.aspose.drawing.internal.async;

import com.aspose.drawing.internal.progress.ProgressStage;

/**
 * Passed to AsyncOperation.compute and Handler.handle as the synchronization context.
 */
public interface Context {
    /**
    Gets a value indicating whether is ready.

    @return the is ready value.*/
    boolean isReady();


    /**
    Gets the Transform.

    @return the Transform value.*/
    ProgressStage getTransform();

    /**
    Sets the Transform.

    @param value The Transform value.*/
    void setTransform(ProgressStage value);

    /**
    Sets the Flags.

    @param value The Flags value.*/
    void setFlags(int value);
}
