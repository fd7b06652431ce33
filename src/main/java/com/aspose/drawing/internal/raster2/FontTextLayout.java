package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.fonts.FontFace;
import com.aspose.drawing.internal.fonts4.CharacterMap;
import com.aspose.drawing.internal.fonts4.FontMetrics;
import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphIndex;
import com.aspose.drawing.internal.fonts4.GlyphKey;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.fonttable.HorizontalHeaderTable;
import com.aspose.drawing.internal.geometry3.DataMap;
import com.aspose.drawing.internal.geometry3.TransformState;
import com.aspose.drawing.internal.geometry4.AffineMatrix;
import com.aspose.drawing.internal.geometry4.Point2D;
import com.aspose.drawing.internal.geometry4.Size2D;
import com.aspose.drawing.internal.geometry4.Transformable;
import com.aspose.drawing.internal.geometry4.Vector2D;
import com.aspose.drawing.internal.transformlist.TransformableList;
import com.aspose.drawing.internal.truetype2.TtfFont;
import com.aspose.drawing.internal.truetype2.TypefaceMetrics;

import java.util.HashMap;

/**
 * The font data of a FontSource's face for one glyph-cache key. Outlines are read from the face
 * in font units, scaled to the key's font size, flipped to y-down and mapped by the key's
 * matrix. A source marked anchored stands for a style that the face lacks: its italic is then
 * made by slanting the outlines.
 */
public class FontTextLayout extends FontData
{
	/** Slant of a synthesized italic: x moves by this much of the height above the baseline. */
	private static final float SYNTHETIC_SLANT = 0.2f;

	private final FontFace face;
	private final float size;
	private final float stretch;
	private final float slant;
	private final Matrix2 matrix;
	private final float unitScale;
	private final HashMap<Integer, PathData> paths = new HashMap<Integer, PathData>();
	private LayoutMetrics metrics;

	public FontTextLayout(FontSource source, DataMap dataMap)
	{
		this.face = source.getSource();
		TransformState state = dataMap == null ? null : dataMap.get(DataMap.MAGIC);
		if (state != null)
		{
			this.size = state.getOriginX();
			this.stretch = state.getOriginY() == 0 ? 1f : state.getOriginY();
			this.matrix = state.toMatrix();
		}
		else
		{
			this.size = 0f;
			this.stretch = 1f;
			this.matrix = new Matrix2();
		}
		this.slant = source.isAnchored() && (source.getOptions() & 2) != 0 ? SYNTHETIC_SLANT : 0f;
		long unitsPerEm = face == null ? 0 : face.getMetrics().getUnitsPerEm() & 0xFFFFFFFFL;
		this.unitScale = unitsPerEm == 0 ? 0f : size / unitsPerEm;
	}

	private FontSpec spec()
	{
		// Outlines are asked for at one em per font unit, so they come in font units.
		return new FontSpec((float) (face.getMetrics().getUnitsPerEm() & 0xFFFFFFFFL), false, 0);
	}

	private GlyphKey keyOf(int code)
	{
		CharacterMap map = face.getCharacterMap();
		GlyphKey key = map == null ? null : map.getGlyph(code);
		return key == null ? GlyphIndex.ZERO : key;
	}

	/**
	 * Maps a point of the outline, in font units with y up, to device pixels.
	 */
	private FloatPoint map(double x, double y)
	{
		float fx = (float) (x * unitScale * stretch + y * unitScale * slant);
		float fy = (float) (-y * unitScale);
		FloatPoint p = new FloatPoint();
		matrix.mapXY(fx, fy, p);
		return p;
	}

	private FloatPoint mapVector(float x, float y)
	{
		return new FloatPoint(matrix.getScaleX() * x + matrix.getSkewX() * y, matrix.getSkewY() * x + matrix.getScaleY() * y);
	}

	private static float length(FloatPoint p)
	{
		return (float) Math.sqrt(p.x * p.x + p.y * p.y);
	}

