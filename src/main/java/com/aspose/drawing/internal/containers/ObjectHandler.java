package com.aspose.drawing.internal.containers;

import com.aspose.drawing.internal.emf2.EmfPlusRecord;
import com.aspose.drawing.internal.emf2.SaveStackRecord;
import com.aspose.drawing.internal.emf3.RecordHandler;
import com.aspose.drawing.internal.emf3.RenderContext;

/// Abstract base for Save/Restore object record handlers.
/// 
public abstract class ObjectHandler extends RecordHandler
{
	/**
	 * The applier always receives a SaveStackRecord. No state is captured here; subclasses do all
	 * of the work.
	 */
	@Override
	protected void dispatch(EmfPlusRecord record, RenderContext ctx)
	{
		SaveStackRecord ssr = (SaveStackRecord)record;
		applyObject(ssr, ctx);
	}

	/// Apply the object save/restore operation extracted from the record.
	/// 
	/// @param ssr Source Save/Restore record
	/// @param ctx Current render context
	protected abstract void applyObject(SaveStackRecord ssr, RenderContext ctx);
}
