/*
 * Releases a resource-table entry for a delete record, but only when the entry holds one of the
 * two embedded font header types. The context is passed along with the release request.
 */
package com.aspose.drawing.internal.handles;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bmp2.EmbeddedFontHeader;
import com.aspose.drawing.internal.bmp2.EmbeddedFontHeaderCopy;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.DeleteHandleRecord;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.operators2.RedirectRenderer;

/**
 * Deletes the object under the record's handle if it is an EmbeddedFontHeader or EmbeddedFontHeaderCopy.
 */
public class ReplaceHandleOp extends RedirectRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		DeleteHandleRecord deleteHandleRecord = (DeleteHandleRecord) record;

		// The object is looked up again in each branch. Both branches make the same release call,
		// so the result is identical for either type.
		if (TypeHelper.as(context.getResources().getObject(deleteHandleRecord.getHandle()), EmbeddedFontHeader.class) != null)
		{
			context.getResources().releaseObject(deleteHandleRecord.getHandle(), context);
		}
		else if (TypeHelper.as(context.getResources().getObject(deleteHandleRecord.getHandle()), EmbeddedFontHeaderCopy.class) != null)
		{
			context.getResources().releaseObject(deleteHandleRecord.getHandle(), context);
		}
	}
}
