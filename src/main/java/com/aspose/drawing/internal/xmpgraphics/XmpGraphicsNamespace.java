/*
 * Holds the xmpG prefix shared by XmpGraphicsProperties and its nested colorant classes.
 */
package com.aspose.drawing.internal.xmpgraphics;

public final class XmpGraphicsNamespace
{
	public static final String prefix = "xmpG";


	private XmpGraphicsNamespace()
	{
		//not called
	}
}
