package com.aspose.drawing.internal.Exceptions.Net;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.http.WebResponse;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * The exception that is thrown when an error occurs while accessing the network through a pluggable protocol.
 *  
 **/
@SerializableAttribute
public class WebException extends InvalidOperationException {

    /* data members */
    private WebResponse response;
    /**
     * Constructors that take no status leave it at UnknownError (16).
     */
    private int status = WebExceptionStatus.UnknownError;

    /**
     * Initializes a new instance of the <see cref="DotNet.Net.WebException" /> class with default properties.
     *  
     * Note WebExceptionStatus.UnknownError.
     **/
    public WebException() {
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.Net.WebException" /> class using the supplied message to provide additional information.
     *  
     * @param message A <see cref="String" /> that contains a human readable explanation of why this exception was raised.
     **/
    public WebException(String message) {
        // Status stays UnknownError and the response stays null.
        super(message);
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.Net.WebException" /> class using the supplied message and inner exception to provide additional information.
     *  
     * @param message A <see cref="String" /> that contains a human readable explanation of why this exception was raised.
     * @param innerException An <see cref="DotNet.Exception" /> that is the underlying exception.
     **/
    public WebException(String message, RuntimeException innerException) {
        // Only RuntimeException causes are accepted here. The four-argument form takes this
        // library's Exception type.
        super(message, innerException);
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.Net.WebException" /> class using the supplied message to provide additional information about the exception and an explanation of the exception status.
     *  
     * @param message A <see cref="String" /> that contains a human readable explanation of why this exception was raised.
     * @param status A <see cref="DotNet.Net.WebExceptionStatus" /> that indicates the source of the exception.
     **/
    public WebException(String message, int status) {
        super(message);
        // Status is a raw int and is not checked against the WebExceptionStatus constants.
        this.status = status;
    }

    /**
     * Initializes a new instance of the <see cref="DotNet.Net.WebException" /> class using the supplied message to provide additional information about the exception, an explanation of the exception status, and the exception that caused the <see cref="DotNet.Net.WebException" />.
     *  
     * @param message A <see cref="String" /> that contains a human readable explanation of why this exception was raised.
     * @param innerException An <see cref="DotNet.Exception" /> that is the underlying exception.
     * @param status A <see cref="DotNet.Net.WebExceptionStatus" /> that indicates the source of the exception.
     **/
    public WebException(String message, RuntimeException innerException, int status) {
        super(message, innerException);
        this.status = status;
    }

    /**
     * This is the only constructor that sets the response. With every other constructor,
     * getResponse returns null.
     */
    public WebException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException,
			int status, WebResponse response)
		{
			super (message, innerException);
			this.status = status;
			this.response = response;
		}

    /**
     * Gets a <see cref="DotNet.Net.WebResponse" /> instance that provides the response from the remote host.
     *
     * @return A <see cref="DotNet.Net.WebResponse" /> instance containing the error response from a remote host.
     **/
    public WebResponse getResponse() {
        // Null unless the four-argument constructor supplied a response.
        return response;
    }

    /**
     * Gets the status of the response.
     *
     * @return One of the <see cref="DotNet.Net.WebExceptionStatus" /> values.
     **/
    public int getStatus() {
        // One of the WebExceptionStatus int constants, or UnknownError if none was given.
        return status;
    }
}
