package com.aspose.drawing.internal.pdfwriter;

/** 
 Page layout style
*/
public final class PageLayout extends com.aspose.drawing.system.Enum
{
   
    private PageLayout() {}
    
    /**
     * The names match the PDF /PageLayout values. The int constants below must stay equal to the
     * values registered here.
     */
    private static final class PageLayoutValues extends SimpleEnum
    {

        PageLayoutValues()
        {
            super(PageLayout.class, Integer.class);
            // SinglePage is 0, the default for a zero value.
            addConstant("SinglePage", 0L);
            addConstant("OneColumn", 1L);
            addConstant("TwoColumnLeft", 2L);
            addConstant("TwoColumnRight", 3L);
            addConstant("TwoPageLeft", 4L);
            addConstant("TwoPageRight", 5L);
        }
    }

    static
    {
        com.aspose.drawing.system.Enum.register(new PageLayoutValues());
    }
    /** 
     Display one page with no page beside
    */
    public static final int singlePage = 0;
    
    /** 
     Display one page with more pages under it in a column
    */
    public static final int oneColumn = 1;
    
    /** 
     Display pages in two column view with odd page on the left
    */
    public static final int twoColumnLeft = 2;
    
    /** 
     Display two columns with odd page on the right
    */
    public static final int twoColumnRight = 3;
    
    /** 
     Display two pages with odd page on the left
    */
    public static final int twoPageLeft = 4;
    
    /** 
     Display two pages with odd page on the right
    */
    public static final int twoPageRight = 5;
    
    
}
