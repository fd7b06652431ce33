package com.aspose.drawing.internal.fonts4;

import com.aspose.drawing.internal.matrix.Matrix2x2;

/**
 Interface of font metrics.
 */
public interface FontMetrics
{

	/**
	 Gets a value indicating whether this font is italic.
	 
	 @return boolean
	 */
	boolean isVertical();

	/**
	 Gets a bounding box.
	 
	 @return Matrix2x2
	 */
	Matrix2x2 getBounds();

	/**
	 Gets private dict.
	 
	 @return AffineMatrix
	 */
	AffineMatrix getMatrix();

	/**
	 Gets checksum
	 
	 @return long
	 */
	long getUnitsPerEm();

	/**
	 Sets checksum
	 
	 @param value
	 */
	void setUnitsPerEm(long value);

	/**
	 Gets the width of the stem.
	 
	 @return double
	 */
	double getAdvanceWidth();

	/**
	 Sets the width of the stem.
	 
	 @param value
	 */
	void setAdvanceWidth(double value);

	/**
	 Gets x Min
	 
	 @return double
	 */
	double getLeftBearing();

	/**
	 Sets x Min.
	 
	 @param value
	 */
	void setLeftBearing(double value);

	/**
	 Gets x Max.
	 
	 @return double
	 */
	double getAdvanceHeight();

	/**
	 Sets x Max.
	 
	 @param value
	 */
	void setAdvanceHeight(double value);

	/**
	 Gets y Max.
	 
	 @return double
	 */
	double getTopBearing();

	/**
	 Sets y Max.
	 
	 @param value
	 */
	void setTopBearing(double value);

	/**
	 Gets Cap Height.
	 
	 @return double
	 */
	double getVerticalAdvance();

	/**
	 Sets Cap Height.
	 
	 @param value
	 */
	void setVerticalAdvance(double value);

	/**
	 Gets y Min.
	 
	 @return double
	 */
	double getHorizontalAdvance();

	/**
	 Sets y Min.
	 
	 @param value
	 */
	void setHorizontalAdvance(double value);

	/**
	 Gets ascender.
	 
	 @return double
	 */
	double getBaseline();

	/**
	 Gets descender.
	 
	 @return double
	 */
	double getBaselineOffset();

	/**
	 Gets a value indicating whether this  font is bold.
	 
	 @return boolean
	 */
	boolean isHinted();

	/**
	 Gets a kerning value between two glyphs.
	 
	 @param glyph1
	 @param glyph2
	 @return double
	 */
	double getKerning(GlyphKey glyph1, GlyphKey glyph2);

	/**
	 Gets a advance value of glyph.
	 
	 @param glyph
	 @param spec
	 @return double
	 */
	double getGlyphAdvance(GlyphKey glyph, FontSpec spec);

	/**
	 Gets a advance outline.
	 
	 @param glyph
	 @param spec
	 @return Matrix2x2
	 */
	Matrix2x2 getGlyphBounds(GlyphKey glyph, FontSpec spec);

	/**
	 Convert value to design metrics units
	 Converts to design space.
	 
	 @param value
	 @return double
	 */
	double getScaledAdvanceWidth(double value);

	/**
	 Converts from design space.
	 
	 @param value
	 @return double
	 */
	double getScaledLeftBearing(double value);

	/**
	 Convert to bounds
	 Normalizes the specified value.
	 
	 @param value
	 @return double
	 */
	double getScaledAdvanceHeight(double value);

	/**
	 Denormalizes the specified value.
	 
	 @param value
	 @return double
	 */
	double getScaledTopBearing(double value);

	/**
	 Manipulate with degrees and radians
	 Converts degrees to radians.
	 
	 @param value
	 @return double
	 */
	double getScaledBaseline(double value);

	/**
	 Converts radians to degrees.
	 
	 @param value
	 @return double
	 */
	double getScaledHorizontalAdvance(double value);

	/**
	 Rounding units
	 Rounds to units.
	 
	 @param value
	 @return double
	 */
	double getScaledVerticalAdvance(double value);

	/**
	 Clamps to range.
	 
	 @param value
	 @return double
	 */
	double getScaledBaselineOffset(double value);

	/**
	 Scale fontEm to mm
	 Scales to em.
	 
	 @param value
	 @return double
	 */
	double getScaledMinX(double value);

	/**
	 Calculate Italic slop X
	 Skews the X.
	 
	 @param value
	 @return double
	 */
	double getScaledMinY(double value);

	/**
	 Calculate Italic slop Y
	 Skews the Y.
	 
	 @param value
	 @return double
	 */
	double getScaledMaxX(double value);

	/**
	 Mirror font by X
	 Mirrors the specified Y.
	 
	 @param value
	 @return double
	 */
	double getScaledMaxY(double value);
}
