/*
 * Registered under key 10 in FactoryRegistry; it returns a new TiffSRationalValue built from the
 * given id, without checks.
 */
package com.aspose.drawing.internal.tagfactories;

import com.aspose.drawing.internal.tagfactory.ElementFactory;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffSRationalValue;

public class Type10Factory implements ElementFactory
{
	@Override
	public TiffTagEntry createElement(int id)
	{
		return new TiffSRationalValue(id);
	}
}
