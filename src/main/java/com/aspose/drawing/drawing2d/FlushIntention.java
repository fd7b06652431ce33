package com.aspose.drawing.drawing2d;

import com.aspose.drawing.system.Enum;

/**
 * Specifies whether a {@link Graphics} object flushes all batched rendering
 * operations or flushes all batched rendering operations and waits for them to
 * complete before returning.
 */
public final class FlushIntention extends Enum {
    /**
     * Specifies that a {@link Graphics} object flushes all batched rendering
     * operations.
     */
    public static final int Flush = 0;

    /**
     * Specifies that a {@link Graphics} object flushes all batched rendering
     * operations and waits for them to complete before returning.
     */
    public static final int Sync = 1;

    private FlushIntention() {
    }

    private static final class FlushIntentionDefinition extends Enum.SimpleEnum {

        FlushIntentionDefinition() {
            super(FlushIntention.class, Integer.class);
            // Flush is 0 and Sync is 1, matching the public fields above. Change both lists
            // together.
            addConstant("Flush", 0L);
            addConstant("Sync", 1L);
        }
    }

    static {
        // Registers the name table once, when the class is loaded.
        Enum.register(new FlushIntentionDefinition());
    }
}
