package com.aspose.drawing.internal.pdfwriter;

/** 
 Page boundaries for cropping, trimming, etc.
*/
public final class PageBox extends com.aspose.drawing.system.Enum
{
   
    private PageBox() {}
    
    /**
     * The names match the PDF page-box keys. The int constants below must stay equal to the values
     * registered here.
     */
    private static final class PageBoxValues extends SimpleEnum
    {

        PageBoxValues()
        {
            super(PageBox.class, Integer.class);
            // MediaBox is 0, so it is the default for a zero value.
            addConstant("MediaBox", 0L);
            addConstant("CropBox", 1L);
            addConstant("BleedBox", 2L);
            addConstant("TrimBox", 3L);
            addConstant("ArtBox", 4L);
        }
    }

    static
    {
        com.aspose.drawing.system.Enum.register(new PageBoxValues());
    }
    /** 
     The value of the constant is 0.
    */
    public static final int mediaBox = 0;
    
    /** 
     The value of the constant is 1.
    */
    public static final int cropBox = 1;
    
    /** 
     The value of the constant is 2.
    */
    public static final int bleedBox = 2;
    
    /** 
     The value of the constant is 3.
    */
    public static final int trimBox = 3;
    
    /** 
     The value of the constant is 4.
    */
    public static final int artBox = 4;
    
    
}
