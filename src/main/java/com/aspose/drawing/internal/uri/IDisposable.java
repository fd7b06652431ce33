package com.aspose.drawing.internal.uri;

/**
 * An object that holds resources to release when it is no longer used.
 */
public interface IDisposable
{
    /**
     * Releases the resources that the object holds.
     */
    void dispose();
}
