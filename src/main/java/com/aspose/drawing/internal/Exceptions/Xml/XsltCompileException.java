/*
 * XSLT exception raised when a stylesheet fails to compile. Besides the plain forms, it can build
 * a located message or take its position from an XPathNavigator.
 */
package com.aspose.drawing.internal.Exceptions.Xml;

import com.aspose.drawing.internal.xml.XPathNavigator;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class XsltCompileException
	extends
		XsltException
{
	public XsltCompileException()
	{
		super();
	}

	public XsltCompileException(String message)
	{
		super(message);
	}

	public XsltCompileException(String message, com.aspose.drawing.internal.Exceptions.Exception innerException)
	{
		super(message, innerException);
	}

	public XsltCompileException(com.aspose.drawing.internal.Exceptions.Exception inner, String sourceUri, int lineNumber, int linePosition)
	{
		super((lineNumber != 0) ? "{0} at {1}({2},{3}). See InnerException for details."
		                        : "{0}.",
		      "XSLT compile error", inner, lineNumber, linePosition, sourceUri);
	}

	public XsltCompileException(String message, com.aspose.drawing.internal.Exceptions.Exception inner, XPathNavigator nav)
	{
		super(message, inner, nav);
	}
}
