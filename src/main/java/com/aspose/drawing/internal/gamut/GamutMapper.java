/*
 * Declares one operation that maps a Lab color array into a gamut, given a membership test and a
 * boundary context.
 */
package com.aspose.drawing.internal.gamut;

public interface GamutMapper
{
	void mapGamut(float[] labColor, GamutCheckDelegate isInGamut, GamutMappingContext gamutMappingContext);
}
