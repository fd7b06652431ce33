/*
 * Opens a container on the Graphics surface that maps the operand's source rectangle onto its
 * destination rectangle in the operand's unit, and stores that container in the saved state
 * supplied by the base handler.
 */
package com.aspose.drawing.internal.state2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.containers.StateHandler;
import com.aspose.drawing.internal.emf2.ArrayOperand;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.emf3.SavedState;

public class BeginContainerRectRecord extends StateHandler
{
	@Override
	protected void applyState(ArrayOperand operand, SavedState state, RenderContext context)
	{
		// A unit of 0 is replaced by the unit 2.
		state.setContainer(((Graphics)context.getSurface()).beginContainer(
								operand.getDestRect().getBounds(),
								operand.getSrcRect().getBounds(),
									operand.getUnit() == 0
									? 2
									: operand.getUnit()
							));
	}
}
