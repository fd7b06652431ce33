/*
 * Describes an XML processing error and can carry the line, column and source URI where it
 * happened. Constructors that take position data first chain to the message-and-cause constructor,
 * then fill the position fields. getMessage appends the position only when lineNumber is non-zero.
 */
package com.aspose.drawing.internal.Exceptions.Xml;

import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xml.XmlLineInfo;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class XmlException
	extends
		SystemException
{
	/**
	 * Line and position start at zero, so getMessage skips the position suffix for instances built
	 * this way.
	 */
	public XmlException()
	{
		this.lineNumber = 0;
		this.linePosition = 0;
		this.sourceUri = null;
		this.messageTemplate = defaultMessage;
		this.messageArgs = new String[1];
	}

	public XmlException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException)
	{
		super(message, innerException);
		this.messageTemplate = defaultTemplate;
		this.messageArgs = new String[]{message};
	}

	public XmlException(String message)
	{
		super(message);
		this.messageTemplate = defaultTemplate;
		this.messageArgs = new String[]{message};
	}

	public XmlException(XmlLineInfo lineInfo, String sourceUri, String message)
	{
		this(lineInfo, null, sourceUri, message);
	}

	public XmlException(XmlLineInfo lineInfo, com.aspose.drawing.internal.Exceptions.Exception innerException, String sourceUri, String message)
	{
		this(message, innerException);

		// A null lineInfo leaves line and position at zero, which getMessage reads as having no
		// position.
		if (lineInfo != null)
		{
			this.lineNumber = lineInfo.getLineNumber();
			this.linePosition = lineInfo.getLinePosition();
		}

		this.sourceUri = sourceUri;
	}

	public XmlException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException, int lineNumber, int linePosition)
	{
		this(message, innerException);

		this.lineNumber = lineNumber;
		this.linePosition = linePosition;
	}

	public int getLineNumber()
	{
		return this.lineNumber;
	}

	public int getLinePosition()
	{
		return this.linePosition;
	}

	public String getSourceUri()
	{
		return this.sourceUri;
	}

	public String getMessage()
	{
		if (this.lineNumber == 0)
			return super.getMessage();

		// Format: "{0} {3} Line {1}, position {2}." 

		return StringFormatter.format(Culture.getFormatProvider(), "{0} {3} Line {1}, position {2}.", new Object[]{super.getMessage(), this.lineNumber, this.linePosition, this.sourceUri});
	}

	private String sourceUri;
	private int lineNumber;
	private int linePosition;

	private String messageTemplate; // unused
	private String[] messageArgs; // unused

	private static final String defaultMessage = "An XML error has occurred";
	private static final String defaultTemplate = "{0}";

}
