/*
 * Holds the xmpDM prefix for the XmpDynamicMediaProperties names.
 */
package com.aspose.drawing.internal.xmpdynamicmedia;

public final class XmpDynamicMediaNamespace
{
	public static final String prefix = "xmpDM";


	private XmpDynamicMediaNamespace()
	{
		//not called
	}
}
