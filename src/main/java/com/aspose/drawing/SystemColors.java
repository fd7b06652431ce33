package com.aspose.drawing;

import com.aspose.drawing.internal.geometry2.ColorHelper;

/**
 Each property of the SystemColors class is a <see cref="Color"/> structure that is the color of a
 Windows display element.
*/
public final class SystemColors
{
    /**
     * Static accessors only. Each call builds its Color through ColorHelper.fromKnownColorIndex.
     */
    private SystemColors(){}

    /**
     Gets a <see cref="Color"/>
     structure that is the color of the active window's border on a Windows display.
     
     @return A Color structure.
    */
    public static Color getActiveBorder()
    {
        // Each getter is tied to its own fixed index. The indices are not sequential across the
        // class, so keep every number with its getter when editing.
        return ColorHelper.fromKnownColorIndex(1);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color of the background of the active window's title bar
     caption on a Windows display.
     @return A Color structure.
    */
    public static Color getActiveCaption()
    {
        return ColorHelper.fromKnownColorIndex(2);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color of the text in the active window's title bar caption
     on a Windows display.
     
     @return A Color structure.
    */
    public static Color getActiveCaptionText()
    {
        return ColorHelper.fromKnownColorIndex(3);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color of the application workspace, which is the region
     of the multiple-document interface (MDI) application that is not being used
     by documents, on a Windows display.
     
     @return A Color structure.
    */
    public static Color getAppWorkspace()
    {
        return ColorHelper.fromKnownColorIndex(4);
    }

    /**
     * Button face color. Its index sits in the higher block with the other button, gradient and
     * menu-bar getters, outside the 1 to 26 run.
     */
    public static Color getButtonFace()
    {
        return ColorHelper.fromKnownColorIndex(168);
    }

    /**
     * Button highlight color. Its index comes from the same higher block as getButtonFace.
     */
    public static Color getButtonHighlight()
    {
        return ColorHelper.fromKnownColorIndex(169);
    }

    /**
     * Button shadow color. Its index comes from the same higher block as getButtonFace.
     */
    public static Color getButtonShadow()
    {
        return ColorHelper.fromKnownColorIndex(170);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the face color of a 3-D element on a Windows display.
     
     @return A Color structure.
    */
    public static Color getControl()
    {
        return ColorHelper.fromKnownColorIndex(5);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the shadow color of a 3-D element on a Windows display.
     
     @return A Color structure.
    */
    public static Color getControlDark()
    {
        return ColorHelper.fromKnownColorIndex(6);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the dark shadow color of a 3-D element on a Windows display.
     
     @return A Color structure.
    */
    public static Color getControlDarkDark()
    {
        return ColorHelper.fromKnownColorIndex(7);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the highlight color of a 3-D element on a Windows display.
     
     @return A Color structure.
    */
    public static Color getControlLight()
    {
        return ColorHelper.fromKnownColorIndex(8);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the edge highlight color of a 3-D element on a Windows display.
     
     @return A Color structure.
    */
    public static Color getControlLightLight()
    {
        return ColorHelper.fromKnownColorIndex(9);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color of the text of a 3-D element on a Windows display.
     
     @return A Color structure.
    */
    public static Color getControlText()
    {
        return ColorHelper.fromKnownColorIndex(10);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color of the desktop on a Windows display.
     
     @return A Color structure.
    */
    public static Color getDesktop()
    {
        return ColorHelper.fromKnownColorIndex(11);
    }

    /**
     * Gradient color for an active caption. Its index comes from the higher block, like the button
     * getters.
     */
    public static Color getGradientActiveCaption()
    {
        return ColorHelper.fromKnownColorIndex(171);
    }

    /**
     * Gradient color for an inactive caption. Its index follows the active-caption one.
     */
    public static Color getGradientInactiveCaption()
    {
        return ColorHelper.fromKnownColorIndex(172);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color of dimmed text on a Windows display.
     
     @return A Color structure.
    */
    public static Color getGrayText()
    {
        return ColorHelper.fromKnownColorIndex(12);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color of the background of selected items on a Windows
     display.
     
     @return A Color structure.
    */
    public static Color getHighlight()
    {
        return ColorHelper.fromKnownColorIndex(13);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color of the text of selected items on a Windows display.
     
     @return A Color structure.
    */
    public static Color getHighlightText()
    {
        return ColorHelper.fromKnownColorIndex(14);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color used to designate a hot-tracked item on a Windows
     display.
     
     @return A Color structure.
    */
    public static Color getHotTrack()
    {
        return ColorHelper.fromKnownColorIndex(15);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color of an inactive window's border on a Windows display.
     
     @return A Color structure.
    */
    public static Color getInactiveBorder()
    {
        return ColorHelper.fromKnownColorIndex(16);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color of the background of an inactive window's title
     bar caption on a Windows display.
     
     @return A Color structure.
    */
    public static Color getInactiveCaption()
    {
        return ColorHelper.fromKnownColorIndex(17);
    }

    /**
     Gets a <see cref="Color"/> 
     structure that is the color of the text in an inactive window's title bar caption
     on a Windows display.
     
     @return A Color structure.
    */
    public static Color getInactiveCaptionText()
    {
        return ColorHelper.fromKnownColorIndex(18);
    }

    /**
     Gets a <see cref="Color"/>
     structure 
     that is the color of the background of a ToolTip.
     
     @return A Color structure.
    */
    public static Color getInfo()
    {
        return ColorHelper.fromKnownColorIndex(19);
    }

    /**
     Gets a <see cref="Color"/>
     structure 
     that is the color of the text of a ToolTip.
     
     @return A Color structure.
    */
    public static Color getInfoText()
    {
        return ColorHelper.fromKnownColorIndex(20);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the background color for menu controls.
     @return A Color structure.
    */
    public static Color getMenu()
    {
        return ColorHelper.fromKnownColorIndex(21);
    }

    /**
     * Menu bar background color. Its index comes from the higher block.
     */
    public static Color getMenuBar()
    {
        return ColorHelper.fromKnownColorIndex(173);
    }

    /**
     * Menu highlight color. Its index follows getMenuBar.
     */
    public static Color getMenuHighlight()
    {
        return ColorHelper.fromKnownColorIndex(174);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color of the text in menu controls.
     @return A Color structure.
    */
    public static Color getMenuText()
    {
        return ColorHelper.fromKnownColorIndex(22);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the background color of a scroll bar.
     
     @return A Color structure.
    */
    public static Color getScrollBar()
    {
        return ColorHelper.fromKnownColorIndex(23);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color of the background in the client area of a window.
     
     @return A Color structure.
    */
    public static Color getWindow()
    {
        return ColorHelper.fromKnownColorIndex(24);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color of a window frame.
     
     @return A Color structure.
    */
    public static Color getWindowFrame()
    {
        return ColorHelper.fromKnownColorIndex(25);
    }

    /**
     Gets a <see cref="Color"/>
     structure that is the color of the text in the client area of a window.
     
     @return A Color structure.
    */
    public static Color getWindowText()
    {
        return ColorHelper.fromKnownColorIndex(26);
    }
}
