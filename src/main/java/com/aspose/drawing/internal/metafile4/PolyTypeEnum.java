/*
 * Lists the polyline record variants as small integers and registers them with the Enum base
 * through a flagged descriptor.
 */
package com.aspose.drawing.internal.metafile4;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
final class PolyTypeEnum extends Enum {

    private static final class PolyTypeInfo extends FlaggedEnum {

        PolyTypeInfo() {
            super(PolyTypeEnum.class, Integer.class);
            addConstant("Default", defaultPoly);
            addConstant("Poly16", poly16);
            addConstant("PolyTo", polyTo);
        }
    }

    /**
     * defaultPoly is 0, so it means that neither the poly16 bit (1) nor the polyTo bit (2) is set;
     * both bits together give 3.
     */
    public static final int defaultPoly = 0;
    public static final int poly16 = 1;
    public static final int polyTo = 2;

    static {
        register(new PolyTypeInfo());
    }

    private PolyTypeEnum() {
        // Private constructor to prevent direct instantiation
    }
}
