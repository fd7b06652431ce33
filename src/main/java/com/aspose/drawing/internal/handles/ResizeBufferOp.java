/*
 * Resizes a stored palette. The palette is looked up using the record's width as the handle, and
 * the record's height becomes the new number of color slots.
 */
package com.aspose.drawing.internal.handles;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.emf.LogPalette;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.Extent;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.RedirectRenderer;

/**
 * Resizes the color references of the palette under the record's handle, keeping existing entries.
 */
public class ResizeBufferOp extends RedirectRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		Extent extent = (Extent) record;
		LogPalette palette = TypeHelper.as(context.getResources().getObject(extent.getWidth()), LogPalette.class);
		
		if (palette != null)
		{
			// Slots beyond the palette's existing entries keep Java's default value of 0.
			int[] colors = new int[(int)extent.getHeight()];

			for (int i = 0; i < (int)extent.getHeight(); i++)
			{
				// Only the overlap of the old entries and the new size is copied, so shrinking the
				// palette drops its tail.
				if (i < palette.getEntries().length)
				{
					colors[i] = palette.getEntries()[i].getColorRef();
				}
			}
			
			palette.setColorRefs(colors);
			// Only the low 16 bits are kept as the entry count. For example, a height of 70000
			// gives 70000 & 0xFFFF = 4464, even though the array holds 70000 slots.
			palette.setEntryCount((int)(extent.getHeight() & 0xFFFF));
		}
	}
}
