package com.aspose.drawing.drawing2d;

// <summary>Specifies the alignment of a <see cref="T:com.aspose.drawing.Pen" /> object in relation to the theoretical, zero-width line. </summary>
public final class PenAlignment extends com.aspose.drawing.system.Enum
{
    // <summary>Specifies that the center of the <see cref="T:com.aspose.drawing.Pen" /> is aligned with the theoretical line.</summary>
    public static final int Center = 0;
    
    // <summary>Specifies that the inside edge of the <see cref="T:com.aspose.drawing.Pen" /> is aligned with the theoretical line.</summary>
    public static final int Inset = 1;
    
    // <summary>Specifies that the outside edge of the <see cref="T:com.aspose.drawing.Pen" /> is aligned with the theoretical line.</summary>
    public static final int Outset = 2;
    
    // <summary>Specifies that the <see cref="T:com.aspose.drawing.Pen" /> is positioned to the left of the theoretical line.</summary>
    public static final int Left = 3;
    
    // <summary>Specifies that the <see cref="T:com.aspose.drawing.Pen" /> is positioned to the right of the theoretical line.</summary>
    public static final int Right = 4;
    
    /**
     * Registers the constant names with the Enum system when the class loads.
     */
    static
    {
        com.aspose.drawing.system.Enum.register(new PenAlignmentValues());
    }
    
    /**
     * Private, so the class is never instantiated; only its int constants are used.
     */
    private PenAlignment()
    {
    }
    
    private static final class PenAlignmentValues extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        PenAlignmentValues()
        {
            // These entries mirror the fields above, so a new alignment must be added in both
            // places with the same value.
            super(PenAlignment.class, java.lang.Integer.class);
            addConstant("Center", 0);
            addConstant("Inset", 1);
            addConstant("Outset", 2);
            addConstant("Left", 3);
            addConstant("Right", 4);
        }
    }
}
