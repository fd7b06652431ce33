package com.aspose.drawing.internal.uri;

/**
 * Provides control over the system garbage collector.
 */
public class GarbageCollector {
    /**
     * The body is empty.
     */
    /**
     * Called by an object that has released its resources, so that its finalizer has nothing left
     * to do. The Java runtime offers no way to skip a finalizer, so the object's own disposed state
     * is what keeps the finalizer from releasing anything twice.
     *
     * @param obj the disposed object
     */
    public static void suppressFinalize(Object obj) {
        if (obj == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("obj");
        }
    }

    public static void keepAlive(Object obj) {
    }

    public static void collect() {
        // Collection runs first so that finalizers of objects it finds unreachable can then be
        // run.
        System.gc();
        System.runFinalization();
        Thread.yield();
    }

    public static void collectAndWait() {
        System.gc();
        System.runFinalization();
        Thread.yield();
        try {
            // An interrupt ends the wait early; the exception is swallowed and the interrupt
            // status is not restored.
            Thread.sleep(300);
        } catch (InterruptedException e) { //OK - ignore
        }
    }

    public static long getMemoryUsage(boolean synchronous) {
        if (synchronous) {
            System.gc();
            System.runFinalization();
            Thread.yield();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) { //OK - ignore
            }
        }
        final Runtime environment = Runtime.getRuntime();
        // Returns bytes in use. Example: total 256, free 100
        // gives 156.
        return environment.totalMemory() - environment.freeMemory();
    }
}
