/*
 * Reports an XML schema error, composing its text once in the constructor through buildMessage and
 * keeping the line, position, source URI and related schema object for the getters. Position can
 * come from explicit numbers, from a sender that implements XmlLineInfo, or from the schema object
 * itself. Every constructor either delegates to another one or calls buildMessage, so each message
 * starts with "XmlSchema error: ".
 */
package com.aspose.drawing.internal.Exceptions.Xml;

import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xml.XmlLineInfo;
import com.aspose.drawing.internal.xml.XmlSchemaObject;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class XmlSchemaException
	extends
		SystemException
{
	private XmlSchemaObject sourceObject;
	private int lineNumber;
	private int linePosition;
	private String sourceUri;

	public XmlSchemaException()
	{
		this("A schema error occurred.");
	}

	public XmlSchemaException(String message)
	{
		// Resolves to the message-and-cause constructor, so the position fields stay zero.
		this(message, null);
	}

	public XmlSchemaException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException, int lineNumber, int linePosition)
	{
		this(message, lineNumber, linePosition, null, null, innerException);
	}

	public XmlSchemaException(String message, int lineNumber, int linePosition, XmlSchemaObject sourceObject, String sourceUri, com.aspose.drawing.internal.Exceptions.Exception innerException)
	{
		super(buildMessage(message, sourceUri, lineNumber, linePosition, sourceObject), innerException);

		this.lineNumber = lineNumber;
		this.linePosition = linePosition;
		this.sourceObject = sourceObject;
		this.sourceUri = sourceUri;
	}

	public XmlSchemaException(String message, Object sender, String sourceUri, XmlSchemaObject sourceObject, com.aspose.drawing.internal.Exceptions.Exception innerException)
	{
		super(buildSenderMessage(message, sourceUri, sender, sourceObject), innerException);

		// The fields are filled only when the sender both implements XmlLineInfo and reports
		// hasLineInfo; otherwise they stay zero.
		XmlLineInfo xmlSender = sender instanceof XmlLineInfo ? (XmlLineInfo) sender : null;

		if (xmlSender != null && xmlSender.hasLineInfo())
		{
			this.lineNumber = xmlSender.getLineNumber();
			this.linePosition = xmlSender.getLinePosition();
		}

		this.sourceObject = sourceObject;
		this.sourceUri = sourceUri;
	}

	public XmlSchemaException(String message, XmlSchemaObject sourceObject, com.aspose.drawing.internal.Exceptions.Exception innerException)
	{
		// Passes zero position so the message omits the XML line part, while the fields below take
		// the schema object's position. sourceObject must be non-null because it is dereferenced.
		super(buildMessage(message, null, 0, 0, sourceObject), innerException);

		this.lineNumber = sourceObject.getLineNumber();
		this.linePosition = sourceObject.getLinePosition();
		this.sourceObject = sourceObject;
		this.sourceUri = sourceObject.getSourceUri();
	}

	public XmlSchemaException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException)
	{
		super(buildMessage(message, null, 0, 0, null), innerException);
	}

	public int getLineNumber()
	{
		return this.lineNumber;
	}

	public int getLinePosition()
	{
		return this.linePosition;
	}

	public XmlSchemaObject getSourceSchemaObject()
	{
		return this.sourceObject;
	}

	public String getSourceUri()
	{
		return this.sourceUri;
	}

	/**
	 * A sender without XmlLineInfo contributes no position, so buildMessage receives zeros.
	 */
	private static String buildSenderMessage(String message, String sourceUri, Object sender, XmlSchemaObject sourceObject)
	{
		XmlLineInfo xmlSender = sender instanceof XmlLineInfo ? (XmlLineInfo) sender : null;

		if (xmlSender == null)
			return buildMessage(message, sourceUri, 0, 0, sourceObject);

		return buildMessage(message, sourceUri, xmlSender.getLineNumber(), xmlSender.getLinePosition(), sourceObject);
	}

	private static String buildMessage(String message, String sourceUri, int lineNumber, int linePosition, XmlSchemaObject sourceObject)
	{
		String result = StringFormatter.concat(new String[]{"XmlSchema error: ", message});
		if (lineNumber > 0)
		{
			// Format: " XML {0} Line {1}, Position {2}."

			result = StringFormatter.concat(result, StringFormatter.format(Culture.getFormatProvider(), " XML {0} Line {1}, Position {2}.", new Object[]{sourceUri != null && !"".equals(sourceUri) ? StringFormatter.concat(new String[]{"URI: ", sourceUri, " ."}) : "", lineNumber, linePosition}));
		}

		// A related schema object appends its own URI, line and position, independent of the
		// values used above.
		if (sourceObject != null)
		{
			// Format: " Related schema item SourceUri: {0}, Line {1}, Position {2}."

			result = StringFormatter.concat(result, StringFormatter.format(Culture.getFormatProvider(), " Related schema item SourceUri: {0}, Line {1}, Position {2}.", new Object[]{sourceObject.getSourceUri(), sourceObject.getLineNumber(), sourceObject.getLinePosition()}));
		}

		return result;
	}

	public String getMessage()
	{
		return super.getMessage();
	}
}