	@Override
	public LayoutMetrics getMetrics()
	{
		if (metrics == null)
		{
			float yScale = length(mapVector(0, 1));
			float xScale = length(mapVector(1, 0));
			if (face == null)
			{
				metrics = new LayoutMetrics(0, 0, 0, 0, 0, 0, 0, 0);
				return metrics;
			}
			FontMetrics fm = face.getMetrics();
			// TrueType metrics hold the face's tables under their own getters (TypefaceMetrics):
			// the Windows ascent and descent (OS/2) in getLeftBearing and getTopBearing, the cap
			// height in getMinY and the underline in getMaxX and getMaxY.
			// Other faces give their ascender and descender through getBaseline and
			// getBaselineOffset, and no line gap, cap height or underline.
			boolean trueType = fm instanceof TypefaceMetrics;
			TypefaceMetrics tm = trueType ? (TypefaceMetrics) fm : null;
			float ascent;
			float descent;
			if (trueType)
			{
				ascent = (float) (Math.abs(fm.getLeftBearing()) * unitScale) * yScale;
				descent = (float) (Math.abs(fm.getTopBearing()) * unitScale) * yScale;
			}
			else
			{
				ascent = (float) Math.abs(fm.getScaledBaseline(size)) * yScale;
				descent = (float) Math.abs(fm.getScaledBaselineOffset(size)) * yScale;
			}
			// Lines are as far apart as the family's line spacing (FontFamily.getLineSpacing): the
			// hhea ascender, descender and line gap.
			HorizontalHeaderTable hhea = face instanceof TtfFont ? ((TtfFont) face).getTtfFont().getHheaTable() : null;
			float lineGap = hhea == null ? 0
				: (float) ((hhea.getAscender() - hhea.getDescender() + hhea.getLineGap()) * unitScale) * yScale - ascent - descent;
			float underline = trueType ? (float) (tm.getMaxX() * unitScale) * yScale : 0;
			float thickness = trueType ? (float) (Math.abs(tm.getMaxY()) * unitScale) * yScale : 0;
			if (thickness <= 0)
			{
				// No underline data in the face: a stroke of a fourteenth of the size, half the
				// descent below the baseline.
				thickness = size / 14f * yScale;
				underline = -descent / 2f;
			}
			float capHeight = trueType ? (float) (tm.getMinY() * unitScale) * yScale : 0;
			float strike = capHeight > 0 ? capHeight / 2f : ascent / 3f;
			float space = getAdvance(' ').x;
			metrics = new LayoutMetrics(ascent, descent, ascent + descent + lineGap, space == 0 ? size / 4f * xScale : space,
				underline, thickness, strike, thickness);
		}
		return metrics;
	}

	@Override
	public boolean hasGlyph(int code)
	{
		if (face == null || face.getCharacterMap() == null)
		{
			return false;
		}
		GlyphKey key = face.getCharacterMap().getGlyph(code);
		return key != null && !GlyphKey.keysEqual(key, GlyphIndex.ZERO);
	}

	@Override
	public PathData getGlyphPath(int code)
	{
		// A control code such as a tab has no glyph to draw, not even the missing-glyph box.
		if (face == null || Character.isISOControl(code) && !hasGlyph(code))
		{
			return null;
		}
		synchronized (paths)
		{
			if (paths.containsKey(code))
			{
				return paths.get(code);
			}
		}
		GlyphOutline outline = face.getGlyph(keyOf(code), spec());
		PathData path = null;
		if (outline != null && outline.getShapes() != null)
		{
			path = new PathData();
			TransformableList items = outline.getShapes().getItems();
			boolean open = false;
			for (int i = 0; i < items.size2(); i++)
			{
				Transformable item = items.getItem(i);
				if (item instanceof Size2D)
				{
					if (open)
					{
						path.closeFigure();
					}
					Size2D s = (Size2D) item;
					path.moveTo(map(s.getX(), s.getY()));
					open = true;
				}
				else if (item instanceof Vector2D)
				{
					Vector2D v = (Vector2D) item;
					path.lineTo(map(v.getX(), v.getY()));
				}
				else if (item instanceof Point2D)
				{
					Point2D p = (Point2D) item;
					path.lineTo(map(p.getX(), p.getY()));
				}
				else if (item instanceof AffineMatrix)
				{
					// A cubic: (scaleX, shearY) and (shearX, scaleY) are the control points,
					// the translation the end point.
					AffineMatrix c = (AffineMatrix) item;
					path.cubicTo(map(c.getScaleX(), c.getShearY()), map(c.getShearX(), c.getScaleY()),
						map(c.getTranslateX(), c.getTranslateY()));
				}
			}
			if (open)
			{
				path.closeFigure();
			}
		}
		synchronized (paths)
		{
			paths.put(code, path);
		}
		return path;
	}

	@Override
	public FloatPoint getAdvance(int code)
	{
		if (face == null)
		{
			return new FloatPoint();
		}
		GlyphKey key = keyOf(code);
		double advance = face.getMetrics().getGlyphAdvance(key, spec());
		if (advance == 0)
		{
			GlyphOutline outline = face.getGlyph(key, spec());
			if (outline != null)
			{
				advance = outline.getOffsetX();
			}
		}
		return mapVector((float) (advance * unitScale * stretch), 0);
	}

	@Override
	public float getKerning(int first, int second)
	{
		if (face == null)
		{
			return 0;
		}
		double kerning = face.getMetrics().getKerning(keyOf(first), keyOf(second));
		return mapVector((float) (kerning * unitScale * stretch), 0).x;
	}
}
