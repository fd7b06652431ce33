/*
 * Moves an out-of-gamut normalized Lab color onto the gamut boundary at its own hue. Working in
 * LCh, it takes the hue's lightness limit as an anchor on the lightness axis and the angle from
 * that anchor to the color as the direction. A bisection over lightness queries chroma limits
 * until it finds boundary points within tolerance on both sides of that angle. It then intersects
 * the anchor-to-color line with the chord between those points and writes the result back as
 * normalized Lab.
 */
package com.aspose.drawing.internal.gamut;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.color.LabConverter;
import com.aspose.drawing.internal.uri.MathUtil;

public class HueGamutMapper implements GamutMapper
{
	@Override
	public void mapGamut(float[] labColor, GamutCheckDelegate isInGamut, GamutMappingContext gamutMappingContext)
	{
		// An in-gamut color returns unchanged, before the null check on the context.
		if (isInGamut.isInGamut(labColor))
			return;

		if (gamutMappingContext == null)
			throw new ArgumentNullException("gamutMappingContext");

		// Convert from normalized Lab
		float color[] = new float[3];
		System.arraycopy(labColor, 0, color, 0, color.length);
		LabConverter.denormalizeLab(color);

		// Transform to Lch
		LabConverter.labToLch(color, color);

		float lightness = color[0];
		float chroma = color[1];
		float hue = color[2];

		float lightnessLimit = gamutMappingContext.getLightnessLimit(hue);
		// Angle in degrees of the color seen from the anchor, measured from the lightness axis:
		// chroma 10, lightness 40 and limit 50 give atan2(10, 10) = 45.
		float targetHue = (float)(MathUtil.atan2(chroma, lightnessLimit - lightness) * 180.0 / Math.PI);

		final double tol = 0.005f;

		float minChroma = -1;
		float minLightness = -1;
		float maxChroma = -1;
		float maxLightness = -1;

		// Binary search over lightness for the two boundary points whose angle
		// equals the target angle within a tolerance.
		float previousLightness = lightnessLimit;
		float searchLightness = lightness;
		float chromaLimit = gamutMappingContext.getChromaLimit(hue, searchLightness);

		// A negative chroma limit ends the method with labColor unchanged.
		if (chromaLimit < 0)
			return;

		while (true)
		{
			double diff = (float)MathUtil.atan2(chromaLimit, lightnessLimit - searchLightness) * 180.0 / Math.PI - targetHue;

			if (diff <= 0)
			{
				if (MathUtil.abs(diff) <= tol)
				{
					minChroma = chromaLimit;
					minLightness = searchLightness;
					if (maxChroma >= 0)
						break;
				}
				float tmpLightness = searchLightness;
				// Steps half the distance to the previous probe, so each miss halves the lightness
				// step.
				searchLightness += MathUtil.abs(previousLightness - searchLightness) / 2.0f;
				previousLightness = tmpLightness;
			}
			else
			{
				if (MathUtil.abs(diff) <= tol)
				{
					maxChroma = chromaLimit;
					maxLightness = searchLightness;
					if (minChroma >= 0)
						break;
				}
				float tmpLightness = searchLightness;
				searchLightness -= MathUtil.abs(previousLightness - searchLightness) / 2.0f;
				previousLightness = tmpLightness;
			}

			chromaLimit = gamutMappingContext.getChromaLimit(hue, searchLightness);
		}

		// Intersect the line through the original color with the line through both boundary points
		double m1 = (lightnessLimit - lightness) / (0.0 - chroma);
		double b1 = lightness - m1 * chroma;
		double m2 = (maxLightness - minLightness) / (maxChroma - minChroma);

		double x = (minLightness - m2 * minChroma - b1) / (m1 - m2);
		double y =  m1 * x + b1;

		color[0] = (float)y;
		color[1] = (float)x;
		color[2] = hue;

		LabConverter.lchToLab(color, color);
		// Convert back to normalized Lab
		LabConverter.normalizeLab(color);

		System.arraycopy(color, 0, labColor, 0, color.length);
	}
}
