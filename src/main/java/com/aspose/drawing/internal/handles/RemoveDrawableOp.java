/*
 * Selects a color space by handle. The handle read from the record's value is looked up in the
 * resource table, and the context's color-space reference is updated only when the object found is
 * one of two embedded font header types.
 */
package com.aspose.drawing.internal.handles;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bmp2.EmbeddedFontHeader;
import com.aspose.drawing.internal.bmp2.EmbeddedFontHeaderCopy;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.icon.Record;
import com.aspose.drawing.internal.metafile.LongSetting;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.RedirectRenderer;

/**
 * Makes the object under the record's handle the current color space if it has a matching type.
 */
public class RemoveDrawableOp extends RedirectRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		LongSetting longSetting = (LongSetting) record;

		Record recObj = context.getResources().getObject(longSetting.getValue());

		// Any other object type under the handle leaves the current color-space reference
		// unchanged.
		if (TypeHelper.is(recObj, EmbeddedFontHeader.class) || TypeHelper.is(recObj, EmbeddedFontHeaderCopy.class))
		{
			context.setColorSpaceRef(longSetting.getValue());
		}
	}
}
