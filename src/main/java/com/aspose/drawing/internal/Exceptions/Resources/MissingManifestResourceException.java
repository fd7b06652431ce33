/*
 * SystemException raised when the assembly lacks resources for the required culture. The default
 * message is fixed, and the other constructors pass the message and inner exception to the base.
 */
package com.aspose.drawing.internal.Exceptions.Resources;

import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class MissingManifestResourceException extends SystemException
{

    public MissingManifestResourceException()
    {
        super("The assembly does not contain the resources for the required culture.");
    }

    public MissingManifestResourceException(String message)
    {
        super(message);
    }

    /**
     * The inner exception is typed as this package's own Exception rather than Throwable.
     */
    public MissingManifestResourceException(String message, com.aspose.drawing.internal.Exceptions.Exception inner)
    {
        super(message, inner);
    }

}
