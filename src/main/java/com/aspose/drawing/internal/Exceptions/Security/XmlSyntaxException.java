/*
 * Reports a syntax error in XML text, optionally naming the offending line and a detail message.
 */
package com.aspose.drawing.internal.Exceptions.Security;

import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class XmlSyntaxException extends SystemException
{
	public XmlSyntaxException()
	{
		super();
	}

	public XmlSyntaxException(int lineNumber)
	{
		super(StringFormatter.format("Invalid syntax on line {0}.", new Object[]{lineNumber}));
	}

	public XmlSyntaxException(int lineNumber, String message)
	{
		super(StringFormatter.format("Invalid syntax on line {0} - {1}.", new Object[]{lineNumber, message}));
	}

	public XmlSyntaxException(String message)
	{
		super(message);
	}

	public XmlSyntaxException(String message, com.aspose.drawing.internal.Exceptions.Exception inner)
	{
		super(message, inner);
	}
}
