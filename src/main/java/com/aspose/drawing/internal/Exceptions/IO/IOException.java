package com.aspose.drawing.internal.Exceptions.IO;

import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * The exception that is thrown when an I/O error occurs.
 *  
 **/
@SerializableAttribute
public class IOException extends SystemException {
    /**
     * Initializes a new instance of the <see cref="DotNet.IO.IOException" /> class using default properties.
     *  
     **/
    public IOException() {
        // Base class for the IO exceptions in this package. The no-argument form uses this generic
        // text.
        super("I/O error occurred.");
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.IOException" /> class with a specified error message.
     *  
     * @param message The message that identifies this exception.
     **/
    public IOException(String message) {
        // The message is passed through unchanged.
        super(message);
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.IOException" /> class with a specified error message and a reference to the <see cref="DotNet.Exception" /> that is the cause of this exception. If the inner exception parameter is not a null reference, the current exception is raised in a <strong>catch</strong> block that handles the inner exception.
     *  
     * @param message The message that identifies this exception.
     * @param innerException The exception that is the cause of this exception.
     **/
    public IOException(String message, Throwable innerException) {
        // The cause is kept, so getCause returns it.
        super(message, innerException);
    }
}
