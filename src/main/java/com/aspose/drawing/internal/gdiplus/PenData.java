package com.aspose.drawing.internal.gdiplus;

import com.aspose.drawing.internal.uri.FlagsAttribute;

@FlagsAttribute
public final class PenData extends com.aspose.drawing.system.Enum {
    /**
     * <p>
     * Transform matrix in optional data.
     * </p>
     */
    public static final long transform = 0x00000001;

    /**
     * <p>
     * StartCap in optional data.
     * </p>
     */
    public static final long startCap = 0x00000002;

    /**
     * <p>
     * EndCap in optional data.
     * </p>
     */
    public static final long endCap = 0x00000004;

    /**
     * <p>
     * Join in optional data.
     * </p>
     */
    public static final long join = 0x00000008;

    /**
     * <p>
     * MiterLimit in optional data.
     * </p>
     */
    public static final long miterLimit = 0x00000010;

    /**
     * <p>
     * LineStyle in optional data.
     * </p>
     */
    public static final long lineStyle = 0x00000020;

    /**
     * <p>
     * DashedLineCap is in optional data
     * </p>
     */
    public static final long dashedLineCap = 0x00000040;

    /**
     * <p>
     * DashedLineOffset in optional data.
     * </p>
     */
    public static final long dashedLineOffset = 0x00000080;

    /**
     * <p>
     * DashedLine data follows.
     * </p>
     */
    public static final long dashedLine = 0x00000100;

    /**
     * <p>
     * NonCenter PenAlignment data follows.
     * </p>
     */
    public static final long nonCenter = 0x00000200;

    /**
     * <p>
     * CompoundLine data follows.
     * </p>
     */
    public static final long compoundLine = 0x00000400;

    /**
     * <p>
     * CustomStartCap data follows.
     * </p>
     */
    public static final long customStartCap = 0x00000800;

    /**
     * <p>
     * CustomEndCap data follows.
     * </p>
     */
    public static final long customEndCap = 0x00001000;

    static {
        // Reading a field such as transform is inlined as a compile-time constant and does not
        // trigger this registration.
        register(new PenDataValues());
    }

    private PenData() {
    }

    /**
     * Thirteen flags, each a single bit, doubling from 0x1 up to 0x1000. For example, transform |
     * join = 0x9. Bits above 0x1000 match no constant. Each value registered here must stay equal
     * to its field.
     */
    private static final class PenDataValues extends FlaggedEnum {
        PenDataValues() {
            super(PenData.class, Long.class);
            addConstant("PenDataTransform", 0x00000001);
            addConstant("PenDataStartCap", 0x00000002);
            addConstant("PenDataEndCap", 0x00000004);
            addConstant("PenDataJoin", 0x00000008);
            addConstant("PenDataMiterLimit", 0x00000010);
            addConstant("PenDataLineStyle", 0x00000020);
            addConstant("PenDataDashedLineCap", 0x00000040);
            addConstant("PenDataDashedLineOffset", 0x00000080);
            addConstant("PenDataDashedLine", 0x00000100);
            addConstant("PenDataNonCenter", 0x00000200);
            addConstant("PenDataCompoundLine", 0x00000400);
            addConstant("PenDataCustomStartCap", 0x00000800);
            addConstant("PenDataCustomEndCap", 0x00001000);
        }
    }
}
