/*
 * Bit values for a PDF annotation's /F entry, registered with the enum helper under display names
 * so that combined values can be named as flags.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.uri.FlagsAttribute;
import com.aspose.drawing.system.Enum;

@FlagsAttribute
final class AnnotationFlags extends Enum
{
    /**
     * Each value is a distinct power of two, so flags combine with |. For example, PRINT | NO_ZOOM
     * | NO_ROTATE is 4 + 8 + 16 = 28, the /F value LinkAnnotation writes for PDF/A output.
     */
    public static final int INVISIBLE = 1;
    public static final int HIDDEN = 2;
    public static final int PRINT = 4;
    public static final int NO_ZOOM = 8;
    public static final int NO_ROTATE = 16;
    public static final int NO_VIEW = 32;
    public static final int READ_ONLY = 64;
    public static final int LOCKED = 128;
    public static final int TOGGLE_NO_VIEW = 256;
    public static final int LOCKED_CONTENTS = 512;

    static
    {
        Enum.register(new AnnotationFlagConstants());
    }

    private AnnotationFlags()
    {
    }

    private static final class AnnotationFlagConstants extends FlaggedEnum
    {
        AnnotationFlagConstants()
        {
            super(AnnotationFlags.class, Integer.class);
            addConstant("Invisible", 1L);
            addConstant("Hidden", 2L);
            addConstant("Print", 4L);
            addConstant("NoZoom", 8L);
            addConstant("NoRotate", 16L);
            addConstant("NoView", 32L);
            addConstant("ReadOnly", 64L);
            addConstant("Locked", 128L);
            addConstant("ToggleNoView", 256L);
            addConstant("LockedContent", 512L);
        }
    }
}
