/*
 * Routes debug messages to a log4j logger found by reflection, without referencing log4j types in
 * code. The static initializer decides once whether logging is on and resolves the logger and its
 * two debug overloads. Each public method checks isEnabled first and swallows exceptions from the
 * reflective calls.
 */
package com.aspose.drawing.internal.logging;

import com.aspose.drawing.internal.Exceptions.FormatException;

import java.lang.reflect.Method;

/*
 * Debug logging through log4j, looked up by reflection and enabled only when the
 * "aspose.debug" system property or environment variable is "enabled".
 */

public final class DebugLog
{

    private static Object logger = null;
    private static Method getLoggerMethod = null;
    private static Method debugMethod = null;
    private static Method debugThrowableMethod = null;
    /**
     * Starts false; after the static block it is true only when logging was requested and a logger
     * was obtained.
     */
    private static boolean enabled = false;

    static
    {
        try
        {
            String value = System.getProperty("aspose.debug");
            if (value == null)
                value = System.getenv("aspose.debug");

            // The property wins over the environment variable; equalsIgnoreCase on null is false,
            // so an unset value leaves logging off.
            enabled = "enabled".equalsIgnoreCase(value);
        }
        catch (Exception e)
        {
        }

        if (enabled)
        {
            try
            {
                // Any lookup failure skips the logger assignment below, leaving logger null.
                Class clazz = Class.forName("org.apache.log4j.Logger");

                getLoggerMethod = clazz.getMethod("getLogger", new Class[]{String.class});
                debugMethod = clazz.getMethod("debug", new Class[]{Object.class});
                debugThrowableMethod = clazz.getMethod("debug", new Class[]{Object.class, Throwable.class});

                logger = getLoggerMethod.invoke(null, new Object[]{"Aspose"});
            }
            catch (Exception e)
            {
                // log4j not found, do nothing
            }
        }

        // logger is set only after all three lookups succeed, so while enabled is true the Method
        // fields are non-null.
        enabled &= logger != null;
    }

    public static boolean isEnabled()
    {
        return enabled;
    }

    public static void debug(String message)
    {
        if (isEnabled())
        {
            try
            {
                debugMethod.invoke(logger, new Object[]{message});
            }
            catch (Exception e)
            {
                //Can't report it, silently ignore.
            }
        }
    }

    public static void debugFormatted(MessageFormatter formatter, String messageTemplate, Object... parameters)
    {
        if (isEnabled())
        {
            try
            {
                // Formatting uses the caller's formatter; a FormatException is logged through the
                // throwable overload instead of the message.
                String msg = formatter.format(messageTemplate, parameters);
                debugMethod.invoke(logger, new Object[]{msg});
            }
            catch(FormatException formatException)
            {
                try {
                    debugThrowableMethod.invoke(logger,
                            new Object[]{formatException.toString(), formatException});
                }catch(Exception exception){
                }
            }
            catch (Exception e)
            {
                //Can't report it, silently ignore.
            }
        }
    }

    public static void debugWithThrowable(String message, Throwable throwable)
    {
        if (isEnabled())
        {
            try
            {
                debugThrowableMethod.invoke(logger, new Object[]{message, throwable});
            }
            catch (Exception e)
            {
                //Can't report it, silently ignore.
            }
        }
    }

    /**
     * Callers subclass this to supply the template expansion used by debugFormatted.
     */
    public abstract static class MessageFormatter
    {
         public abstract String format(String message, Object... parameters);
    }
}
