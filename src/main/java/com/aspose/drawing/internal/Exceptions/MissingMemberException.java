/*
 * Base error for a member that cannot be found, holding the class and member names that subclasses
 * also fill in. getMessage returns the stored message unless a class name is set; in that case it
 * builds a "not found" text from the two names joined by a dot.
 */
package com.aspose.drawing.internal.Exceptions;

import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.StringFormatter;

public class MissingMemberException extends MemberAccessException {
    protected String className;
    protected String memberName;
    protected byte[] signature;

    public MissingMemberException() {
        super("Attempted to access a missing member.");
    }

    public MissingMemberException(String message) {
        super(message);
    }

    public MissingMemberException(String message, Throwable inner) {
        super(message, inner);
    }

    public MissingMemberException(String className, String memberName) {
        this.className = className;
        this.memberName = memberName;
    }

    public String getMessage() {
        if (this.className == null) {
            return super.getMessage();
        }
        // Class "Brush" with member "Color" gives "Member 'Brush.Color' not found."; with a null
        // memberName an empty argument array goes to the formatter instead.
        return StringFormatter.formatWithCulture(Culture.getDefault(), "Member '{0}' not found.",
                (this.className == null || this.memberName == null)
                        ? new Object[0] : new Object[] { new StringBuilder().append(this.className)
                                .append('.').append(this.memberName).toString() });
    }
}
