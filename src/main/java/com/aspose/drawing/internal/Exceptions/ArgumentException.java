/*
 * Argument error that can carry the name of the offending parameter. getMessage appends that name
 * on a second line when it is set, so only the constructors taking paramName change the reported
 * text.
 */
package com.aspose.drawing.internal.Exceptions;

import com.aspose.drawing.internal.uri.StringFormatter;

public class ArgumentException extends SystemException {
    private static final long serialVersionUid = 6998194733006622236L;
    private static final String defaultMessage = "Value does not fall within the expected range.";
    private static final String paramNameFormat = "Parameter name: {0}";
    private String paramName;

    public ArgumentException() {
        super(defaultMessage);
    }

    public ArgumentException(String message) {
        super(message);
    }

    public ArgumentException(String message, Throwable cause) {
        super(message, cause);
    }

    public ArgumentException(String message, String paramName) {
        super(message);
        this.paramName = paramName;
    }

    public ArgumentException(String message, String paramName, Throwable cause) {
        super(message, cause);
        this.paramName = paramName;
    }

    /**
     * A null or empty paramName returns the base message alone; otherwise message "Bad" with
     * paramName "width" gives "Bad", a newline, then the "Parameter name: {0}" pattern formatted
     * with "width".
     */
    public String getMessage() {
        return (this.paramName == null || this.paramName.length() <= 0) ? super.getMessage()
                : super.getMessage() + "\n"
                        + StringFormatter.format(paramNameFormat, new Object[] { this.paramName });
    }

    public String getParamName() {
        return this.paramName;
    }
}
