/*
 * Subtype of CryptographicException with matching constructors. The format form fills {0} with the
 * insert itself and passes the finished text to the parent's single-message constructor.
 */
package com.aspose.drawing.internal.Exceptions.Security.Cryptography;

import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class CryptographicUnexpectedOperationException
	extends
		CryptographicException
{
	public CryptographicUnexpectedOperationException()
	{
		super();
	}

	public CryptographicUnexpectedOperationException(String message)
	{
		super(message);
	}

	public CryptographicUnexpectedOperationException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public CryptographicUnexpectedOperationException(String format, String insert)
	{
		super(StringFormatter.format(format, new Object[]{insert}));
	}
}
