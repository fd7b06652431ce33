package com.aspose.drawing.internal.containers;

import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.internal.emf2.BeginContainerNoParamsRecord;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.emf3.SavedState;

/// Abstract base for begin-state handlers.
/// Captures the current render state, lets the subclass apply the transition,
/// then stores the snapshot under the record's stack index.
/// 
public abstract class BeginStateHandler extends RecordHandler
{
	/**
	 * The snapshot is taken before applyBeginState runs, so it always holds the state from before
	 * the transition.
	 */
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		BeginContainerNoParamsRecord bgbin = (BeginContainerNoParamsRecord)record;
		SavedState gs = new SavedState();

		// Deep clones keep the snapshot independent, so later changes to the context's clip or
		// transforms do not alter it.
		gs.setClip(ctx.getClip().deepClone());
		gs.setTransform(ctx.getPageTransform().deepClone());
		gs.setWorldTransform(ctx.getScaleTransform().deepClone());
		gs.setPageScale(ctx.getPageScale());
		gs.setUnit(ctx.getUnit());

		// The subclass may change both the snapshot and the context. Any graphics state it sets on
		// the snapshot is discarded below.
		applyBeginState(bgbin, gs, ctx);
		// Drop the graphics state before storing the snapshot
		gs.setGraphicsState((GraphicsState)null);

		// The stack index is narrowed to int before it is used as the storage key.
		ctx.storeContainer((int)bgbin.getStackIndex(), gs);
	}

	/// Apply the begin-state transition.
	/// 
	/// @param bgbin Begin record
	/// @param gs Pre-captured state snapshot
	/// @param ctx Current render context
	protected abstract void applyBeginState(BeginContainerNoParamsRecord bgbin, SavedState gs, RenderContext ctx);
}
