package com.aspose.drawing.drawing2d;

// <summary>Specifies the type fill used by a <see cref="T:com.aspose.drawing.Pen" />.</summary>
public final class PenType extends com.aspose.drawing.system.Enum
{
    // <summary>The fill is a solid color.</summary>
    public static final int SolidColor = 0;
    
    // <summary>The fill is a hatch pattern.</summary>
    public static final int HatchFill = 1;
    
    // <summary>The fill is a texture.</summary>
    public static final int TextureFill = 2;
    
    // <summary>The fill is a path gradient.</summary>
    public static final int PathGradient = 3;
    
    // <summary>The fill is a linear gradient.</summary>
    public static final int LinearGradient = 4;
    
    /**
     * Registers the constant names with the Enum system when the class loads.
     */
    static
    {
        com.aspose.drawing.system.Enum.register(new PenTypeValues());
    }
    
    /**
     * Private, so no instances are created.
     */
    private PenType()
    {
    }
    
    private static final class PenTypeValues extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        PenTypeValues()
        {
            // Each name and value here must match a field above.
            super(PenType.class, java.lang.Integer.class);
            addConstant("SolidColor", 0);
            addConstant("HatchFill", 1);
            addConstant("TextureFill", 2);
            addConstant("PathGradient", 3);
            addConstant("LinearGradient", 4);
        }
    }
}
