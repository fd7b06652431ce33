package com.aspose.drawing.internal.Exceptions.Net;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.system.SerializableAttribute;

/**
 *The exception that is thrown when protocol errors occur in network communications.
 *  
 **/
@SerializableAttribute
public class ProtocolViolationException extends InvalidOperationException {

    /**
     * Initializes a new instance of the ProtocolViolationException class using default properties.
     **/
    public ProtocolViolationException() {

    }

    /**
     * Initializes a new instance of the com.aspose.tmp.ms.System.Net.ProtocolViolationException class with a specified error message.
     *  
     * @param message The message that describes the error that occurred.
     **/
    public ProtocolViolationException(String message) {
        // The message is passed through unchanged. The no-argument form uses whatever the base
        // class provides.
        super(message);
    }
}
