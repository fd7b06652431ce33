/*
 * Sets up EMF playback on a Graphics surface. It saves the surface's transform and a copy of its
 * clip into the context, removes the clip, maps the saved clip through the inverse view transform,
 * and appends the view transform to the surface.
 */
package com.aspose.drawing.internal.metafile.render;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.graphicsstate.MetafileContext;

public class TransformEmfRenderer extends EmfRenderer
{
	public TransformEmfRenderer(Context metafile, RenderSettings settings)
	{
		super(metafile, settings);
	}

	@Override
	protected void setupState(Matrix overall, MetafileContext state)
	{
		Graphics g = (Graphics) state.getSurface();

		state.setMetaWorldTransform(g.getTransform());
		state.setVisibleRegion(g.getClip().deepClone());
		state.setMetaTransform(overall);

		g.resetClip();
		Matrix reverse = overall.deepClone();
		reverse.invert();

		state.getVisibleRegion().transform(reverse);
		g.multiplyTransform(overall.deepClone());
	}
}
