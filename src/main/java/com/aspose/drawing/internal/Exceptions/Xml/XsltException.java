/*
 * Reports an XSLT error whose text is formatted once through createMessage, where {0} is the
 * message, {1} the source URI, {2} the line and {3} the position, with the numbers formatted by
 * the current culture's format provider. Position comes either from explicit numbers or from an
 * XPathNavigator that implements XmlLineInfo. Template frames added later through addTemplateFrame
 * are appended by getMessage rather than built into the stored message.
 */
package com.aspose.drawing.internal.Exceptions.Xml;

import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.xml.XmlLineInfo;
import com.aspose.drawing.internal.xml.XPathNavigator;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class XsltException
	extends
		SystemException
{
	private int lineNumber;
	private int linePosition;
	private String sourceUri;
	/**
	 * Accumulated frame text. It is null until addTemplateFrame is first called, and getMessage
	 * appends it only when it is non-null.
	 */
	private String templateFrames;

	static String createMessage(String message, XPathNavigator nav)
	{
		// A navigator without line info, or a null navigator, yields line and column zero; a null
		// navigator also gives an empty URI.
		XmlLineInfo posInfo = nav instanceof XmlLineInfo ? (XmlLineInfo) nav : null;
		int line = (posInfo != null ? posInfo.getLineNumber() : 0);
		int column = (posInfo != null ? posInfo.getLinePosition() : 0);
		String uri = (nav != null ? nav.getUri() : StringFormatter.Empty);

		// Line zero selects the short form, so message "x" becomes "x.".
		if (line != 0)
		{
			// Format: "{0} at {1}({2},{3})."

			return createMessage("{0} at {1}({2},{3}).", message, line, column, uri);
		}
		else
		{
			// Format: "{0}."

			return createMessage("{0}.", message, line, column, uri);
		}
	}

	static String createMessage(String msgFormat, String message, int lineNumber, int linePosition, String sourceUri)
	{
		return StringFormatter.format(Culture.getFormatProvider(), msgFormat,
		                    new Object[]{message, sourceUri, NumberFormatter.format(lineNumber, Culture.getFormatProvider()), NumberFormatter.format(linePosition, Culture.getFormatProvider())});
	}

	public XsltException()
	{
		this(StringFormatter.Empty, (com.aspose.drawing.internal.Exceptions.Exception)null);
	}

	public XsltException(String message)
	{
		this(message, (com.aspose.drawing.internal.Exceptions.Exception)null);
	}

	public XsltException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException)
	{
		// Format "{0}" reproduces the message alone, with no position text.
		this("{0}", message, innerException, 0, 0, (String)null);
	}

	public XsltException(String msgFormat,
	    String message, com.aspose.drawing.internal.Exceptions.Exception innerException, int lineNumber, int linePosition, String sourceUri)
	{
		super(createMessage(msgFormat, message, lineNumber, linePosition, sourceUri), innerException);

		this.lineNumber = lineNumber;
		this.linePosition = linePosition;
		this.sourceUri = sourceUri;
	}

	public XsltException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException, XPathNavigator nav)
	{
		super(createMessage(message, nav), innerException);

		// Repeats createMessage's extraction so the stored fields match what the message text
		// shows.
		XmlLineInfo posInfo = nav instanceof XmlLineInfo ? (XmlLineInfo) nav : null;
		this.lineNumber = (posInfo != null ? posInfo.getLineNumber() : 0);
		this.linePosition = (posInfo != null ? posInfo.getLinePosition() : 0);
		this.sourceUri = (nav != null ? nav.getUri() : StringFormatter.Empty);
	}

	public int getLineNumber()
	{
		return this.lineNumber;
	}

	public int getLinePosition()
	{
		return this.linePosition;
	}

	public String getMessage()
	{
		// Frames follow the base message directly, with no separator added here.
		return (this.templateFrames != null ? StringFormatter.concat(new String[]{super.getMessage(), this.templateFrames}) : super.getMessage());
	}

	public String getSourceUri()
	{
		return this.sourceUri;
	}

	public void addTemplateFrame(String frame)
	{
		// Each frame is appended after the earlier ones, with nothing placed between them.
		this.templateFrames = StringFormatter.concat(this.templateFrames, frame);
	}
}
