/*
 * Registered under key 12 in FactoryRegistry; it returns a new TiffDoubleValue built from the
 * given id, without checks.
 */
package com.aspose.drawing.internal.tagfactories;

import com.aspose.drawing.internal.tagfactory.ElementFactory;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffDoubleValue;

public class Type12Factory implements ElementFactory
{
	@Override
	public TiffTagEntry createElement(int id)
	{
		return new TiffDoubleValue(id);
	}
}
