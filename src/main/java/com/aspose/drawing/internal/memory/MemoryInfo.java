package com.aspose.drawing.internal.memory;

/**
 * Facts about the memory of the machine.
 */
public final class MemoryInfo {
    private static final int PAGE_SIZE = 4096;

    private MemoryInfo() {
    }

    /**
     * The size of a memory page in bytes: 4096, the page size of the platforms the library runs
     * on (the JVM does not report it).
     */
    public static int getPageSize() {
        return PAGE_SIZE;
    }
}
