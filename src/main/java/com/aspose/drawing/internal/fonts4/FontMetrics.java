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
	boolean isItalic();

	/**
	 Gets a bounding box.
	 
	 @return Matrix2x2
	 */
	Matrix2x2 getBounds();

	/**
	 Gets private dict.
	 
	 @return AffineMatrix
	 */
	AffineMatrix getPrivateDict();

	/**
	 Gets checksum
	 
	 @return long
	 */
	long getChecksum();

	/**
	 Sets checksum
	 
	 @param value
	 */
	void setChecksum(long value);

	/**
	 Gets the width of the stem.
	 
	 @return double
	 */
	double getStemWidth();

	/**
	 Sets the width of the stem.
	 
	 @param value
	 */
	void setStemWidth(double value);

	/**
	 Gets x Min
	 
	 @return double
	 */
	double getXMin();

	/**
	 Sets x Min.
	 
	 @param value
	 */
	void setXMin(double value);

	/**
	 Gets x Max.
	 
	 @return double
	 */
	double getXMax();

	/**
	 Sets x Max.
	 
	 @param value
	 */
	void setXMax(double value);

	/**
	 Gets y Max.
	 
	 @return double
	 */
	double getYMax();

	/**
	 Sets y Max.
	 
	 @param value
	 */
	void setYMax(double value);

	/**
	 Gets Cap Height.
	 
	 @return double
	 */
	double getCapHeight();

	/**
	 Sets Cap Height.
	 
	 @param value
	 */
	void setCapHeight(double value);

	/**
	 Gets y Min.
	 
	 @return double
	 */
	double getYMin();

	/**
	 Sets y Min.
	 
	 @param value
	 */
	void setYMin(double value);

	/**
	 Gets ascender.
	 
	 @return double
	 */
	double getAscender();

	/**
	 Gets descender.
	 
	 @return double
	 */
	double getDescender();

	/**
	 Gets a value indicating whether this  font is bold.
	 
	 @return boolean
	 */
	boolean isBold();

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
	double getAdvance(GlyphKey glyph, FontSpec spec);

	/**
	 Gets a advance outline.
	 
	 @param glyph
	 @param spec
	 @return Matrix2x2
	 */
	Matrix2x2 getAdvanceOutline(GlyphKey glyph, FontSpec spec);

	/**
	 Convert value to design metrics units
	 Converts to design space.
	 
	 @param value
	 @return double
	 */
	double toDesignSpace(double value);

	/**
	 Converts from design space.
	 
	 @param value
	 @return double
	 */
	double fromDesignSpace(double value);

	/**
	 Convert to bounds
	 Normalizes the specified value.
	 
	 @param value
	 @return double
	 */
	double normalize(double value);

	/**
	 Denormalizes the specified value.
	 
	 @param value
	 @return double
	 */
	double denormalize(double value);

	/**
	 Manipulate with degrees and radians
	 Converts degrees to radians.
	 
	 @param value
	 @return double
	 */
	double toRadians(double value);

	/**
	 Converts radians to degrees.
	 
	 @param value
	 @return double
	 */
	double toDegrees(double value);

	/**
	 Rounding units
	 Rounds to units.
	 
	 @param value
	 @return double
	 */
	double roundToUnits(double value);

	/**
	 Clamps to range.
	 
	 @param value
	 @return double
	 */
	double clampToRange(double value);

	/**
	 Scale fontEm to mm
	 Scales to em.
	 
	 @param value
	 @return double
	 */
	double scaleToEm(double value);

	/**
	 Calculate Italic slop X
	 Skews the X.
	 
	 @param value
	 @return double
	 */
	double skewX(double value);

	/**
	 Calculate Italic slop Y
	 Skews the Y.
	 
	 @param value
	 @return double
	 */
	double skewY(double value);

	/**
	 Mirror font by X
	 Mirrors the specified Y.
	 
	 @param value
	 @return double
	 */
	double mirror(double value);
}
