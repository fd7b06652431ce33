package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Reports calls to members that the library does not support, or supports only in part: it
 * builds the message of the NotImplementedException that strict mode throws, and logs the other
 * cases through java.util.logging.
 */
public final class UsageLogger {
    private static final Logger LOGGER = Logger.getLogger("com.aspose.drawing");

    private UsageLogger() {
    }

    /**
     * Builds the message for an unsupported member, named as the caller gives it.
     */
    public static String format(String member) {
        return member + " is not implemented.";
    }

    /**
     * Throws NotImplementedException for the named member.
     */
    public static void notImplemented(String member) {
        throw new NotImplementedException(format(member));
    }

    /**
     * Logs a call to a member that runs without its full effect.
     */
    public static void logUsage(String member) {
        LOGGER.log(Level.FINE, "{0} was called.", member);
    }

    /**
     * Logs a call to a member that runs without its full effect, with what was done instead.
     */
    public static void logUsage(String member, String details) {
        LOGGER.log(Level.FINE, "{0} was called. {1}", new Object[] { member, details });
    }

    /**
     * Logs a call to a member, named as the caller gives it.
     */
    public static void log(String member) {
        logUsage(member);
    }

    /**
     * Logs a call to a member that is not supported.
     */
    public static void logUnsupported(String member) {
        LOGGER.log(Level.INFO, "{0} is not supported.", member);
    }

    /**
     * Logs a warning about a call to a member that is not supported.
     */
    public static void warn(String member) {
        LOGGER.log(Level.WARNING, format(member));
    }
}
