/*
 * Exception for XPath errors. The no-argument form uses an empty message, the one-argument form
 * passes a null cause explicitly, and getMessage returns the base text unchanged.
 */
package com.aspose.drawing.internal.Exceptions.Xml;

import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class XPathException extends SystemException {
    public XPathException() {
        super("");
    }

    public XPathException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException) {
        super(message, innerException);
    }

    public XPathException(String message) {
        super(message, null);
    }

    public String getMessage() {
        return super.getMessage();
    }
}
