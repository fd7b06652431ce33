package com.aspose.drawing.internal.Exceptions.ComponentModel;

import com.aspose.drawing.internal.Exceptions.Runtime.InteropServices.ExternalException;
import com.aspose.drawing.internal.io2.Marshal;
import com.aspose.drawing.internal.win32.ErrorMessages;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;

public class Win32Exception extends ExternalException {

    /**
     * One regex rewrite step that turns a native message template into a java.util.Formatter
     * pattern.
     */
    static class ReplacementRule {
        String pattern;
        String replacement;

        /**
         * Parses ReplacementRule instances.<br>
         * @param rulePairs Variable arguments parts of the rules:<br>
         * <ul>
         *     <li>The first parts == pattern</li>
         *     <li>The second parts == replacement</li>
         * </ul>
         * @return ReplacementRule list which is parsed from the input parameter.
         */
        static List<ReplacementRule> parseRules(String... rulePairs) {
            // Precondition: rulePairs alternate pattern then replacement. An odd count makes
            // rulePairs[index + 1] throw ArrayIndexOutOfBoundsException. No arguments gives an
            // empty list.
            List<ReplacementRule> result = new ArrayList<>();
            String pattern = "";
            String replacement = "";
            for (int index = 0; index < rulePairs.length; index += 2) {
                pattern = rulePairs[index];
                replacement = rulePairs[index + 1];
                result.add(new ReplacementRule(pattern, replacement));
            }
            return result;
        }

        ReplacementRule(String pattern, String replacement) {
            this.pattern = pattern;
            this.replacement = replacement;
        }

        public String getPattern() {
            return pattern;
        }

        public String getReplacement() {
            return replacement;
        }
    }

    private final int errorCode;
    private Object[] args;
    /**
     * Set only by the constructors that take a detailed description. It stays null otherwise.
     */
    private String message;

    private static List<ReplacementRule> rules = null;
    static {
        // Rules run in this order, each over the output of the one before. After "%1!s!" becomes
        // "%1$s", the whitespace rule no longer matches, because %1 is now followed by "$". In the
        // replacements, "\\$" is a literal dollar sign and "$1" is the first captured group.
        rules = ReplacementRule.parseRules(
            // %1!s! or %1!hs! -> %1$s
            "(\\%\\d+)(!s!|!hs!)", "$1\\$s",

            // %1!lx! -> %1$x
            "(\\%\\d+)(!lx!)", "$1\\$x",

            // %1!d! or %1!ld! -> %1$d
            "(\\%\\d+)(!d!|!ld!)", "$1\\$d",

            // %1] -> %1$s] and %1) -> %1$s)
            "(\\%\\d+)(]|\\))", "$1\\$s$2",

            // %1 followed by whitespace, comma or period -> %1$s followed by the same character
            "(\\%\\d+)(\\s|,|\\.)", "$1\\$s$2",

            // %wZ -> %s
            "(\\%)(wZ)", "$1s",

            // 0x%1!8lx! -> 0x%1$8X
            "(0x)(\\%\\d+)(!)(\\d+)(lx!|x!)", "$1$2\\$$4X",

            // %1 followed by another character -> %1$s (the following character is replaced)
            "(\\%\\d+)[^d^s^x^\\$^\\]^\\)\\w]", "$1\\$s"
        );
    }

    /**
     * Initializes a new instance of the {@link Win32Exception} class with the last Win32 error that occurred.
     **/
    public Win32Exception() {
        // The last Win32 error is read now, at construction, not when the message is read.
        this(Marshal.getLastWin32Error());
    }

    /**
     * Initializes a new instance of the {@link Win32Exception} class with the specified error.
     * @param error The Win32 error code associated with this exception.
     **/
    public Win32Exception(int error) {
        // No message goes to the base class. getMessage always builds its text from the error
        // code.
        this.errorCode = error;
    }

    /**
     * Initializes a new instance of the {@link Win32Exception} class with the last Win32 error
     * and detailed description.
     *
     * @param  message  A detailed description of the error.
     **/
    public Win32Exception(String message) {
        this(Marshal.getLastWin32Error(), message);
    }

    /**
     * Initializes a new instance of the {@link Win32Exception} class with the specified error and the
     * specified detailed description.
     *
     * @param error The Win32 error associated with this exception.
     * @param  message  A detailed description of the error.
     **/
    public Win32Exception(int error, String message) {
        super(message);
        this.errorCode = error;
        this.message = message;
    }

    /**
     * Initializes a new instance of the {@link Win32Exception} class with the last Win32 error
     * and detailed description.
     *
     * @param  message  A detailed description of the error.
     * @param cause A reference to the {@link Throwable} that is the cause of this exception.
     **/
    public Win32Exception(String message, Throwable cause) {
        super(message, cause);
        // The cause is stored, but the error code still comes from the last Win32 error at
        // construction time.
        this.errorCode = Marshal.getLastWin32Error();
        this.message = message;
    }

    /**
     * Gets a message that describes the current exception.
     *
     * @return The detailed description given to a constructor, or else the error message for the
     * error code, formatted with the arguments.
     **/
    @Override
    public String getMessage() {
        // A description given to a constructor comes first. Without one, the text comes from the
        // error-code table and the args set with setArgs.
        if (message != null) {
            return message;
        }
        String result = ErrorMessages.lookup(errorCode);
        return formatMessage(result);
    }

    /**
     * Gets the Win32 error code associated with this exception.
     *
     * @return The Win32 error code associated with this exception.
     **/
    public int getNativeErrorCode() {
        return this.errorCode;
    }

    /**
     * Set Args (sets formatted arguments)
     */
    public void setArgs(Object... args) {
        // The array is stored as passed. Null is turned into an empty array by getArgs.
        this.args = args;
    }

    /**
     * Get args
     */
    public Object[] getArgs() {
        // An empty array is used in place of null so the Formatter always gets an argument array.
        // A template that still references %1$s with no args throws
        // MissingFormatArgumentException.
        if (args == null) {
            args = new Object[]{};
        }
        return args;
    }

    /**
     * Converts C#-like format to Java-like Format String see {@link java.util.Formatter}
     * @param cs String with C#-like formatting
     * @return String converted into Java Format
     */
    String csToJavaFormat(String cs) {
        String s = cs;
        for (ReplacementRule rule : rules) {
            String pattern = rule.getPattern();
            String replacement = rule.getReplacement();
            // replaceAll treats the pattern as a regex and the replacement as a group-reference
            // template on every call.
            s = s.replaceAll(pattern, replacement);
        }
        return s;
    }

    String formatMessage(String cs_message) {
        String message = csToJavaFormat(cs_message);
        StringBuilder result = new StringBuilder();
        Formatter formatter = new Formatter(result);
        // Uses the JVM default locale, so number formatting follows the host settings. For
        // example, "Error %1!d!." with args {5} becomes "Error %1$d." and then "Error 5.".
        formatter.format(Locale.getDefault(), message, getArgs());
        formatter.close();
        return result.toString();
    }

}
