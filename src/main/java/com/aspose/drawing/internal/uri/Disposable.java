package com.aspose.drawing.internal.uri;

/**
 * An object that holds resources to release when it is no longer used. It is the same contract as
 * {@link IDisposable}, so a check for either type finds it.
 */
public interface Disposable extends IDisposable
{
    /**
     * Releases the resources that the object holds.
     */
    @Override
    void dispose();
}
