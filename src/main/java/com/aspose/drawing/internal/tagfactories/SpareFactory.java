/*
 * Implements ElementFactory by returning a new TiffLong8Value for the given tag id, with no checks
 * or shared state.
 */
package com.aspose.drawing.internal.tagfactories;

import com.aspose.drawing.internal.tagfactory.ElementFactory;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffLong8Value;

public class SpareFactory implements ElementFactory
{
	@Override
	public final TiffTagEntry createElement(int tagId)
	{
		return new TiffLong8Value(tagId);
	}
}
