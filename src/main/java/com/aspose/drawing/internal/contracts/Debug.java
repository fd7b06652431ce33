/*
 * Static logging and assertion helpers: plain text messages end in writeLine2, which passes them
 * to DebugLog.debug, while writeFormat goes to DebugLog.debugFormatted through FORMATTER and
 * logged throwables go to DebugLog.debugWithThrowable. The assert-based methods act only when the
 * JVM runs with assertions enabled; otherwise they return without effect. The level field decides
 * how writeException(Throwable) and writeObject report exceptions. The enabled, indent level and
 * indent size values are only stored and returned; none of the write methods here reads them.
 */
package com.aspose.drawing.internal.contracts;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.logging.DebugLog;
import com.aspose.drawing.internal.uri.StringFormatter;

public class Debug {

    /**
     * Chooses how much writeException records: None drops the exception, Message logs only its
     * toString text, and Full also hands the throwable itself to DebugLog.
     */
    public enum LogLevel
    {
        None,
        Message,
        Full

    }

    private static boolean enabled = true;

    private static int indentLevel = 0;

    private static int indentSize = 0;

    /**
     * Default level used by writeException(Throwable), and so by writeObject when given a
     * throwable; nothing in this class changes it, so it stays Full.
     */
    private static LogLevel level = LogLevel.Full;

    /**
     * Formats a message template only when arguments are given.
     */
    private static final DebugLog.MessageFormatter FORMATTER = new DebugLog.MessageFormatter() {
        @Override
        public String format(String template, Object... args) {
            // With no arguments the template is returned unchanged, so a plain message is logged
            // verbatim without passing through StringFormatter.
            if (args.length == 0) {
                return template;
            }
            return StringFormatter.format(template, args);
        }
    };

    public static void assertTrue(boolean condition) {
        // A false condition throws AssertionError only when assertions are enabled; otherwise the
        // call does nothing.
        assert condition;
    }

    public static void assertTrue(boolean condition, String message) {
        assert condition : message;
    }

    public static void assertTrue(boolean condition, String message, String detailMessage) {
        // The two messages are joined with one space, so "bad size" and "was -1" give "bad size
        // was -1".
        assert condition : message + " " + detailMessage;
    }

    public static void throwNotImplemented() {
        throw new NotImplementedException();
    }

    public static void assertFail(String message) {
        // With assertions disabled this returns normally, so code after an assertFail call still
        // runs in that case.
        assert (false) : message;
    }

    public static void assertFail(String message, String detailMessage) {
        assert (false) : message + " " + detailMessage;
    }

    public static void throwNotImplementedStub() {
        throw new NotImplementedException();
    }

    public static void throwNotImplementedPending() {
        throw new NotImplementedException();
    }

    public static void throwNotImplementedSection() {
        throw new NotImplementedException();
    }

    public static void writeLine(Object obj) {
        // toString is called directly, so a null obj throws NullPointerException here.
        writeLine2(obj.toString());
    }

    public static void writeLine(String message) {
        writeLine2(message);
    }

    public static void writeLabeled(Object obj, String label) {
        // The label is argument 0 and the value argument 1, so label "width" with value 5 yields
        // "width: 5" as a single entry.
        writeLine2(StringFormatter.format("{0}: {1}", new Object[]{label, obj.toString()}));
    }

    public static void writeLabeled(String message, String label) {
        writeLine2(StringFormatter.format("{0}: {1}", new Object[]{label, message}));
    }

    public static void writeLineIf(boolean condition, Object obj) {
        if (condition) {
            writeLine(obj);
        }
    }

    public static void writeLineIf(boolean condition, String message) {
        if (condition) {
            writeLine(message);
        }
    }

    public static void writeLabeledIf(boolean condition, Object obj, String label) {
        if (condition) {
            writeLabeled(obj, label);
        }
    }

    public static void writeLabeledIf(boolean condition, String message, String label) {
        if (condition) {
            writeLabeled(message, label);
        }
    }

    public static String getCallerClassName() {
        // Index 0 of the stack trace is this method's own frame, so index 1 is the method that
        // called getCallerClassName, and that frame's class name is returned.
        return new Throwable().getStackTrace()[1].getClassName();
    }

    /**
     * Logs a warning about malformed input that is read on regardless.
     */
    public static void writeWarning(String message) {
        writeLine2(message);
    }

    /**
     * Logs an error in the input.
     */
    public static void writeError(String message) {
        writeLine2(message);
    }

    /**
     * Logs an exception that was caught and handled.
     */
    public static void log(Throwable exception) {
        // String.valueOf turns a null exception message into the text "null" before it is passed
        // on together with the throwable.
        DebugLog.debugWithThrowable(String.valueOf(exception.getMessage()), exception);
    }

    public static void writeLine2(String msg) {
        DebugLog.debug(msg);
    }

    public static void writeFormat(String format, Object... args) {
        DebugLog.debugFormatted(FORMATTER, format, args);
    }

    public static void writeLine3(String message) {
        writeLine2(message);
    }

    public static void writeObject(Object obj) {
        // Throwables go through writeException so the current level decides what reaches DebugLog;
        // anything else is logged by its toString.
        if (obj instanceof Throwable) {
            writeException((Throwable) obj);
        } else {
            writeLine2(obj.toString());
        }
    }

    public static void writeLabeled2(Object obj, String label) {
        // Label and value are written as two separate log calls, unlike writeLabeled, which builds
        // a single line.
        writeLine(label + ": ");
        writeObject(obj);
    }

    public static void writeLabeled2(String message, String label) {
        writeLine(label + ": ");
        writeLine3(message);
    }

    public static void writeObjectIf(boolean condition, Object obj) {
        if (condition) {
            writeObject(obj);
        }
    }

    public static void writeLineIf2(boolean condition, String message) {
        if (condition) {
            writeLine3(message);
        }
    }

    public static void writeLabeledIf2(boolean condition, Object obj, String label) {
        if (condition) {
            writeLabeled2(obj, label);
        }
    }

    public static void writeLabeledIf2(boolean condition, String message, String label) {
        if (condition) {
            writeLabeled2(message, label);
        }
    }

    public static void writeException(Throwable e, LogLevel logLevel) {
        switch (logLevel) {
            case None:
                break;
            case Message:
                // Throwable.toString gives the class name and message but no stack trace.
                writeLine2(e.toString());
                break;
            case Full:
                DebugLog.debugWithThrowable(e.toString(), e);
                break;
        }
    }

    public static void writeException(Throwable e) {
        // Uses the class-wide level, which is Full.
        writeException(e, level);
    }

    public static boolean getEnabled() {
        return enabled;
    }

    /**
     * Only stored; the logging methods here do not check it, so turning it off does not silence
     * them.
     */
    public static void setEnabled(boolean sender) {
        enabled = sender;
    }

    public static int getIndentLevel() {
        return indentLevel;
    }

    public static void setIndentLevel(int sender) {
        indentLevel = sender;
    }

    public static int getIndentSize() {
        return indentSize;
    }

    public static void setIndentSize(int sender) {
        indentSize = sender;
    }

}
