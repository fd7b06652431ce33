package com.aspose.drawing.internal.containers;

import com.aspose.drawing.drawing2d.GraphicsContainer;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.RestoreStackRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.emf3.SavedState;

/// Abstract base for container handlers.
/// Captures the current render state, lets the subclass apply the container
/// operation, then sets the stack entry at the record's stack index.
/// 
public abstract class ContainerHandler extends RecordHandler
{
	/**
	 * The snapshot is captured before applyContainer runs. Unlike the begin-state and state
	 * handlers, its graphics state is not cleared afterwards.
	 */
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		RestoreStackRecord rsr = (RestoreStackRecord)record;
		SavedState gs = new SavedState();

		// Deep clones keep the snapshot unaffected by later changes to the context.
		gs.setClip(ctx.getClip().deepClone());
		gs.setWorldTransform(ctx.getScaleTransform().deepClone());
		gs.setTransform(ctx.getPageTransform().deepClone());
		gs.setPageScale(ctx.getPageScale());
		gs.setUnit(ctx.getUnit());
		// The snapshot starts without a graphics container
		gs.setContainer((GraphicsContainer)null);

		// The subclass may set a container on the snapshot, because it starts as null.
		applyContainer(rsr, gs, ctx);
		// The entry is written through setStackEntry, with the stack index narrowed to int.
		ctx.setStackEntry((int)rsr.getStackIndex(), gs);
	}

	/// Apply the container operation.
	/// 
	/// @param rsr Save/Restore record
	/// @param gs State snapshot
	/// @param ctx Current render context
	protected abstract void applyContainer(RestoreStackRecord rsr, SavedState gs, RenderContext ctx);
}
