package com.aspose.drawing;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.imaging2.FontInfo;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 Specifies the fonts used to display text in operating system elements; for example, the selected by
 default for displaying text in message boxes or the font used by default for text in the title bar.
 This class cannot be inherited.
*/
public final class SystemFonts
{   
    /**
     * Evaluated once at class initialization. Later platform changes are not seen.
     */
    private static final boolean onWindows = Environment.getOSVersion().getPlatform() == 2;
    
    private SystemFonts() {
    }
    
    /**
     Gets the default font that applications can use for window captions.
     @return A Font that represents the window caption font.
    */
    public static Font getCaptionFont() {
        // Logs usage and returns a new Font on every call. Family and size depend on onWindows.
        // This getter never throws.
        UsageLogger.logUsage("SystemFonts.CaptionFont");
        
        if (onWindows)
        	return new Font("Segoe UI", 9f);
        else
        	return new Font("FreeSans", 8f);
    }

    /**
     Gets the default font that applications can use for window captions in tool windows.
     @return A Font that represents the window caption font.
    */
    public static Font getSmallCaptionFont() {
    	UsageLogger.logUsage("SystemFonts.SmallCaptionFont");
        
        if (onWindows)
            return new Font("Segoe UI", 9f);
        else
        	return new Font("FreeSans", 8f);
    }

    /**
     Gets the default font that applications can use for menus.
     @return A Font that is used to display menu text.
    */
    public static Font getMenuFont() {
    	UsageLogger.logUsage("SystemFonts.MenuFont");
    	
        if (onWindows)
        	return new Font("Segoe UI", 9f);
        else
        	return new Font("FreeSans", 8f);
    }

    /**
     Gets the default font that applications can use for status bars.
     @return A Font that is used to display status bar text.
    */
    public static Font getStatusFont() {
    	UsageLogger.logUsage("SystemFonts.StatusFont");
    	
        if (onWindows)
        	return new Font("Segoe UI", 9f);
        else
        	return new Font("FreeSans", 8f);
    }

    /**
     Gets the default font that applications can use for message boxes.
     @return A Font that is used to display message box text.
    */
    public static Font getMessageBoxFont() {
    	UsageLogger.logUsage("SystemFonts.MessageBoxFont");

        if (onWindows)
            return new Font("Segoe UI", 9f);
        else
        	return new Font("FreeSans", 8f);
    }

    /**
     Gets the default font that applications can use for icon labels.
     @return A Font that represents the icon label font.
    */
    public static Font getIconTitleFont() {
    	UsageLogger.logUsage("SystemFonts.IconTitleFont");

        if (onWindows)
            return new Font("Segoe UI", 9f);
        else
        	return new Font("FreeSans", 8f);
    }

    /**
     Gets the default font that applications can use.
     @return A Font that represents the default font.
    */
    public static Font getDefaultFont() {
		// Strict mode throws before anything is logged. The caption, menu, status and icon getters
		// have no strict-mode check.
		if (DrawingSettings.getStrictMode())
			throw new NotImplementedException(UsageLogger.format("SystemFonts.DefaultFont"));
		
		UsageLogger.logUsage("SystemFonts.DefaultFont");

        if (onWindows)
            return new Font("Microsoft Sans Serif", 8.25f);
        else
        	return new Font("FreeSans", 8f);
    }

    /**
     Gets the default font that applications can use.
     @return A FontInfo that represents the default font.
    */
    public static FontInfo getDefaultImageFont() {
		// Logs under the same "SystemFonts.DefaultFont" key as getDefaultFont, and returns a
		// FontInfo with the same family and size.
		if (DrawingSettings.getStrictMode())
			throw new NotImplementedException(UsageLogger.format("SystemFonts.DefaultFont"));
		
    	UsageLogger.logUsage("SystemFonts.DefaultFont");

        if (onWindows)
            return new FontInfo("Microsoft Sans Serif", 8.25f);
        else
        	return new FontInfo("FreeSans", 8f);
    }

    /**
     Gets the default dialog box font that applications can use.
     @return A Font that represents the default dialog box font.
    */
    public static Font getDialogFont() {
		// Throws in strict mode, like getDefaultFont.
		if (DrawingSettings.getStrictMode())
			throw new NotImplementedException(UsageLogger.format("SystemFonts.DialogFont"));
		
    	UsageLogger.logUsage("SystemFonts.DialogFont");

        if (onWindows)
        	return new Font("Tahoma", 8f);
        else
        	return new Font("FreeSans", 8f);
    }

    /**
     * Unknown names return null. "DefaultFont" and "DialogFont" can throw in strict mode.
     */
    public static Font getFontByName(String systemFontName) {
        if (StringFormatter.areEqual("CaptionFont", systemFontName))
           return getCaptionFont();

        if (StringFormatter.areEqual("DefaultFont", systemFontName))
           return getDefaultFont();

        if (StringFormatter.areEqual("DialogFont", systemFontName))
            return getDialogFont();

        if (StringFormatter.areEqual("IconTitleFont", systemFontName))
            return getIconTitleFont();

        if (StringFormatter.areEqual("MenuFont", systemFontName))
            return getMenuFont();

        if (StringFormatter.areEqual("MessageBoxFont", systemFontName))
            return getMessageBoxFont();

        if (StringFormatter.areEqual("SmallCaptionFont", systemFontName))
            return getSmallCaptionFont();

        if (StringFormatter.areEqual("StatusFont", systemFontName))
            return getStatusFont();

        return null;
    }
}
