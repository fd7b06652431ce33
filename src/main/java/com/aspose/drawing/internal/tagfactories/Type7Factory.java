/*
 * Creates the entry for registry key 7: a GlyphTable when the low 16 bits of id equal TWENTY
 * (37500), otherwise a TiffUndefinedValue for id.
 */
package com.aspose.drawing.internal.tagfactories;

import com.aspose.drawing.internal.tifftags.GlyphTable;
import com.aspose.drawing.internal.tagfactory.ElementFactory;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffUndefinedValue;

public class Type7Factory implements ElementFactory
{
	@Override
	public TiffTagEntry createElement(int id)
	{
		final int TWENTY = 37500;

		if ((id & 0xFFFF) == TWENTY)
		{
			return new GlyphTable();
		}

		return new TiffUndefinedValue(id);
	}
}
