package com.aspose.drawing.internal.pdfwriter;

/** 
 Page mode
*/
public final class PageMode extends com.aspose.drawing.system.Enum
{
   
    private PageMode() {}

    /**
     * The names match the PDF /PageMode values. The int constants below must stay equal to the
     * values registered here.
     */
    private static final class PageModeValues extends SimpleEnum
    {

        PageModeValues()
        {
            super(PageMode.class, Integer.class);
            addConstant("UseNone", 0L);
            addConstant("UseOutlines", 1L);
            addConstant("UseThumbs", 2L);
            addConstant("FullScreen", 3L);
            addConstant("UseOC", 4L);
        }
    }

    static
    {
        com.aspose.drawing.system.Enum.register(new PageModeValues());
    }
    /** 
     Open document with no side bar
    */
    public static final int useNone = 0;
    
    /** 
     Open document with the outline tab selected
    */
    public static final int useOutlines = 1;
    
    /** 
     Open document with the thumbs tab selected, user can select thumbnail images.
    */
    public static final int useThumbs = 2;
    
    
    /**
     * Open the document in full-screen mode.
     */
    public static final int fullScreen = 3;
    
    
    /**
     * Open the document with the optional content panel shown.
     */
    public static final int useOC = 4;
    
    
}
