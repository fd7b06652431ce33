/*
 * Handles a select-object record by releasing the resource-table entry under its object handle,
 * whatever type of object it holds.
 */
package com.aspose.drawing.internal.handles;

import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.SelectObjectRecord;
import com.aspose.drawing.internal.operators2.RedirectRenderer;

/**
 * Deletes the object under the record's handle.
 */
public class ResetHandleOp extends RedirectRenderer
{
	@Override
	public void invokeSafely(MetaRecord record, MetafileContext context)
	{
		SelectObjectRecord selectObjectRecord = (SelectObjectRecord) record;
		// The context is passed along with the release request.
		context.getResources().releaseObject(selectObjectRecord.getObjectHandle(), context);
	}
}
