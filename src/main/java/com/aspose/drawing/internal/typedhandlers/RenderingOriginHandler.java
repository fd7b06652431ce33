package com.aspose.drawing.internal.typedhandlers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RenderingOriginRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

/// Typed base handler for RENDERING_ORIGIN records.
/// 
public abstract class RenderingOriginHandler extends RecordHandler
{
	/**
	 * The applier always receives a RenderingOriginRecord. A record of another type fails the cast
	 * before the applier runs, so subclasses need no type checks.
	 */
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		RenderingOriginRecord rorec = (RenderingOriginRecord)record;
		applyRenderingOrigin(rorec, ctx);
	}

	/// Apply the rendering origin setting extracted from a RenderingOriginRecord.
	/// 
	/// @param rorec Source record (already cast to RenderingOriginRecord for data extraction)
	/// @param ctx Current render context (holds current Graphics surface)
	protected abstract void applyRenderingOrigin(RenderingOriginRecord rorec, RenderContext ctx);
}
