/*
 * Implements ElementFactory by returning a new TiffSLong8Value for the given tag id, with no
 * checks or shared state.
 */
package com.aspose.drawing.internal.tagfactories;

import com.aspose.drawing.internal.tagfactory.ElementFactory;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffSLong8Value;

public class AltFactory implements ElementFactory
{
	@Override
	public final TiffTagEntry createElement(int tagId)
	{
		return new TiffSLong8Value(tagId);
	}
}
