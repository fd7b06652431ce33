/*
 * Maps an integer record type to a shared Renderer; only type 15 has its own renderer, and every
 * other type, such as 0 or 16, gets the single NullRenderer.
 */
package com.aspose.drawing.internal.rendering2;

import com.aspose.drawing.system.collections.Generic.Dictionary;

public class RendererRegistry
{
	private static final Dictionary<Integer, Renderer> renderers = new Dictionary<Integer, Renderer>();
	private static final NullRenderer defaultRenderer;

	static
	{
		defaultRenderer = new NullRenderer();
		renderers.addItem(15, new HiddenRecordRenderer());
	}

	public static Renderer getRenderer(int type)
	{
		Renderer r = defaultRenderer;
		if(renderers.containsKey(type))
		{
			r = renderers.get_Item(type);
		}

		return r;
	}
}
