/*
 * Integer constants naming the two layout tables, GPOS as 0 and GSUB as 1. A registry mirrors
 * them, and the static block registers it with Enum when the class loads.
 */
package com.aspose.drawing.internal.opentype;

import com.aspose.drawing.system.Enum;

public final class LayoutTableType extends Enum
{
    private final static class TypeRegistry extends Enum.SimpleEnum
    {
        TypeRegistry() {
            super(LayoutTableType.class, Integer.class);
            addConstant("GPOS", 0L);
            addConstant("GSUB", 1L);
        }
    }

    public final static int GPOS = 0;
    public final static int GSUB = 1;

    static {
        Enum.register(new TypeRegistry());
    }

    private LayoutTableType() {}
}
