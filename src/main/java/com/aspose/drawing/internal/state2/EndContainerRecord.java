/*
 * Restores the surface to the entry at the record's stack index by passing that index and the
 * Graphics surface to the context's restoreState.
 */
package com.aspose.drawing.internal.state2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.containers.ObjectHandler;
import com.aspose.drawing.internal.emf2.SaveStackRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public class EndContainerRecord extends ObjectHandler
{
	@Override
	protected void applyObject(SaveStackRecord _object, RenderContext context)
	{
		context.restoreState((int)_object.getStackIndex(), (Graphics)context.getSurface());
	}
}
