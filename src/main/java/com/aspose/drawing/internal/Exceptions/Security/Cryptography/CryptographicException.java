/*
 * Signals a failed cryptographic operation, building its text from a default, a plain message, a
 * message with cause, or a format with one inserted value.
 */
package com.aspose.drawing.internal.Exceptions.Security.Cryptography;

import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class CryptographicException
	extends
		SystemException
{
	private static final String defaultMessage = "Error occurred during a cryptographic operation.";

	public CryptographicException()
	{
		super(defaultMessage);
	}

	public CryptographicException(int hr)
	{
	}

	public CryptographicException(String message)
	{
		super(message);
	}

	public CryptographicException(String message, Throwable cause)
	{
		super(message, cause);
	}

	/**
	 * The single insert fills placeholder {0} of the format before the text reaches
	 * SystemException, so the stored message is already complete.
	 */
	public CryptographicException(String format, String insert)
	{
		super(StringFormatter.format(format, new Object[]{insert}));
	}
}
