package com.aspose.drawing;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.geometry2.UsageLogger;

/**
 Each property of this class is an <see cref="Icon"/> instance for Windows system-wide icons. This class cannot be inherited.
*/
public final class SystemIcons
{
    /**
     Gets the default application icon. This field is read-only.
    */
    public static Icon getApplication() {
        // Every getter in this class throws NotImplementedException and never returns an Icon.
        throw new NotImplementedException(UsageLogger.format("SystemIcons.Application"));
    }

    /**
     Gets an asterisk icon. This field is read-only.
    */
    public static Icon getAsterisk() {
        throw new NotImplementedException(UsageLogger.format("SystemIcons.Asterisk"));
    }

    /**
     Gets a hand-shaped icon. This field is read-only.
    */
    public static Icon getError() {
        throw new NotImplementedException(UsageLogger.format("SystemIcons.Error"));
    }

    /**
     Gets an exclamation-point icon. This field is read-only.
    */
    public static Icon getExclamation() {
        throw new NotImplementedException(UsageLogger.format("SystemIcons.Exclamation"));
    }

    /**
     Gets a hand-shaped icon. This field is read-only.
    */
    public static Icon getHand() {
        // Has the same description as getError but throws under its own name.
        throw new NotImplementedException(UsageLogger.format("SystemIcons.Hand"));
    }

    /**
     Gets an information icon. This field is read-only.
    */
    public static Icon getInformation() {
        throw new NotImplementedException(UsageLogger.format("SystemIcons.Information"));
    }

    /**
     Gets a question mark icon. This field is read-only.
    */
    public static Icon getQuestion() {
        throw new NotImplementedException(UsageLogger.format("SystemIcons.Question"));
    }

    /**
     Gets a Windows shield icon. This field is read-only.
    */
    public static Icon getShield() {
        // Each exception message is built from the getter's own name through UsageLogger.format.
        throw new NotImplementedException(UsageLogger.format("SystemIcons.Shield"));
    }

    /**
     Gets an exclamation-point icon. This field is read-only.
    */
    public static Icon getWarning() {
        throw new NotImplementedException(UsageLogger.format("SystemIcons.Warning"));
    }

    /**
     Gets the Windows logo icon. This field is read-only.
    */
    public static Icon getWinLogo() {
        throw new NotImplementedException(UsageLogger.format("SystemIcons.WinLogo"));
    }

}
