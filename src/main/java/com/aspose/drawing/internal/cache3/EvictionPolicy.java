/*
 * Declares eviction policies as int constants, with Fifo as the only value. The static block
 * registers a matching name-to-value table with the Enum base, so the constant can be turned into
 * its name and back.
 */
package com.aspose.drawing.internal.cache3;

/**
 * Cache eviction policy
 *
 */
public final class EvictionPolicy extends com.aspose.drawing.system.Enum {

    ///
    /// The FIFO algorithm.
    ///
    public static final int Fifo = 0;

    private EvictionPolicy() {
    }

    static {
        com.aspose.drawing.system.Enum.register(new EvictionPolicyEnum());
    }

    private static final class EvictionPolicyEnum extends com.aspose.drawing.system.Enum.SimpleEnum {
        EvictionPolicyEnum() {
            super(EvictionPolicy.class, Integer.class);
            addConstant("Fifo", 0L);
        }
    }
}
