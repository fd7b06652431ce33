/*
 * Plays an image-points record by handing it back to its own DefaultGraphicsRecordHandler's
 * drawImageRecord. No drawing happens in this class itself.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.ImageRecordPlayer;
import com.aspose.drawing.internal.emf2.DrawImagePointsRecord;
import com.aspose.drawing.internal.emf3.RenderContext;

public class ContainerRecordHandler extends ImageRecordPlayer 
{
	/**
	 * Typed as the concrete class rather than DrawingRecordPlayer, unlike the fields of the
	 * sibling handlers.
	 */
	private final DefaultGraphicsRecordHandler handler;

	public ContainerRecordHandler()
	{
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void playImageRecord(DrawImagePointsRecord image, RenderContext s)
	{
		getPlayer().drawImageRecord(image, s);
	}
}
