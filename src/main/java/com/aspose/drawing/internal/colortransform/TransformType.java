package com.aspose.drawing.internal.colortransform;

/**
 * Transform kinds as int constants registered with display names. The factory builds only
 * MATRIX_TRC, LUT_3D, LUT_4D and MONOCHROME. Changing a name string changes its registered name.
 */
final class TransformType extends com.aspose.drawing.system.Enum
{
    /**
     The transformation type is Matrix-Based TRC
     */
    public static final int MATRIX_TRC = 0;

    /**
     The transformation type is 3-Component LUT Based
     */
    public static final int LUT_3D = 1;

    /**
     The transformation type is 4-Component LUT Based
     */
    public static final int LUT_4D = 2;

    /**
     The transformation type is N-Component LUT Based
     */
    public static final int LUT_ND = 3;

    /**
     The transformation type is Named
     */
    public static final int NAMED_COLOR = 4;

    /**
     The transformation type is MPE Based
     */
    public static final int MPE = 5;

    /**
     The transformation type is Monochrome
     */
    public static final int MONOCHROME = 6;

    /**
     The transformation type is Unknown
     */
    public static final int UNKNOWN = 0x7FFFFFF;


    //region Register enumeration

    static
    {
        register(new ConstantRegistry());
    }

    private static final class ConstantRegistry extends SimpleEnum
    {
        ConstantRegistry()
        {
            super(TransformType.class, Integer.class);
            addConstant("MatrixTrc", MATRIX_TRC);
            addConstant("n3DLut", LUT_3D);
            addConstant("n4DLut", LUT_4D);
            addConstant("NdLut", LUT_ND);
            addConstant("NamedColor", NAMED_COLOR);
            addConstant("Mpe", MPE);
            addConstant("Monochrome", MONOCHROME);
            addConstant("Unknown", UNKNOWN);
        }
    }

    //endregion

    private TransformType()
    {
    }
}
