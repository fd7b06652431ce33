package com.aspose.drawing.internal.Exceptions.Net;

import com.aspose.drawing.internal.Exceptions.ComponentModel.Win32Exception;
import com.aspose.drawing.internal.io2.Marshal;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Represents errors that occur when accessing the HttpListener.
 *  
 **/
@SerializableAttribute
public class HttpListenerException extends Win32Exception {
    /**
     * Set only by the two-argument constructor. It stays null otherwise.
     */
    private String errorMessage;
    /**
     * Initializes a new instance of the <see cref="HttpListenerException" /> class using the last error returned by the operating system.
     *  
     **/
    public HttpListenerException() {
        // The last Win32 error is read at construction time.
        super(Marshal.getLastWin32Error());
    }

    /**
     * Initializes a new instance of the <see cref="HttpListenerException" /> class using the specified error code.
     *  
     * @param errorCode An error code returned by the operating system.
     **/
    public HttpListenerException(int errorCode) {
        super(errorCode);
    }

    /**
     * Creates a new exception on the error specified by <paramref name="errorCode" /> with the specified error message.
     *
     * @param errorCode    an error code returned by the operating system
     * @param message a human readable string describing the error
     **/
    public HttpListenerException(int errorCode, String message) {
        super(errorCode, message);
        // Kept here so that getMessage can return it ahead of the error-code lookup in
        // Win32Exception.
        errorMessage = message;
    }

    /**
     * Gets the error code returned by the operating system.
     *
     * @return The error code returned by the operating system.
     **/
    @Override
    public int getErrorCode() {
        // Returns the same value as getNativeErrorCode.
        return super.getNativeErrorCode();
    }

    /**
     * Gets the error message string of the current exception.
     *
     * @return The error message string of the current exception.
     **/
    @Override
    public String getMessage() {
        // An explicit message takes priority. Without one, the text comes from the Win32
        // error-code lookup.
        if (errorMessage != null)
            return errorMessage;
        return super.getMessage();
    }
}
