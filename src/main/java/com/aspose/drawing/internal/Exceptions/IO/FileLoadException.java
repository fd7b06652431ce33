package com.aspose.drawing.internal.Exceptions.IO;

import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * The exception that is thrown when a managed assembly is found but cannot be loaded.
 *  
 **/
@SerializableAttribute
public class FileLoadException extends IOException {
    /**
     * Gets the name of the file that causes this exception.
     *
     * @return The name of the file.
     **/
    public String getFileName() {
        // Null unless one of the constructors that take a file name was used.
        return fileName;
    }

    /* data members */
    private String fileName;

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.FileLoadException" /> class with a default error message.
     *  
     **/
    public FileLoadException() {
        super("Could not load the specified file.");
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.FileLoadException" /> class with a specified error message.
     *  
     * @param message The message that identifies this exception.
     **/
    public FileLoadException(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.FileLoadException" /> class.
     *
     * @param message  The message.
     * @param fileName Name of the file.
     **/
    public FileLoadException(String message, String fileName) {
        super(message);
        // The file name is kept separately from the message, and toString appends it.
        this.fileName = fileName;
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.FileLoadException" /> class with a specified error message and a reference to the <see cref="DotNet.Exception" /> that is the cause of this exception.
     *  
     * @param message The message that identifies this exception.
     * @param inner The exception that caused this exception.
     **/
    public FileLoadException(String message, Throwable inner) {
        super(message, inner);
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.FileLoadException" /> class.
     *
     * @param message  The message.
     * @param fileName Name of the file.
     * @param inner    The inner.
     **/
    public FileLoadException(String message, String fileName, Throwable inner) {
        super(message, inner);
        // Keeps both the cause and the file name.
        this.fileName = fileName;
    }

    /**
     * Returns a string representation of the current exception.
     *
     * @return A string representation of the current exception.
     **/
    @Override
    public String toString() {
        // The type name printed at the start of toString is built from two literals.
        TextBuilder builder = new TextBuilder("com.aspose.tmp." + "ms.System.IO.FileLoadException");
        // For example: "com.aspose.tmp.ms.System.IO.FileLoadException: msg : a.dll ----> inner
        // text", followed by one line per stack frame.
        builder.append(": {0}", new Object[]{getMessage()});
        // Added whenever the file name is non-null, even if it is empty.
        if (this.fileName != null) {
            builder.append((" : {0}"), new Object[]{fileName});
        }
        if (getCause() != null) {
            // Only the direct cause's message is shown. Deeper causes and the cause's type are not
            // printed.
            builder.append((" ----> {0}"), new Object[]{getCause().getMessage()});
        }

        if (this.getStackTrace() != null) {
            for (StackTraceElement element : this.getStackTrace()) {
                // Each stack frame goes on its own line, using the platform line separator from
                // Environment.
                builder.append(Environment.lineSeparator);
                builder.append(element.toString());
            }
        }

        return builder.toString();
    }
}
