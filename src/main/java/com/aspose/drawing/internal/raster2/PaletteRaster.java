/*
 * Adds a bit depth and an int palette to a raster; subclasses set both fields, since the
 * constructor passes only the size.
 */
package com.aspose.drawing.internal.raster2;

public abstract class PaletteRaster extends Raster {
	protected int depth;

	protected int[] palette;

	protected PaletteRaster(int width, int height) {
		super(width, height);
	}

	public final int getDepth() {
		return depth;
	}

	/**
	 * Returns the stored array itself, so a caller that writes into it changes this raster's
	 * palette.
	 */
	public final int[] getPalette() {
		return palette;
	}

	public abstract PaletteRaster withPalette(int depth, int width, int height, int[] palette);
}
