/*
 * Error for a type that cannot be loaded, which can name the type and the assembly; when a type
 * name is present, getMessage composes the text from those names instead of the stored message.
 */
package com.aspose.drawing.internal.Exceptions;

import com.aspose.drawing.internal.uri.StringFormatter;

public class TypeLoadException extends SystemException {
    private String typeName;
    private String assemblyName;

    public TypeLoadException() {
        super("A type load exception has occurred.");
    }

    public TypeLoadException(String message) {
        super(message);
    }

    public TypeLoadException(String message, Exception inner) {
        super(message, inner);
    }

    /**
     * Package-private; calls this() first so the generic message stays as the fallback for a null
     * type name.
     */
    TypeLoadException(String className, String assemblyName) {
        this();
        this.typeName = className;
        this.assemblyName = assemblyName;
    }

    /**
     * Type "Foo" with no assembly gives "Could not load type 'Foo'."; adding assembly "Bar"
     * appends " from assembly 'Bar'".
     */
    public String getMessage() {
        if (this.typeName != null) {
            if (this.assemblyName == null || StringFormatter.areEqual(this.assemblyName, StringFormatter.EMPTY)) {
                return StringFormatter.format("Could not load type '{0}'.",
                        new Object[] { this.typeName });
            }
            return StringFormatter.format("Could not load type '{0}' from assembly '{1}'.",
                    new Object[] { this.typeName, this.assemblyName });
        }
        return super.getMessage();
    }

    public String getTypeName() {
        return this.typeName == null ? StringFormatter.EMPTY : this.typeName;
    }
}
