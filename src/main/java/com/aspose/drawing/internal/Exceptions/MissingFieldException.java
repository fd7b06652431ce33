/*
 * MissingMemberException for a field that does not exist; when it is built from a class and field
 * name, getMessage formats those instead of returning a stored message.
 */
package com.aspose.drawing.internal.Exceptions;

import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.StringFormatter;

public class MissingFieldException extends MissingMemberException {
    public MissingFieldException() {
        super("Attempted to access a non-existing field.");
    }

    public MissingFieldException(String message) {
        super(message);
    }

    public MissingFieldException(String message, Throwable inner) {
        super(message, inner);
    }

    /**
     * The implicit super() runs MissingMemberException's no-argument constructor first, so the
     * stored fallback text is the generic missing-member message.
     */
    public MissingFieldException(String className, String fieldName) {
        this.className = className;
        this.memberName = fieldName;
    }

    public String getMessage() {
        if (this.className == null) {
            return super.getMessage();
        }
        // With className "Pen" and fieldName "Width", this yields "Field 'Pen.Width' not found."
        // under the default culture.
        return StringFormatter.formatWithCulture(Culture.getDefault(), "Field '{0}' not found.",
                (this.className == null || this.memberName == null)
                        ? new Object[0] : new Object[] { new StringBuilder().append(this.className)
                                .append('.').append(this.memberName).toString() });
    }
}
