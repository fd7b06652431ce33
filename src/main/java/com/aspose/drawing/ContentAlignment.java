package com.aspose.drawing;

/**
 * Specifies the alignment of drawn text.
 */
public final class ContentAlignment extends com.aspose.drawing.system.Enum
{
    /**
     * Not instantiable. The values are plain int constants.
     */
    private ContentAlignment()
    {
    }
    
    /**
     * The text is aligned to the upper left corner of the object.
     */
    public static final int TopLeft = 1;
    
    /**
     * The text is aligned on the top, centered horizontally within the object.
     */
    public static final int TopCenter = 2;
    
    /**
     * The text is aligned to the upper right corner of the object.
     */
    public static final int TopRight = 4;
    
    /**
     * The text is aligned on the left, centered vertically within the object.
     */
    public static final int MiddleLeft = 16;
    
    /**
     * The text is aligned in the center of the object.
     */
    public static final int MiddleCenter = 32;
    
    /**
     * The text is aligned on the right, centered vertically within the object.
     */
    public static final int MiddleRight = 64;
    
    /**
     * The text is aligned to the lower left corner of the object.
     */
    public static final int BottomLeft = 256;
    
    /**
     * The text is aligned on the bottom, centered horizontally within the object.
     */
    public static final int BottomCenter = 512;
    
    /**
     * The text is aligned to the lower right corner of the object.
     */
    public static final int BottomRight = 1024;
    

    /**
     * Registers each name with its int value for the Enum helpers. Every value is a distinct
     * single bit, three per row (1, 2, 4 / 16, 32, 64 / 256, 512, 1024), so row and column can be
     * tested with masks.
     */
    private final static class ContentAlignmentEnum extends SimpleEnum
    {
        ContentAlignmentEnum()
        {
            super(ContentAlignment.class, Integer.class);
            
            this.addConstant("TopLeft", TopLeft);
            this.addConstant("TopCenter", TopCenter);
            this.addConstant("TopRight", TopRight);
            this.addConstant("MiddleLeft", MiddleLeft);
            this.addConstant("MiddleCenter", MiddleCenter);
            this.addConstant("MiddleRight", MiddleRight);
            this.addConstant("BottomLeft", BottomLeft);
            this.addConstant("BottomCenter", BottomCenter);
            this.addConstant("BottomRight", BottomRight);
        }
    }
    
    /**
     * Runs when the class is initialized. Reading one of the constants does not trigger this,
     * because compile-time constants are inlined at the use site.
     */
    static
    {
        com.aspose.drawing.system.Enum.register(new ContentAlignmentEnum());
    }
}
