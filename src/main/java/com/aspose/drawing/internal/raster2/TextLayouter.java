/*
 * Lays out a string into lines inside a rectangle using a GlyphCache's metrics. layoutLines reads
 * the StringFormatFlags bits and widens or snaps the rectangle. It then takes each TextRunSequence
 * from BreakEnumerable and lays it out as one line without wrapping or as wrapped lines otherwise,
 * moving the rectangle's top down one line height per line laid out. layoutGlyphs flattens the
 * result into one list of lines, and vertical text yields an empty list.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.Nullable;
import com.aspose.drawing.system.collections.Generic.List;

public class TextLayouter
{
	private final GlyphCache font;
	private final LayoutMetrics fontMetrics;

	private final boolean wrapLines;
	private final boolean verticalText;
	private final boolean noClip;
	private final int formatFlags;
	private final int snapHeight;

	/**
	 * Filled through copyTo in the constructor; with no value, tabs default in layoutLines.
	 */
	private final Nullable<Float> tabStops = new Nullable<Float>();

	public TextLayouter(GlyphCache glyphCache, boolean wrapLines, boolean verticalText, boolean noClip, int formatFlags, int snapHeight, Nullable<Float> tabStops)
	{
		this.font = glyphCache;
		this.fontMetrics = glyphCache.getDrawHandle();

		this.wrapLines = wrapLines;
		this.verticalText = verticalText;
		this.noClip = noClip;
		this.formatFlags = formatFlags;
		this.snapHeight = snapHeight;

		tabStops.copyTo(this.tabStops);
	}

	public final com.aspose.drawing.internal.collections.ReadOnlyList<TextRunSequence> layoutLines(String text, FloatRectangle layoutRect)
	{
		List<TextRunSequence> list = new List<TextRunSequence>();

		// The vertical flag returns an empty list at once, so all code below runs only for
		// horizontal text.
		boolean horizontalText = (formatFlags & StringFormatFlags.DIRECTION_VERTICAL) != StringFormatFlags.DIRECTION_VERTICAL;
		if (!horizontalText)
			return list.asReadOnly();
		boolean reverse = (formatFlags & StringFormatFlags.DIRECTION_RIGHT_TO_LEFT) == StringFormatFlags.DIRECTION_RIGHT_TO_LEFT;
		boolean noWrap = (formatFlags & StringFormatFlags.NO_WRAP) == StringFormatFlags.NO_WRAP;
		boolean limitLines = (formatFlags & StringFormatFlags.LINE_LIMIT) == StringFormatFlags.LINE_LIMIT;
		// rightToLeft is read from the MEASURE_TRAILING_SPACES bit, while reverse takes
		// DIRECTION_RIGHT_TO_LEFT.
		boolean rightToLeft = (formatFlags & StringFormatFlags.MEASURE_TRAILING_SPACES) == StringFormatFlags.MEASURE_TRAILING_SPACES;

		FloatRectangle bounds = new FloatRectangle(layoutRect.left, layoutRect.top, layoutRect.right, layoutRect.bottom);

		if (horizontalText)
		{
			// A non-positive width makes the rectangle unbounded right and below and forces
			// unwrapped, unlimited layout. A non-positive height only removes the bottom limit.
			if (bounds.getWidth() <= 0.0f)
			{
				bounds.right = Integer.MAX_VALUE;
				bounds.bottom = Integer.MAX_VALUE;

				noWrap = true;
				limitLines = false;
			}
			else if (bounds.getHeight() <= 0.0f)
			{
				bounds.bottom = Integer.MAX_VALUE;

				limitLines = false;
			}

			// Snaps the height to whole lines and rounds up when the leftover is over a quarter
			// line. At line height 20, a height of 44 leaves 4 and gives top + 40, while 46 leaves
			// 6 and gives top + 60.
			if (snapHeight != 0 && bounds.bottom < Integer.MAX_VALUE)
			{
				float ratio = bounds.getHeight() / fontMetrics.getLineHeight();

				int lines = TypeHelper.toInt(ratio);
				if ((ratio - lines) * fontMetrics.getLineHeight() > 0.25 * fontMetrics.getLineHeight())
					bounds.bottom = bounds.top + (float)(lines + 1) * fontMetrics.getLineHeight();
				else
					bounds.bottom = bounds.top + (float)lines * fontMetrics.getLineHeight();
			}
		}

		LayoutOptions settings = new LayoutOptions();
		settings.setFontSpec(fontMetrics);
		// setTabStops gets the glyph cache itself; the tab width goes separately to each layout
		// call as tabIndent.
		settings.setTabStops(font);
		settings.setJustified(this.verticalText);
		settings.setHyphenated(this.wrapLines);
		settings.setRightToLeft(rightToLeft);
		settings.setVertical(this.noClip);

		Nullable<Float> tabWidth = tabStops;
		if (!tabWidth.hasValue())
			tabWidth = new Nullable<Float>(fontMetrics.getSpaceWidth() * 4.0f);			// default: four space widths
		float tabIndent = tabWidth.getValue();

		BreakEnumerable breaks = new BreakEnumerable(new CharSpan(text), reverse ? 1 : 0);
		breaks.iterator();

		for (TextRunSequence run : breaks)
		{
			if (limitLines)
			{
				// Runs every pass because top moves down. Keeps at least one line for the first
				// paragraph even when less than a line is left; for example, height 45 at line
				// height 20 gives 40.
				int rows = MathUtil.max(TypeHelper.toInt(bounds.getHeight() / fontMetrics.getLineHeight()), list.size() == 0 ? 1 : 0);
				bounds.bottom = bounds.top + (float)rows * fontMetrics.getLineHeight();
			}

			// Once the remaining height is used up, layout stops and the remaining runs are
			// dropped.
			if (bounds.getHeight() <= 0.0f)
				break;

			// A run that yields no line, null or empty, is left out of the result.
			if (noWrap)
			{
				TextLine line = LineLayout.layoutLine(run, bounds, settings, tabIndent);
				if (line != null)
				{
					run.getRuns().addItem(line);
					list.addItem(run);
				}
			}
			else
			{
				List<TextLine> paragraphs = LineLayout.layoutParagraphs(run, bounds, settings, tabIndent);
				if (paragraphs != null && paragraphs.size() > 0)
				{
					run.getRuns().addRange(paragraphs);
					list.addItem(run);
				}
			}
			// top moves down one line height per line, so three lines at height 20 move it by 60
			// while bottom stays put.
			if (horizontalText && run.getRuns().size() > 0)
			{
				// update bounds with lines laid out
				bounds = new FloatRectangle(bounds.left, bounds.top + (float)run.getRuns().size() * fontMetrics.getLineHeight(), bounds.right, bounds.bottom);
			}
		}

		return list.asReadOnly();
	}

	/**
	 * Lays out the same lines as layoutLines, with the lines of every run flattened into one list
	 * in order.
	 */
	public final com.aspose.drawing.internal.collections.ReadOnlyList<TextLine> layoutGlyphs(String text, FloatRectangle layoutRect)
	{
		List<TextLine> list = new List<TextLine>();

		for (TextRunSequence runs : layoutLines(text, layoutRect))
		{
			list.addRange(runs.getRuns());
		}

		return list.asReadOnly();
	}
}
