/*
 * Builds the stDim names for height, width and unit from the prefix and a short local name.
 */
package com.aspose.drawing.internal.stdimensions;

import com.aspose.drawing.internal.system.StringExtensions;

public final class StDimensionsProperties {
    /**
     * Field names are longer than their local names: height maps to ":h" and width to ":w".
     */
    public static final String height = StringExtensions.concat(new String[]{StDimensionsNamespace.prefix, ":h"});
    public static final String width = StringExtensions.concat(new String[]{StDimensionsNamespace.prefix, ":w"});
    public static final String unit = StringExtensions.concat(new String[]{StDimensionsNamespace.prefix, ":unit"});

    private StDimensionsProperties() {
        //not called
    }
}
