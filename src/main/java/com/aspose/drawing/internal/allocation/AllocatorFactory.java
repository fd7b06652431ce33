/*
 * Maps an AllocationType value to an allocator: standard to RetryingAllocator, exact to
 * UncheckedAllocator, exactMaxAllowed to DirectAllocator and smallObject to LimitedAllocator.
 * create builds a new instance on each call, while getShared and its alias getAllocator hand out
 * one static instance per kind; any other value raises NotSupportedException.
 */
package com.aspose.drawing.internal.allocation;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.uri.StringFormatter;

public final class AllocatorFactory {
    /**
     * Shared instances returned by getShared; the allocator classes here keep no instance fields,
     * so sharing one carries no per-caller state.
     */
    private static final RetryingAllocator retrying = new RetryingAllocator();
    private static final UncheckedAllocator unchecked = new UncheckedAllocator();
    private static final DirectAllocator direct = new DirectAllocator();
    private static final LimitedAllocator bounded = new LimitedAllocator();

    private AllocatorFactory() {
    }

    public static Allocator create(int allocationType) {
        switch (allocationType) {
            case AllocationType.standard:
                return new RetryingAllocator();
            case AllocationType.exact:
                return new UncheckedAllocator();
            case AllocationType.exactMaxAllowed:
                return new DirectAllocator();
            case AllocationType.smallObject:
                return new LimitedAllocator();
            default:
                // The message names the kind through the names that AllocationType registered.
                throw new NotSupportedException(StringFormatter.concat(new String[]{"Allocation type ", AllocationType.toString(AllocationType.class, allocationType), " is not supported."}));
        }
    }

    /**
     * Same as {@link #getShared(int)}.
     */
    public static Allocator getAllocator(int allocationType) {
        return getShared(allocationType);
    }

    /**
     * Returns the same object for the same kind on every call.
     */
    public static Allocator getShared(int allocationType) {
        switch (allocationType) {
            case AllocationType.standard:
                return retrying;
            case AllocationType.exact:
                return unchecked;
            case AllocationType.exactMaxAllowed:
                return direct;
            case AllocationType.smallObject:
                return bounded;
            default:
                throw new NotSupportedException(StringFormatter.concat(new String[]{"Allocation type ", AllocationType.toString(AllocationType.class, allocationType), " is not supported."}));
        }
    }
}
