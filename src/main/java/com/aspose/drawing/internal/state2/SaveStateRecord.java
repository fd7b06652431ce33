/*
 * Saves the Graphics surface's current state and stores the returned state object in the saved
 * state supplied by the base handler.
 */
package com.aspose.drawing.internal.state2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.containers.ContainerHandler;
import com.aspose.drawing.internal.emf2.RestoreStackRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.emf3.SavedState;

public class SaveStateRecord extends ContainerHandler
{
	@Override
	protected void applyContainer(RestoreStackRecord container, SavedState state, RenderContext context)
	{
		state.setGraphicsState(((Graphics)context.getSurface()).save());
	}
}
