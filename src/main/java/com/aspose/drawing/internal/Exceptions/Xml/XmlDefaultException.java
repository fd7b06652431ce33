/*
 * XmlMessageException whose default constructor supplies an empty message. The other constructor
 * passes name through as the message.
 */
package com.aspose.drawing.internal.Exceptions.Xml;

import com.aspose.drawing.internal.uri.StringFormatter;

public class XmlDefaultException extends XmlMessageException
{
	public XmlDefaultException()
	{
		super(StringFormatter.Empty);
	}

	public XmlDefaultException(String name)
	{
		super(name);
	}
}
