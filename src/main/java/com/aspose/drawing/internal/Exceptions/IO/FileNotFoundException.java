package com.aspose.drawing.internal.Exceptions.IO;

import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * The exception that is thrown when an attempt to access a file that does not exist on disk fails.
 *  
 **/
@SerializableAttribute
public class FileNotFoundException extends IOException {

    /* data members */
    private String fileName;

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.FileNotFoundException" /> class using default properties.
     *  
     **/
    public FileNotFoundException() {
        // Fixed text for the no-argument form. The file name stays null.
        super("Unable to find the specified file.");
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.FileNotFoundException" /> class with a specified error message.
     *  
     * @param message The message that identifies this exception.
     **/
    public FileNotFoundException(String message) {
        super(message);
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.FileNotFoundException" /> class with a specified error message and a reference to the <see cref="DotNet.Exception" /> that is the cause of this exception. If the inner exception parameter is not a null reference, the current exception is raised in a <strong>catch</strong> block that handles the inner exception.
     *  
     * @param message The message that identifies this exception.
     * @param innerException The exception that is the cause of this exception.
     **/
    public FileNotFoundException(String message, Throwable innerException) {
        super(message, innerException);
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.FileNotFoundException" /> class with a specified error message.
     *
     * @param message  The message that identifies this exception.
     * @param fileName Name of the file.
     **/
    public FileNotFoundException(String message, String fileName) {
        super(message);
        // The file name is used by getMessage when the message is null, and by toString.
        this.fileName = fileName;
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.IO.FileNotFoundException" /> class with a specified error message.
     *
     * @param message  The message that identifies this exception.
     * @param fileName Name of the file.
     * @param innerException The exception that is the cause of this exception.
     **/
    public FileNotFoundException(String message, String fileName, Throwable innerException) {
        super(message, innerException);
        this.fileName = fileName;
    }

    /**
     * Gets the name of the file that cannot be found.
     *
     * @return The name of the file that cannot be found, or <strong>null</strong> if the file name is unknown.
     **/
    public String getFileName() {
        return fileName;
    }

    /**
     * Gets a message that describes the current exception.
     *
     * @return The error message that explains the reason for the exception, or <strong>null</strong> if there is none.
     **/
    @Override
    public String getMessage() {
        // A composed message is used only when no message was given (null) and a file name is
        // known. An explicit message, even an empty one, always wins.
        if (super.getMessage() == null && fileName != null) {
            // The {0} placeholder is replaced with the file name, and formatting uses the current
            // culture.
            return com.aspose.drawing.internal.uri.StringFormatter.format(Culture.getCurrentCulture(),
                    com.aspose.drawing.internal.uri.StringFormatter.join(new String[]{"Could not load file or assembly '{0}' or one of", " its dependencies. The system cannot find the", " file specified."}), new Object[]{fileName});
        }

        // Null when neither a message nor a file name is present.
        return super.getMessage();
    }

    /**
     * Returns a string representation of the current exception.
     *
     * @return A string representation of the current exception.
     **/
    @Override
    public String toString() {
        TextBuilder builder = new TextBuilder("com.aspose.tmp." + "ms.System.IO.FileNotFoundException");
        // Goes through getMessage, so the composed file-name text appears here too.
        builder.append(": {0}", new Object[]{this.getMessage()});
        // Unlike FileLoadException, an empty file name is skipped here. The name goes on its own
        // line instead of after " : ".
        if (fileName != null && fileName.length() > 0) {
            builder.append(Environment.lineSeparator);
            builder.append("File name: '{0}'", new Object[]{fileName});
        }
        if (getCause() != null) {
            // The arrow here has three dashes, while FileLoadException uses four. Code that parses
            // either string must allow for this. Only the direct cause's message is included.
            builder.append(" ---> {0}", new Object[]{getCause().getMessage()});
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
