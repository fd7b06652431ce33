/*
 * Schema exception used for inference failures. Each constructor passes straight to the matching
 * XmlSchemaException constructor, so message text and position handling are identical.
 */
package com.aspose.drawing.internal.Exceptions.Xml;

import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class XmlSchemaInferenceException
	extends
		XmlSchemaException
{
	public XmlSchemaInferenceException()
	{
		super();
	}

	public XmlSchemaInferenceException(String message)
	{
		super(message);
	}

	public XmlSchemaInferenceException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException)
	{
		super(message, innerException);
	}

	public XmlSchemaInferenceException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException, int line, int column)
	{
		// line and column become the base lineNumber and linePosition, and a positive line adds
		// the positional suffix.
		super(message, innerException, line, column);
	}
}
