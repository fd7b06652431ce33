/*
 * Holds what every filter shares: its options, the region it covers and the memory scope its
 * buffers come from. It also picks a concrete filter class, either from a numeric code or from the
 * type of an options object. The createFilter factories return one family of classes and the
 * createFilter16 factories return the classes suffixed 16. Both families map the same inputs in
 * the same order. Subclasses read the region and context when they allocate buffers, so both
 * should be set before filtering starts.
 */
package com.aspose.drawing.internal.convolution;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.allocation.ContextHolder;
import com.aspose.drawing.internal.allocation.MemoryScope;
import com.aspose.drawing.internal.filters.BilateralFilterOptions;
import com.aspose.drawing.internal.filters.ConvolutionFilterOptions;
import com.aspose.drawing.internal.filters.FilterOptions;
import com.aspose.drawing.internal.filters.KernelFilterOptions;
import com.aspose.drawing.internal.filters.MedianFilterOptions;
import com.aspose.drawing.internal.filters.RectangularFilterOptions;
import com.aspose.drawing.internal.filters.SmallRectangularFilterOptions;
import com.aspose.drawing.internal.imaging2.DisposableBase;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public abstract class FilterRegistry extends DisposableBase implements ContextHolder {
    public static final int DEFAULT_CAPACITY = 4;
    private final FilterOptions options;
    /**
     * An owned instance: setRegion copies values into it, while getRegion returns it directly. A
     * caller that modifies the returned rectangle therefore changes the filter's region.
     */
    private final RectangleInt region = new RectangleInt();
    /**
     * Null until setContext is called; until then getContext falls back to MemoryScope.rootScope.
     */
    private MemoryScope scope;

    protected FilterRegistry(FilterOptions filterOptions) {
        options = filterOptions;
    }

    public static FilterRegistry createFilter(int i) {
        // Code 0 means no filter and yields null, 1 and 2 pick the two rectangular filters, and
        // any other value throws ArgumentException.
        switch (i) {
            case 0:
                return null;
            case 1:
                return new RectangularFilter();
            case 2:
                return new SmallRectangularFilter();
            default:
                throw new ArgumentException("Not supported");
        }
    }

    public static FilterRegistry createFilter(FilterOptions filterOptions) {
        // The checks run in order and the first match wins, so an options object that is an
        // instance of several listed types gets the earliest one. The two rectangular filters are
        // built without the options, while the others receive them. Any options type that is not
        // listed throws ArgumentException.
        if (TypeHelper.isInstance(filterOptions, RectangularFilterOptions.class)) {
            return new RectangularFilter();
        }
        if (TypeHelper.isInstance(filterOptions, SmallRectangularFilterOptions.class)) {
            return new SmallRectangularFilter();
        }
        if (TypeHelper.isInstance(filterOptions, MedianFilterOptions.class)) {
            return new MedianFilter(filterOptions);
        }
        if (TypeHelper.isInstance(filterOptions, KernelFilterOptions.class)) {
            return new KernelProcessor(filterOptions);
        }
        if (TypeHelper.isInstance(filterOptions, ConvolutionFilterOptions.class)) {
            return new ConvolutionFilter(filterOptions);
        }
        if (TypeHelper.isInstance(filterOptions, BilateralFilterOptions.class)) {
            return new BilateralFilter(filterOptions);
        }
        throw new ArgumentException("This filter is not supported yet.");
    }

    public static FilterRegistry createFilter16(int i) {
        switch (i) {
            case 0:
                return null;
            case 1:
                return new RectangularFilter16();
            case 2:
                return new SmallRectangularFilter16();
            default:
                throw new ArgumentException("Not supported");
        }
    }

    /**
     * Uses the same mapping and check order as createFilter(FilterOptions), but builds the classes
     * suffixed 16.
     */
    public static FilterRegistry createFilter16(FilterOptions filterOptions) {
        if (TypeHelper.isInstance(filterOptions, RectangularFilterOptions.class)) {
            return new RectangularFilter16();
        }
        if (TypeHelper.isInstance(filterOptions, SmallRectangularFilterOptions.class)) {
            return new SmallRectangularFilter16();
        }
        if (TypeHelper.isInstance(filterOptions, MedianFilterOptions.class)) {
            return new MedianFilter16(filterOptions);
        }
        if (TypeHelper.isInstance(filterOptions, KernelFilterOptions.class)) {
            return new KernelProcessor16(filterOptions);
        }
        if (TypeHelper.isInstance(filterOptions, ConvolutionFilterOptions.class)) {
            return new Convolution16Filter(filterOptions);
        }
        if (TypeHelper.isInstance(filterOptions, BilateralFilterOptions.class)) {
            return new BilateralFilter16(filterOptions);
        }
        throw new ArgumentException("This filter is not supported yet.");
    }

    @Override
    public final MemoryScope getContext() {
        // Read into a local so the null check and the returned value use the same reference.
        MemoryScope scope = this.scope;
        return scope != null ? scope : MemoryScope.rootScope;
    }

    @Override
    public final void setContext(MemoryScope scope) {
        this.scope = scope;
    }

    public final RectangleInt getRegion() {
        return region;
    }

    public final void setRegion(RectangleInt value) {
        value.copyTo(region);
    }

    protected final FilterOptions getOptions() {
        return options;
    }
}
