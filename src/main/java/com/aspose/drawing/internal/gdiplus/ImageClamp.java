package com.aspose.drawing.internal.gdiplus;

/**
  Specifies how to treat source rectangle edges.
*/
public final class ImageClamp extends com.aspose.drawing.system.Enum
{
    /**
     Specifies that the edges of the image are clamped to an integer position within the image.

     <seealso cref="#bitmapClamp" />
     <seealso cref="#rectClamp" />
    */
    public static final int rectClamp = 0;
    /**
     Specifies that the edges of the image are clamped to an integer position within the image inflated by one-half
     texel. This may result in an edge artifact unless the supplied bitmap has a one-pixel wide transparent border.

     <seealso cref="#bitmapClamp" />
     <seealso cref="#rectClamp" />
    */
    public static final int bitmapClamp = 1;

    /**
     * Reading a field such as rectClamp is inlined as a compile-time constant and does not run
     * this block. Registration happens only when the class itself is initialized.
     */
    static
    {
        register(new ImageClampValues());
    }

    private ImageClamp()
    {
    }

    /**
     * The values registered here must stay equal to the fields above: 0 and 1. A zero int reads as
     * rectClamp.
     */
    private static final class ImageClampValues extends SimpleEnum
    {
        ImageClampValues()
        {
            super(ImageClamp.class, Integer.class);
            addConstant("RectClamp", 0);
            addConstant("BitmapClamp", 1);
        }
    }
}
