package com.aspose.drawing.internal.Exceptions.IO;

import com.aspose.drawing.system.SerializableAttribute;

/**
 * The exception that is thrown when part of a file or directory cannot be found.
 *  
 **/
@SerializableAttribute
public class DirectoryNotFoundException extends IOException {

    /* error messages */
    private static final String pathMessage = "Attempted to access a path that is not on the disk.";

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.DirectoryNotFoundException" /> class using default properties.
     *  
     **/
    public DirectoryNotFoundException() {
        // Same text as pathMessage. Keep both in step if either changes.
        super("Attempted to access a path that is not on the disk.");
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.DirectoryNotFoundException" /> class with a specified error message.
     *  
     * @param message The message that indicates the reason the exception occurred.
     **/
    public DirectoryNotFoundException(String message) {
        // The message is passed through unchanged.
        super(message);
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.DirectoryNotFoundException" /> class with a specified error message and a reference to the inner exception that is the cause of this exception.
     *  
     * @param message The error message that explains the reason for the exception.
     * @param innerException The exception that is the cause of the current exception. If the innerException parameter is not a null reference, the current exception is raised in a <strong>catch</strong> block that handles the inner exception.
     **/
    public DirectoryNotFoundException(String message, Throwable innerException) {
        // The cause is kept, so getCause returns it.
        super(message, innerException);
    }
}
