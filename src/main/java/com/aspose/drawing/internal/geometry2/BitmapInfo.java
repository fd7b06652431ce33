/*
 * Getter-only bitmap description layered on ColorPalette2, with getPixels handing out the pixel
 * data as a byte array.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ColorPalette2;

public interface BitmapInfo extends ColorPalette2
{
	short getBitDepth();
	boolean hasAlpha();
	ArgbColor getPalette();
	int getWidth();
	byte[] getPixels();
	int getHeight();
}
