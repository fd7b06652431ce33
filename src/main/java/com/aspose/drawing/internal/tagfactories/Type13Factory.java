/*
 * Registered under key 13 in FactoryRegistry; it returns a new TiffIfdValue built from the given
 * id, without checks.
 */
package com.aspose.drawing.internal.tagfactories;

import com.aspose.drawing.internal.tagfactory.ElementFactory;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffIfdValue;

public class Type13Factory implements ElementFactory
{
	@Override
	public TiffTagEntry createElement(int id)
	{
		return new TiffIfdValue(id);
	}
}
