/*
 * Registered under key 5 in FactoryRegistry; it returns a new TiffRationalValue built from the
 * given id, without checks.
 */
package com.aspose.drawing.internal.tagfactories;

import com.aspose.drawing.internal.tagfactory.ElementFactory;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffRationalValue;

public class Type5Factory implements ElementFactory
{
	@Override
	public TiffTagEntry createElement(int id)
	{
		return new TiffRationalValue(id);
	}
}
