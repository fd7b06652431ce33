/*
 * SystemException for errors during serialization or deserialization. The public constructors
 * either supply a fixed default message or pass the caller's message and inner exception to the
 * base.
 */
package com.aspose.drawing.internal.Exceptions.Runtime.Serialization;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.internal.serialization.SerializationInfo;
import com.aspose.drawing.internal.serialization.StreamingContext;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class SerializationException extends SystemException
{
    public SerializationException()
    {
        super("An error occurred during (de)serialization");
    }

    public SerializationException(String message)
    {
        super(message);
    }

    public SerializationException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException)
    {
        // The inner exception is typed as this package's own Exception rather than Throwable.
        super(message, innerException);
    }

    protected SerializationException(SerializationInfo info, StreamingContext context)
    {
        throw new NotImplementedException();
    }
}
