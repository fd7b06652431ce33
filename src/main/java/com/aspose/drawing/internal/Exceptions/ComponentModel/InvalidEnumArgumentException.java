package com.aspose.drawing.internal.Exceptions.ComponentModel;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.RuntimeType;

/**
 * Argument exception for an int argument that is not one of the values an enum type allows.
 */
public class InvalidEnumArgumentException extends ArgumentException {
    /**
     * Placeholders are filled in order with the argument name, the rejected value and the enum
     * type name. For example, argument "mode", value 7 and type name "Align" give "The value of
     * argument 'mode' (7) is invalid for Enum 'Align'."
     */
    private static final String invalidValueMessage = "The value of argument '{0}' ({1}) is invalid for Enum '{2}'.";

    /**
     * Initializes a new instance of the <see cref="InvalidEnumArgumentException"/> class.
     **/
    public InvalidEnumArgumentException() {
        super("Exception of type System.ComponentModel.InvalidEnumArgumentException was thrown.");
    }

    /**
     * Initializes a new instance of the <see cref="InvalidEnumArgumentException"/> class with a
     * specified message that describes the exception.
     *
     * @param message  The message that describes the exception.
     **/
    public InvalidEnumArgumentException(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the <see cref="InvalidEnumArgumentException"/> class with a
     * specified message and inner exception.
     *
     * @param message  The message that describes the exception.
     * @param cause The exception that caused this exception.
     **/
    public InvalidEnumArgumentException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Initializes a new instance of the <see cref="InvalidEnumArgumentException"/> class with the specified
     * argument name, invalid value, type of enumeration supplied.
     *
     * @param argumentName  The name of the invalid argument.
     * @param invalidValue  The invalid value assigned to the argument.
     * @param enumClass A <see cref="RuntimeType"/> that specifies the type from which the invalid value is derived.
     **/
    public InvalidEnumArgumentException(String argumentName, int invalidValue, RuntimeType enumClass) {
        // The argument name goes into the formatted text and is also passed as the base
        // exception's parameter name. enumClass must not be null, because getName is called on it.
        super(StringFormatter.format(invalidValueMessage,
                new Object[]{argumentName, Integer.valueOf(invalidValue), enumClass.getName()}), argumentName);
    }
}
