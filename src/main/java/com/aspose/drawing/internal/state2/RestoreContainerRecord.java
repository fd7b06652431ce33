/*
 * Closes the container at the record's stack index by passing that index and the Graphics surface
 * to the context's endContainer.
 */
package com.aspose.drawing.internal.state2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.internal.containers.ElementHandler;
import com.aspose.drawing.internal.emf2.StackIndexRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public class RestoreContainerRecord extends ElementHandler
{
	@Override
	protected void applyElement(StackIndexRecord element, RenderContext context)
	{
		context.endContainer((int)element.getStackIndex(), (Graphics)context.getSurface());
	}
}
