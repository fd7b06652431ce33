package com.aspose.drawing.imaging;

/**
 * Specifies whether the locked region of a bitmap is available for reading, writing, or both.
 * 
 */
public final class ImageLockMode extends com.aspose.drawing.system.Enum
{
    /**
     * Specifies that the locked region of the image is available for reading.
     */
    public static final int ReadOnly = 1;
    /**
     * Specifies that the locked region of the image is available for writing.
     */
    public static final int WriteOnly = 2;
    /**
     * Specifies that the locked region of the image is available for reading and writing.
     */
    public static final int ReadWrite = 0x00000003;
    /**
     * Specifies that the lock request uses a buffer supplied by the caller.
     */
    public static final int UserInputBuffer = 0x00000004;

    /**
     * Private so that the class serves only as a holder of int constants.
     */
    private ImageLockMode()
    {
    }

    /**
     * Registered as a simple, non-flag enum, yet ReadWrite equals ReadOnly | WriteOnly (1 | 2 =
     * 3). ReadWrite is registered as its own named value.
     */
    private static final class SimpleConstants extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        SimpleConstants()
        {
            super(ImageLockMode.class, Integer.class);
            
            addConstant("ReadOnly",ReadOnly);
            addConstant("WriteOnly",WriteOnly);
            addConstant("ReadWrite",ReadWrite);
            addConstant("UserInputBuffer",UserInputBuffer);
        }
    }

    static
    {
        register(new SimpleConstants());
    }
}
