/*
 * Enum-style int codes for XMP array kinds, registered by name with the Enum registry.
 * XmpArrayTypes maps 0, 1 and 2 to rdf:Bag, rdf:Seq and rdf:Alt.
 */
package com.aspose.drawing.internal.xmp;

import com.aspose.drawing.system.Enum;

public final class XmpArrayKind extends Enum
{
	public static final int UNORDERED = 0;
	public static final int ORDERED = 1;
	public static final int ALTERNATIVE = 2;

	static { Enum.register(new XmpArrayKindRegistry()); }

	private XmpArrayKind() { }
	
	private static final class XmpArrayKindRegistry extends Enum.SimpleEnum
	{
		XmpArrayKindRegistry()
		{
			super(XmpArrayKind.class, Integer.class);
			addConstant("UNORDERED", Long.valueOf(UNORDERED));
			addConstant("ORDERED", Long.valueOf(ORDERED));
			addConstant("ALTERNATIVE", Long.valueOf(ALTERNATIVE));
		}
	}
}
