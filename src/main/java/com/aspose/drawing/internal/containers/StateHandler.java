package com.aspose.drawing.internal.containers;

import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.internal.emf2.ArrayOperand;
import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.emf3.SavedState;

/// Abstract base for state handlers.
/// Captures the current render state, lets the subclass apply the transition,
/// then stores the snapshot under the record's stack index.
/// 
public abstract class StateHandler extends RecordHandler
{
	/**
	 * The snapshot is captured before applyState runs. The setters are independent, so their order
	 * here does not matter.
	 */
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		ArrayOperand iopr = (ArrayOperand)record;
		SavedState gs = new SavedState();

		// Deep clones keep the stored snapshot unaffected by later clip or transform changes on
		// the context.
		gs.setClip(ctx.getClip().deepClone());
		gs.setPageScale(ctx.getPageScale());
		gs.setUnit(ctx.getUnit());
		gs.setWorldTransform(ctx.getScaleTransform().deepClone());
		gs.setTransform(ctx.getPageTransform().deepClone());

		// Whatever graphics state the subclass sets on the snapshot is cleared before storing.
		applyState(iopr, gs, ctx);
		// Drop the graphics state before storing the snapshot
		gs.setGraphicsState((GraphicsState)null);

		// The stack index is narrowed to int before use as the storage key.
		ctx.storeContainer((int)iopr.getStackIndex(), gs);
	}

	/// Apply the state transition.
	/// 
	/// @param iopr State record with stack index
	/// @param gs Pre-captured state snapshot
	/// @param ctx Current render context
	protected abstract void applyState(ArrayOperand iopr, SavedState gs, RenderContext ctx);
}
