/*
 * Writes two floats into a float flat array starting at index 1 and reads them back into a plain
 * array, leaving index 0 at zero.
 */
package com.aspose.drawing.internal.buffers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.aspose.drawing.internal.flatarray.FloatFlatArray;
import org.junit.jupiter.api.Test;

/**
 * Copies between float buffers and float arrays.
 */
class FloatBufferTest
{
    @Test
    void copiesFloatsToAndFromAnArrayAtTheGivenOffsets()
    {
        float[] stored = new float[3];
        // The arguments run source, source offset, target, target offset, count, as the expected
        // arrays below show.
        FloatBuffer.copyFromArray(new float[]{1.5f, 2.5f}, 0, new FloatFlatArray(stored), 1, 2);
        float[] read = new float[2];
        FloatBuffer.copyToArray(new FloatFlatArray(stored), 1, read, 0, 2);

        assertArrayEquals(new float[]{0f, 1.5f, 2.5f}, stored);
        assertArrayEquals(new float[]{1.5f, 2.5f}, read);
    }
}
