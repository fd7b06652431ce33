package com.aspose.drawing.drawing2d;

// <summary>Specifies the type of warp that is performed by a <see cref="M:com.aspose.drawing.Graphics.DrawImage(com.aspose.drawing.Image,com.aspose.drawing.PointF[],com.aspose.drawing.RectangleF,com.aspose.drawing.GraphicsUnit)" /> method that draws a specified image.</summary>
public final class WarpMode extends com.aspose.drawing.system.Enum
{
    // <summary>The warp should be performed while maintaining proper perspective.</summary>
    public static final int Perspective = 0;
    
    // <summary>The warp should be performed without maintaining proper perspective.</summary>
    public static final int Bilinear = 1;
    
    /**
     * Registers the constant names with the Enum system when the class loads.
     */
    static
    {
        com.aspose.drawing.system.Enum.register(new WarpModeValues());
    }
    
    /**
     * Private, so no instances are created.
     */
    private WarpMode()
    {
    }
    
    private static final class WarpModeValues extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        WarpModeValues()
        {
            // Each name and value here must match a field above.
            super(WarpMode.class, java.lang.Integer.class);
            addConstant("Perspective", 0);
            addConstant("Bilinear", 1);
        }
    }
}
