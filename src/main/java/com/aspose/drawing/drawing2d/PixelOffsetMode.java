package com.aspose.drawing.drawing2d;

// <summary>
// <para>Specifies how pixels are offset during rendering. </para>
// </summary>
public final class PixelOffsetMode extends com.aspose.drawing.system.Enum
{
    // <summary>
    // <para>Indicates an invalid mode.</para>
    // </summary>
    public static final int Invalid = -1;
    
    // <summary>
    // <para>Specifies the default mode.</para>
    // </summary>
    public static final int Default = 0;
    
    // <summary>
    // <para> Specifies high speed, low quality rendering.</para>
    // </summary>
    public static final int HighSpeed = 1;
    
    // <summary>
    // <para> Specifies high quality, low speed rendering.</para>
    // </summary>
    public static final int HighQuality = 2;
    
    // <summary>
    // <para> Specifies no pixel offset.</para>
    // </summary>
    public static final int None = 3;
    
    /**
     * This value has no summary of its own, but it is registered below like the others.
     */
    public static final int Half = 4;
    
    /**
     * Registers the constant names with the Enum system when the class loads.
     */
    static
    {
        com.aspose.drawing.system.Enum.register(new PixelOffsetModeValues());
    }
    
    private PixelOffsetMode()
    {
    }
    
    private static final class PixelOffsetModeValues extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        PixelOffsetModeValues()
        {
            super(PixelOffsetMode.class, java.lang.Integer.class);
            // The negative value is registered too, so Invalid is a named member like the rest.
            addConstant("Invalid", -1);
            addConstant("Default", 0);
            addConstant("HighSpeed", 1);
            addConstant("HighQuality", 2);
            addConstant("None", 3);
            addConstant("Half", 4);
        }
    }
}
