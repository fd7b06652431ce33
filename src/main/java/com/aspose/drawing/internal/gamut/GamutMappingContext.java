/*
 * Declares gamut boundary queries: clipping, containment, chroma limit per hue and lightness,
 * lightness limit per hue, and overall ranges.
 */
package com.aspose.drawing.internal.gamut;

public interface GamutMappingContext
{
	void clipToGamut(float[] color, GamutCheckDelegate isInGamut);

	boolean containsColor(float[] color);

	float getChromaLimit(float hue, float lightness);

	float getLightnessLimit(float hue);

	float getMinLightness();

	float getMaxLightness();

	float getMinChroma();

	float getMaxChroma();

}
