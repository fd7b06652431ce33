package com.aspose.drawing.drawing2d;

// <summary>Specifies whether smoothing (antialiasing) is applied to lines and curves and the edges of filled areas.</summary>
public final class SmoothingMode extends com.aspose.drawing.system.Enum
{
    // <summary>Specifies an invalid mode.</summary>
    public static final int Invalid = -1;
    
    // <summary>Specifies the default mode.</summary>
    public static final int Default = 0;
    
    // <summary>Specifies high speed, low quality rendering.</summary>
    public static final int HighSpeed = 1;
    
    // <summary>Specifies high quality, low speed rendering.</summary>
    public static final int HighQuality = 2;
    
    // <summary>Specifies no antialiasing.</summary>
    public static final int None = 3;
    
    // <summary>Specifies antialiased rendering.</summary>
    public static final int AntiAlias = 4;
    
    /**
     * Registers the constant names with the Enum system when the class loads.
     */
    static
    {
        com.aspose.drawing.system.Enum.register(new SmoothingModeValues());
    }
    
    /**
     * Private, so no instances are created.
     */
    private SmoothingMode()
    {
    }
    
    private static final class SmoothingModeValues extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        SmoothingModeValues()
        {
            super(SmoothingMode.class, java.lang.Integer.class);
            // Invalid (-1) is registered along with the non-negative modes. Each entry must match
            // a field above.
            addConstant("Invalid", -1);
            addConstant("Default", 0);
            addConstant("HighSpeed", 1);
            addConstant("HighQuality", 2);
            addConstant("None", 3);
            addConstant("AntiAlias", 4);
        }
    }
}
