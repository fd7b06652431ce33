/*
 * MissingMemberException for a method that does not exist; when it is built from a class and
 * method name, getMessage formats those instead of the stored message.
 */
package com.aspose.drawing.internal.Exceptions;

import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.StringFormatter;

public class MissingMethodException extends MissingMemberException {
    public MissingMethodException() {
        super("Attempted to access a missing method.");
    }

    public MissingMethodException(String message) {
        super(message);
    }

    public MissingMethodException(String message, Throwable inner) {
        super(message, inner);
    }

    /**
     * The implicit super() leaves the generic missing-member text as the fallback message used
     * when className is null.
     */
    public MissingMethodException(String className, String methodName) {
        this.className = className;
        this.memberName = methodName;
    }

    public String getMessage() {
        if (this.className == null) {
            return super.getMessage();
        }
        // Class "Graphics" with method "Clear" gives "Method 'Graphics.Clear' not found." under
        // the default culture.
        return StringFormatter.formatWithCulture(Culture.getDefault(), "Method '{0}' not found.",
                (this.className == null || this.memberName == null)
                        ? new Object[0] : new Object[] { new StringBuilder().append(this.className)
                                .append('.').append(this.memberName).toString() });
    }
}
