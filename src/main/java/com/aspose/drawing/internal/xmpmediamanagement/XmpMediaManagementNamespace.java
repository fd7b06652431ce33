/*
 * Holds the xmpMM prefix used to build XmpMediaManagementProperties names.
 */
package com.aspose.drawing.internal.xmpmediamanagement;

public final class XmpMediaManagementNamespace
{
	public static final String prefix = "xmpMM";


	private XmpMediaManagementNamespace()
	{
		//not called
	}
}
