package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.geometry3.TransformState;

/**
 * Builds the glyph-cache key of a fill style: the font size and the linear part of the world
 * transform. Two styles with equal keys share their glyphs.
 */
public final class StyleKeys
{
	private StyleKeys()
	{
	}

	/**
	 * The origin x holds the font size, the origin y the horizontal stretch (1) and the matrix the
	 * scale and skew of worldMat; its translation is left out, since it does not change a glyph's
	 * shape. A null matrix counts as the identity.
	 */
	public static TransformState create(FillStyle style, Matrix2 worldMat)
	{
		TransformState state = new TransformState();
		state.setOriginX(style.getFontSize());
		state.setOriginY(1f);
		state.setAngle(0f);
		if (worldMat == null)
		{
			state.setMatrix(1f, 0f, 0f, 1f);
		}
		else
		{
			state.setMatrix(worldMat.getScaleX(), worldMat.getSkewX(), worldMat.getSkewY(), worldMat.getScaleY());
			state.setFlipX(worldMat.getScaleX() < 0);
			state.setFlipY(worldMat.getScaleY() < 0);
		}
		return state;
	}
}
