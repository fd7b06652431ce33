/*
 * Routes comment records to a handler chosen by the comment's concrete type. Each matching branch
 * builds a new handler around the current pipeline and passes it the record and the metafile
 * context. Records that are not EmfComment instances are ignored.
 */
package com.aspose.drawing.internal.comment;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.emfrecords.RecordHandler;
import com.aspose.drawing.internal.operators2.PipelineRenderer;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;
import com.aspose.drawing.internal.metafile.EmfComment;
import com.aspose.drawing.internal.metafile.EmfPlusRecordsComment;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.metafile.PrivateDataComment;
import com.aspose.drawing.internal.metafile.PublicComment;
import com.aspose.drawing.internal.metafile.SpoolFontComment;

/// A dispatcher for a comment record that hands it to the handler for its
/// comment type.
public class EmfCommentDispatcher extends RecordHandler
{
	/// Initializes a new instance of the <see cref="EmfCommentDispatcher"/> class.
	/// <param name="del">The record delegate.</param>
	public EmfCommentDispatcher(RecordHandler.RecordDelegate del)
	{
		super(del);
	}

	@Override
	public void play(MetaRecord rec, MetafileContext ctx)
	{
		// Non-comment records fall through with no effect.
		if (TypeHelper.isInstance(rec, EmfComment.class))
		{
			// A handler may replace the shared context field; the finally block puts the saved
			// value back, so the change is undone even when the handler throws.
			PipelineRenderer before = context;
			try
			{
				// The first matching type wins, so a record that matches several types goes to the
				// earliest branch.
				if (TypeHelper.isInstance(rec, PrivateDataComment.class))
				{
					new PolylineRecordHandler(context.getPipeline()).onEvent((EmfComment) rec, ctx);
				}
				else if (TypeHelper.isInstance(rec, EmfPlusRecordsComment.class))
				{
					new PathRecordHandler(context.getPipeline()).onEvent((EmfComment) rec, ctx);
				}
				else if (TypeHelper.isInstance(rec, SpoolFontComment.class))
				{
					new PolygonRecordHandler(context.getPipeline()).onEvent((EmfComment) rec, ctx);
				}
				else if (TypeHelper.isInstance(rec, PublicComment.class))
				{
					new RegionRecordHandler(context.getPipeline()).onEvent((EmfComment) rec, ctx);
				}
				else
				{
					// A comment of none of the four types is only logged, not rendered.
					Debug.writeLine2("Unknown comment record type");
				}
			}
			finally
			{
				context = before;
			}
		}
	}
}
