/*
 * Updates an existing palette in place from a multi-value record. The palette is found in the
 * resource table by the record's key, and the record's entries are written into a window of the
 * palette's color array.
 */
package com.aspose.drawing.internal.handles;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.emf.LogPalette;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.MultiValueRecord;
import com.aspose.drawing.internal.operators2.RedirectRenderer;

/**
 * Copies the record's entries into the palette's color references, starting at the record's offset.
 */
public class CopyBufferOp extends RedirectRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		MultiValueRecord multiValueRecord = (MultiValueRecord) record;

		// Any object under the key that is not a LogPalette yields null, so the whole update is
		// skipped.
		LogPalette palette = TypeHelper.as(context.getResources().getObject(multiValueRecord.getKey()), LogPalette.class);

		if (palette != null)
		{
			int[] colors = palette.getColorRefs();

			// The loop runs once per counted entry, so a count of zero writes nothing.
			for (int i = 0; i < (int)multiValueRecord.getCount(); i++)
			{
				// The start offset is treated as unsigned 32-bit, and the sum is masked again so
				// it wraps. For example, offset 3 and i 2 give index 5, while offset 0xFFFFFFFF
				// and i 1 wrap to 0.
				long index = (multiValueRecord.getOffset4() & 0xFFFFFFFFL) + i & 0xFFFFFFFFL;

				// Entries beyond the palette's entry count, beyond the record's entries, or past
				// the end of the color array are skipped rather than causing an exception.
				if (i < palette.getEntries().length && i < multiValueRecord.getEntries().length && index < colors.length)
				{
					colors[(int) index] = multiValueRecord.getEntries()[i].getColorRef();
				}
			}

			// Writes the edited array back through the setter.
			palette.setColorRefs(colors);
		}
	}
}
