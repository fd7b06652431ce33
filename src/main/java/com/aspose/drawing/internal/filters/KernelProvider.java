package com.aspose.drawing.internal.filters;

/**
 * A filter that works with a kernel and can hand it out.
 *
 * @param <T> the kernel's type
 */
public interface KernelProvider<T>
{
    /**
     * @return the kernel the filter applies
     */
    T kernelObject();
}
