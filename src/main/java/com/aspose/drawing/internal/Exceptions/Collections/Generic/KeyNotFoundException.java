package com.aspose.drawing.internal.Exceptions.Collections.Generic;

import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * The exception that is thrown when the key specified for accessing an element in a collection does not match any key in the collection.
 *  
 **/
@SerializableAttribute
public class KeyNotFoundException extends SystemException {

    /**
     * Initializes a new instance of the <see cref="DotNet.System.KeyNotFoundException" /> class using default properties.
     *  
     **/
    public KeyNotFoundException() {
        // The no-argument form uses this fixed text. Callers that want the missing key named in
        // the message must pass their own text to the one-argument constructor.
        super("The given key was not present in the dictionary.");
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.System.KeyNotFoundException" /> class with a specified message.
     *  
     * @param message The message to display with this exception.
     **/
    public KeyNotFoundException(String message) {
        // The message is handed to the base class as given.
        super(message);
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.System.KeyNotFoundException" /> class with a specified message and a reference to the <see cref="DotNet.Exception" /> that is the cause of this exception. If the inner exception parameter is not a null reference, the current exception is raised in a <strong>catch</strong> block that handles the inner exception.
     *  
     * @param message The message that identifies this exception.
     * @param innerException The exception that caused this exception.
     **/
    public KeyNotFoundException(String message, Throwable innerException) {
        // The cause is kept, so getCause returns it.
        super(message, innerException);
    }
}
