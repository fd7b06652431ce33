package com.aspose.drawing;

/**
 * Specifies actions to perform on the destination bitmap when it is obtained from an image.
 */
public final class CopyPixelOperation extends com.aspose.drawing.system.Enum
{
    /**
     * Not instantiable. The values are plain int operation codes.
     */
    private CopyPixelOperation()
    {
    }
    
    /**
     * The bitmap is not mirrored.
     */
    public static final int NoMirrorBitmap = 0x80000000;
    
    /**
     * Fills the destination bitmap with a black background.
     */
    public static final int Blackness = 0x00000042;
    
    /**
     * Inverts the result of combining the colors in the source bitmap with the colors in the destination bitmap using the Boolean Or
     * operator.
     */
    public static final int NotSourceErase = 0x001100A6;
    
    /**
     * Copies the inverted source bitmap onto the destination.
     */
    public static final int NotSourceCopy = 0x00330008;
    
    /**
     * Combines the inverted colors of the destination bitmap with the colors of the source bitmap using the Boolean And operator.
     */
    public static final int SourceErase = 0x00440328;
    
    /**
     * Inverts the destination bitmap.
     */
    public static final int DestinationInvert = 0x00550009;
    
    /**
     * Combines the colors of the pattern with the colors of the destination bitmap using the Boolean Xor operator.
     */
    public static final int PatInvert = 0x005A0049;
    
    /**
     * Combines the colors of the source bitmap with the colors of the destination bitmap using the Boolean Xor operator.
     */
    public static final int SourceInvert = 0x00660046;
    
    /**
     * Combines the colors of the source bitmap with the destination bitmap using the Boolean And operator.
     */
    public static final int SourceAnd = 0x008800C6;
    
    /**
     * Combines the inverted colors of the source bitmap with the colors of the destination bitmap using the Boolean Or operator.
     */
    public static final int MergePaint = 0x00BB0226;
    
    /**
     * Combines the colors of the source bitmap with the colors of the pattern by using the Boolean And operator.
     */
    public static final int MergeCopy = 0x00C000CA;
    
    /**
     * Copies the source bitmap onto the destination bitmap.
     */
    public static final int SourceCopy = 0x00CC0020;
    
    /**
     * Combines the colors of the source bitmap with the destination bitmap using the Boolean Or operator.
     */
    public static final int SourcePaint = 0x00EE0086;
    
    /**
     * Copies the pattern onto the destination bitmap.
     */
    public static final int PatCopy = 0x00F00021;
    
    /**
     * Combines the colors of the pattern with the inverted colors of the source bitmap and the colors of the destination bitmap using the Boolean Or operator.
     */
    public static final int PatPaint = 0x00FB0A09;
    
    /**
     * Fills the destination bitmap with a white background.
     */
    public static final int Whiteness = 0x00FF0062;
    
    /**
     * Captures the screen, including layered windows, in the screen capture bitmap.
     */
    public static final int CaptureBlt = 0x40000000;
    

    /**
     * Registers each name with its int value for the Enum helpers. NoMirrorBitmap (0x80000000) is
     * negative as a Java int, i.e. Integer.MIN_VALUE. CaptureBlt sets bit 30. Neither overlaps the
     * low 24 bits that all the other codes fit in.
     */
    private final static class CopyPixelOperationEnum extends SimpleEnum
    {
        CopyPixelOperationEnum()
        {
            super(CopyPixelOperation.class, Integer.class);
            
            this.addConstant("NoMirrorBitmap", NoMirrorBitmap);
            this.addConstant("Blackness", Blackness);
            this.addConstant("NotSourceErase", NotSourceErase);
            this.addConstant("NotSourceCopy", NotSourceCopy);
            this.addConstant("SourceErase", SourceErase);
            this.addConstant("DestinationInvert", DestinationInvert);
            this.addConstant("PatInvert", PatInvert);
            this.addConstant("SourceInvert", SourceInvert);
            this.addConstant("SourceAnd", SourceAnd);
            this.addConstant("MergePaint", MergePaint);
            this.addConstant("MergeCopy", MergeCopy);
            this.addConstant("SourceCopy", SourceCopy);
            this.addConstant("SourcePaint", SourcePaint);
            this.addConstant("PatCopy", PatCopy);
            this.addConstant("PatPaint", PatPaint);
            this.addConstant("Whiteness", Whiteness);
            this.addConstant("CaptureBlt", CaptureBlt);
        }
    }
    
    /**
     * Runs when the class is initialized. Reading one of the constants does not trigger this,
     * because compile-time constants are inlined at the use site.
     */
    static
    {
        com.aspose.drawing.system.Enum.register(new CopyPixelOperationEnum());
    }
}
