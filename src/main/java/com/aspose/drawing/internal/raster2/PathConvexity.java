/*
 * Integer codes for whether a path is convex, concave or not yet known, registered by name through
 * the Enum base class.
 */
package com.aspose.drawing.internal.raster2;

/**
 * Defines the convexity of a path
 */
public final class PathConvexity extends com.aspose.drawing.system.Enum {
    public static final int Unknown = 0;
    public static final int Convex = 1;
    public static final int Concave = 2;

    static {
        // The static block registers every name with its code when the class is first initialized.
        register(new Values());
    }

    private PathConvexity() {
    }

    private static final class Values extends SimpleEnum {
        Values() {
            super(PathConvexity.class, Integer.class);

            addConstant("Unknown", (long) Unknown);
            addConstant("Convex", (long) Convex);
            addConstant("Concave", (long) Concave);
        }
    }
}
