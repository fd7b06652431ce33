/*
 * Base for plain XML message exceptions, derived from the library's own Exception rather than from
 * SystemException.
 */
package com.aspose.drawing.internal.Exceptions.Xml;

public class XmlMessageException
	extends
		com.aspose.drawing.internal.Exceptions.Exception
{
	public XmlMessageException(String name)
	{
		super(name);
	}
}
