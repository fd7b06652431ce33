package com.aspose.drawing.internal.Exceptions.IO;

import com.aspose.drawing.system.SerializableAttribute;

/**
 * The exception that is thrown when trying to access a drive or share that is not available.
 *  
 **/
@SerializableAttribute
public class DriveNotFoundException extends IOException {
    /**
     * Initializes a new instance of the <see cref="DotNet.IO.DriveNotFoundException" /> class with a generic error message.
     *  
     **/
    public DriveNotFoundException() {
        // Fixed text for the no-argument form.
        super("Attempted to access a drive that is not available.");
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.DriveNotFoundException" /> class with a specified error message.
     *  
     * @param message The message that identifies this exception.
     **/
    public DriveNotFoundException(String message) {
        // The message is passed through unchanged.
        super(message);
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.DriveNotFoundException" /> class with a specified error message and a reference to the <see cref="DotNet.Exception" /> that is the cause of this exception. If the inner exception parameter is not a null reference, the current exception is raised in a <strong>catch</strong> block that handles the inner exception.
     *  
     * @param message The message that identifies this exception.
     * @param innerException The exception that caused this exception.
     **/
    public DriveNotFoundException(String message, Throwable innerException) {
        // The cause is kept, so getCause returns it.
        super(message, innerException);
    }
}
