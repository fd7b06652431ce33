package com.aspose.drawing.drawing2d;

import com.aspose.drawing.system.Enum;

/**
 * Specifies the coordinate space to use in transformation.
 */
public final class CoordinateSpace extends Enum {
    /**
     * The {@link CoordinateSpace#World} enumeration has the {@link Graphics}
     * object specify world coordinates.
     */
    public static final int World = 0;

    /**
     * The {@link CoordinateSpace#Page} enumeration has the {@link Graphics}
     * object specify page coordinates.
     */
    public static final int Page = 1;

    /**
     * The {@link CoordinateSpace#Device} enumeration has the {@link Graphics}
     * object specify device coordinates.
     */
    public static final int Device = 2;

    private CoordinateSpace() {
    }

    private static final class CoordinateSpaceDefinition extends Enum.SimpleEnum {

        CoordinateSpaceDefinition() {
            super(CoordinateSpace.class, Integer.class);
            // The values 0 to 2 follow the World, Page, Device order of the public fields, and the
            // two lists must stay in step.
            addConstant("World", 0L);
            addConstant("Page", 1L);
            addConstant("Device", 2L);
        }
    }

    static {
        // Registers the table once, when the class is loaded.
        Enum.register(new CoordinateSpaceDefinition());
    }
}
