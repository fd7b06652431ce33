/*
 * Registered under key 2 in FactoryRegistry; it returns a new TiffAsciiValue built from the given
 * id, without checks.
 */
package com.aspose.drawing.internal.tagfactories;

import com.aspose.drawing.internal.tagfactory.ElementFactory;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffAsciiValue;

public class Type2Factory implements ElementFactory
{
	@Override
	public TiffTagEntry createElement(int id)
	{
		return new TiffAsciiValue(id);
	}
}
