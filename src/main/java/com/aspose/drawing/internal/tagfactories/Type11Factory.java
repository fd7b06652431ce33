/*
 * Registered under key 11 in FactoryRegistry; it returns a new TiffFloatValue built from the given
 * id, without checks.
 */
package com.aspose.drawing.internal.tagfactories;

import com.aspose.drawing.internal.tagfactory.ElementFactory;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffFloatValue;

public class Type11Factory implements ElementFactory
{
	@Override
	public TiffTagEntry createElement(int id)
	{
		return new TiffFloatValue(id);
	}
}
