package com.aspose.drawing.internal.hu;

import com.aspose.drawing.internal.layout3.Element2;
import com.aspose.drawing.internal.layout2.PageFitter;

/// <summary>
/// Strategy to split nodes into 2.
/// </summary>
public abstract class FlattenStrategy
{
	/**
	 * The fitter that made this strategy; subclasses ask it for the strategy of each child
	 * element.
	 */
	protected PageFitter source;

	protected FlattenStrategy(PageFitter container)
	{
		this.source = container;
	}

	/**
	 * Split an element into 2, to fit a predetermined height.
	 */
	public abstract Element2[] split(float availableHeight, Element2 e) ;
}
