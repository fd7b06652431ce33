/*
 * Schema exception for validation failures that also carries an arbitrary validation source
 * object, alongside the schema object kept by XmlSchemaException. Constructors forward to the
 * parent unchanged, and two of them are package-private, so only this package can call them.
 */
package com.aspose.drawing.internal.Exceptions.Xml;

import com.aspose.drawing.internal.xml.XmlSchemaObject;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class XmlSchemaValidationException
	extends
		XmlSchemaException
{
	/**
	 * Kept separate from the parent's schema object: getSourceObject returns this value, while
	 * getSourceSchemaObject returns the parent's XmlSchemaObject. No constructor sets it, so it
	 * stays null until setSourceObject is called.
	 */
	private Object validationSource;

	public XmlSchemaValidationException()
	{
		super();
	}

	public XmlSchemaValidationException(String message)
	{
		super(message);
	}

	public XmlSchemaValidationException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException, int lineNumber, int linePosition)
	{
		// No schema object or URI is passed, so the message gets only the positional suffix, and
		// only when lineNumber is positive.
		super(message, lineNumber, linePosition, null, null, innerException);
	}

	XmlSchemaValidationException(String message, int lineNumber, int linePosition, XmlSchemaObject sourceObject, String sourceUri, com.aspose.drawing.internal.Exceptions.Exception innerException)
	{
		super(message, lineNumber, linePosition, sourceObject, sourceUri, innerException);
	}

	public XmlSchemaValidationException(String message, Object sender, String sourceUri, XmlSchemaObject sourceObject, com.aspose.drawing.internal.Exceptions.Exception innerException)
	{
		super(message, sender, sourceUri, sourceObject, innerException);
	}

	XmlSchemaValidationException(String message, XmlSchemaObject sourceObject, com.aspose.drawing.internal.Exceptions.Exception innerException)
	{
		super(message, sourceObject, innerException);
	}

	public XmlSchemaValidationException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException)
	{
		super(message, innerException);
	}

	protected void setSourceObject(Object value)
	{
		this.validationSource = value;
	}

	public Object getSourceObject()
	{
		return this.validationSource;
	}
}
