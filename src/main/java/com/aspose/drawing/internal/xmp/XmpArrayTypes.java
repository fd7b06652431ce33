/*
 * Static mapping from XmpArrayKind codes to RDF container tag names.
 */
package com.aspose.drawing.internal.xmp;

import com.aspose.drawing.internal.errors.GeneralException;

public final class XmpArrayTypes	
{
	private XmpArrayTypes() {
	}

	public static String toTypeName(int type)
	{
		switch (type)
		{
			case XmpArrayKind.UNORDERED:
				return "rdf:Bag";

			case XmpArrayKind.ORDERED:
				return "rdf:Seq";

			case XmpArrayKind.ALTERNATIVE:
				return "rdf:Alt";

			// Any other code, such as 3 or -1, throws instead of picking a default.
			default:
				throw new GeneralException("Invalid enums argument exception");
		}
	}
}
