/*
 * Get and set pair for a single ColorPalette2 value.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.imaging2.ColorPalette2;

public interface SourceHolder
{
	ColorPalette2 getValue();
	void setValue(ColorPalette2 sourceColorPalette);
}
