package com.aspose.drawing.internal.png;

import com.aspose.drawing.system.Enum;

/**
 * 
 * PNG filter type for each data line.
 */
public final class PngFilterType extends Enum {
    
    /**
     * PNG defines line filter codes 0 to 4 only. Adaptive (5) is not one of them.
     */
    private PngFilterType() { }

    /**
     * Data as is.
     */
    public static final int None = 0;
    /**
     * Difference between current data and left-hand (previous) data element.
     */
    public static final int Sub = 1;
    /**
     * Difference between current data and upper (prior) data.
     */
    public static final int Up = 2;
    /**
     * Average of left-hand and upper (prior) data, rounded down.
     */
    public static final int Avg = 3;
    /**
     * Paeth algorithm "predictor" - left, up, or upper-left.
     */
    public static final int Paeth = 4;
    /**
     * Not a PNG line filter code, so it is not a value to be written as one.
     */
    public static final int Adaptive = 5;

    static {
        // Registers the constant names with Enum so that an int filter type can be mapped to and
        // from its name.
        Enum.register(new FilterTypeRegistry());
    }

    /**
     * Each constant is listed here once and must be kept in step with the fields above.
     */
    private static final class FilterTypeRegistry extends SimpleEnum {
        FilterTypeRegistry() {
            super(PngFilterType.class, Integer.class);

            addConstant("None", PngFilterType.None);
            addConstant("Sub", PngFilterType.Sub);
            addConstant("Up", PngFilterType.Up);
            addConstant("Avg", PngFilterType.Avg);
            addConstant("Paeth", PngFilterType.Paeth);
            addConstant("Adaptive", PngFilterType.Adaptive);
        }
    }
}
