/*
 * Holds the xmpRights prefix from which XmpRightsProperties builds names.
 */
package com.aspose.drawing.internal.xmprights2;

public final class XmpRightsNamespace
{
	public static final String prefix = "xmpRights";


	private XmpRightsNamespace()
	{
		//not called
	}
}
