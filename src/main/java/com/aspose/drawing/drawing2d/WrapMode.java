package com.aspose.drawing.drawing2d;

// <summary>Specifies how repeated copies of an image are used to tile an area.This enumeration is used by several classes, including <see cref="T:com.aspose.drawing.drawing2d.LinearGradientBrush" />, <see cref="T:com.aspose.drawing.drawing2d.TextureBrush" />, and <see cref="T:com.aspose.drawing.drawing2d.PathGradientBrush" />.</summary>
public final class WrapMode extends com.aspose.drawing.system.Enum
{
    // <summary>Tiling without flipping.</summary>
    public static final int Tile = 0;
    
    // <summary>Tiles are flipped horizontally as you move from one tile to the next in a row.</summary>
    public static final int TileFlipX = 1;
    
    // <summary>Tiles are flipped vertically as you move along a column of tiled images.</summary>
    public static final int TileFlipY = 2;
    
    // <summary>Tiles are flipped horizontally as you move along a row and flipped vertically as you move along a column.</summary>
    public static final int TileFlipXY = 3;
    
    // <summary>No tiling takes place.</summary>
    public static final int Clamp = 4;
    
    /**
     * Registers the constant names with the Enum system when the class loads.
     */
    static
    {
        com.aspose.drawing.system.Enum.register(new WrapModeValues());
    }
    
    /**
     * Private, so no instances are created.
     */
    private WrapMode()
    {
    }
    
    private static final class WrapModeValues extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        WrapModeValues()
        {
            // Clamp (4) is the wrap mode that the PathGradientBrush constructors set by default.
            super(WrapMode.class, java.lang.Integer.class);
            // Each name and value here must match a field above.
            addConstant("Tile", 0);
            addConstant("TileFlipX", 1);
            addConstant("TileFlipY", 2);
            addConstant("TileFlipXY", 3);
            addConstant("Clamp", 4);
        }
    }
}
