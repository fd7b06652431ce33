package com.aspose.drawing.internal.concurrency;

/**
 * This class protect application from java heap overflow by explicit validation of required allocations.
 * Required allocations are checked against the available heap and an exception is thrown instead of a crash.
 */
public final class MemoryGuard
{
    private MemoryGuard()
    {
    }

    /**
     * Makes memory allocation check.
     *
     * @param requiredSize Required amount of memory in bytes.
     * @param currentSize  Additional amount of memory in megabytes.
     */
    public static void ensureFreeMemory(long requiredSize, int currentSize)
    {
        // currentSize is in megabytes, so 2 adds 2097152 bytes. A total of zero or less passes
        // without a check.
        requiredSize += currentSize * 1024L * 1024L;
        if (requiredSize <= 0)
            return;

        Runtime runtime = Runtime.getRuntime();
        // Unused committed heap plus the room the heap may still grow into.
        long freeSpaceAvailable = runtime.maxMemory() - runtime.totalMemory() + runtime.freeMemory();
        // Dividing first avoids overflow. For example, 300 MB free allows 200 MB.
        long memoryThreshold = freeSpaceAvailable / 3 * 2;
        if (requiredSize <= memoryThreshold)
            return;

        throw new OutOfMemoryError("Not enough memory! We need: " + requiredSize);
    }
}
