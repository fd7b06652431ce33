/*
 * Error for use of a disposed object, which can name that object. getMessage appends the name on a
 * new line, and getObjectName returns an empty string rather than null.
 */
package com.aspose.drawing.internal.Exceptions;

import com.aspose.drawing.internal.uri.StringFormatter;

public class ObjectDisposedException extends InvalidOperationException {
    private static final String defaultMessage = "Cannot access a disposed object.";
    private static final String objectNameFormat = "Object name: '{0}'.";
    private String objectName;

    private ObjectDisposedException() {
        this(null, defaultMessage);
    }

    /**
     * The single string is taken as the object name, not the message; the message is the fixed
     * default.
     */
    public ObjectDisposedException(String objectName) {
        this(objectName, defaultMessage);
    }

    public ObjectDisposedException(String message, Throwable cause) {
        super(message, cause);
    }

    public ObjectDisposedException(String objectName, String message) {
        super(message);
        this.objectName = objectName;
    }

    /**
     * The name "Bitmap" gives the message, a newline, then the object-name pattern formatted with
     * "Bitmap"; a null or empty name adds nothing.
     */
    public String getMessage() {
        return (this.objectName == null || this.objectName.length() <= 0) ? super.getMessage()
                : super.getMessage() + '\n'
                        + StringFormatter.format(objectNameFormat, new Object[] { this.objectName });
    }

    public String getObjectName() {
        return this.objectName == null ? "" : this.objectName;
    }
}
