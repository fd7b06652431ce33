/*
 * Opens a container on the render surface, which must be a Graphics, and stores the returned
 * container in the saved state supplied by the base handler.
 */
package com.aspose.drawing.internal.state2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.containers.BeginStateHandler;
import com.aspose.drawing.internal.emf2.BeginContainerNoParamsRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.emf3.SavedState;

public class BeginContainerRecord extends BeginStateHandler
{
	@Override
	protected void applyBeginState(BeginContainerNoParamsRecord record, SavedState state, RenderContext context)
	{
		state.setContainer(((Graphics)context.getSurface()).beginContainer());
	}
}
