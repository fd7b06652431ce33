/*
 * Registered under key 1 in FactoryRegistry; it returns a new TiffByteValue built from the given
 * id, without checks.
 */
package com.aspose.drawing.internal.tagfactories;

import com.aspose.drawing.internal.tagfactory.ElementFactory;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffByteValue;

public class Type1Factory implements ElementFactory
{
	@Override
	public TiffTagEntry createElement(int id)
	{
		return new TiffByteValue(id);
	}
}
