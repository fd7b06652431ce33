package com.aspose.drawing.internal.Exceptions.Net;

import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * Represents errors on Cookie class.
 *  
 **/
@SerializableAttribute
public class CookieException extends FormatException {

    /**
     * CookieException constructor.
     **/
    public CookieException() {
    }

    /**
     * CookieException constructor.
     *
     * @param   msg  the error message
     **/
    public CookieException(String msg) {
        // The message is passed through unchanged.
        super(msg);
    }

    /**
     * CookieException constructor.
     *
     * @param   msg    the error message
     * @param   e      the inner exception
     **/
    public CookieException(String msg, com.aspose.drawing.internal.Exceptions.Exception e) {
        // The cause must be this library's Exception type, not an arbitrary Throwable.
        super(msg, e);
    }
}
