/*
 * Integer constants for how stroke segments are joined, registered with the Enum base through a
 * SimpleEnum definition so that names map to values.
 */
package com.aspose.drawing.internal.raster2;

public final class LineJoin2 extends com.aspose.drawing.system.Enum {
    public static final int MITER = 0;
    public static final int ROUND = 1;
    public static final int BEVEL = 2;
    /**
     * DEFAULT shares the value 0 with MITER, so both names map to the same join.
     */
    public static final int DEFAULT = 0;

    static {
        register(new LineJoinDefinition());
    }

    private LineJoin2() {
    }

    private static final class LineJoinDefinition extends SimpleEnum{
        LineJoinDefinition(){
            super(LineJoin2.class, Integer.class);
            addConstant("Miter", MITER);
            addConstant("Round", ROUND);
            addConstant("Bevel", BEVEL);
            addConstant("Default", DEFAULT);            
        }        
    }
}
