package com.aspose.drawing.internal.imaging2;

/**
 * Describes objects that accept sequence of bytes.
 */
public interface ByteSink
{

    /**
     * Writes a sequence of bytes to this instance.
     *
     * @param buffer Array of bytes.
     * @param length Number of bytes to write.
     */
    void write( byte[] buffer, int length );

}
