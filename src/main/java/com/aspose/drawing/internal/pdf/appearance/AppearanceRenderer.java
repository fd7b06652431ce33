/*
 * Builds vector appearance drawings for form widgets: text fields, push buttons, combo boxes,
 * static labels and radio buttons. Each public render method starts a new TransformedCanvas, adds
 * children in paint order (background, text, frame, decoration, outline) and returns it.
 * Backgrounds, frames and the outer radio circle appear only when the print settings' entries are
 * enabled; text, marks and outlines appear regardless. Private helpers build rectangle, arrow,
 * check and circle paths and place them with translation-only matrices.
 */
package com.aspose.drawing.internal.pdf.appearance;

import com.aspose.drawing.internal.pathmodel.TextAnchor;

public class AppearanceRenderer {
	/**
	 * Fixed palette: field fill for editable widgets and the outer radio circle, static fill for
	 * labels, border for frames and circle strokes, text colour for glyphs, arrow, check mark and
	 * radio dot.
	 */
	private static final com.aspose.drawing.internal.brushes2.ArgbColor fieldFill = com.aspose.drawing.internal.brushes2.ArgbColor.FIELD_BACKGROUND;
	private static final com.aspose.drawing.internal.brushes2.ArgbColor staticFill = com.aspose.drawing.internal.brushes2.ArgbColor.LABEL_BACKGROUND;
	private static final com.aspose.drawing.internal.brushes2.ArgbColor borderColor = com.aspose.drawing.internal.brushes2.ArgbColor.FRAME;
	private static final com.aspose.drawing.internal.brushes2.ArgbColor textColor = com.aspose.drawing.internal.brushes2.ArgbColor.FOREGROUND;
	private final PrintSettings context;

	public AppearanceRenderer(PrintSettings context) {
		this.context = context;
	}

	/**
	 * Returns a closed rectangle path with no pen or brush; each caller adds the styling it needs.
	 */
	private static com.aspose.drawing.internal.pathmodel.StyledPath createRectPath(com.aspose.drawing.RectangleF rect) {
		com.aspose.drawing.internal.pathmodel.StyledPath path = new com.aspose.drawing.internal.pathmodel.StyledPath();
		com.aspose.drawing.internal.pathmodel.ClosedPath cp = new com.aspose.drawing.internal.pathmodel.ClosedPath();

		cp.appendRectangle(rect);
		cp.setClosed(true);
		path.addChild(cp);

		return path;
	}

	private static void drawDownArrow(com.aspose.drawing.internal.pathmodel.TransformedCanvas page, com.aspose.drawing.PointF origin) {
		com.aspose.drawing.internal.pathmodel.StyledPath path = new com.aspose.drawing.internal.pathmodel.StyledPath(new com.aspose.drawing.internal.brushes2.Pen2(textColor));
		path.setBrush(new com.aspose.drawing.internal.brushes2.PaintBrush(textColor));

		// arrow shape: triangle
		com.aspose.drawing.internal.pathmodel.ClosedPath cp = new com.aspose.drawing.internal.pathmodel.ClosedPath();
		cp.appendPoints(new com.aspose.drawing.PointF[] { new com.aspose.drawing.PointF(0, 0), new com.aspose.drawing.PointF(4, 0), new com.aspose.drawing.PointF(2, 4) });
		cp.setClosed(true);
		path.addChild(cp);

		// move the path into position and add it to the page
		path.setMatrix(new com.aspose.drawing.internal.geometry2.Matrix2(1, 0, 0, 1, origin.getX() - 2, origin.getY() - 2));
		page.addChild(path);
	}

	/**
	 * Strokes an open three-point polyline without fill; origin is added unchanged, so the points
	 * span origin.x + 3 to + 9 and origin.y + 1 to + 8.
	 */
	private static void drawCheckMark(com.aspose.drawing.internal.pathmodel.TransformedCanvas page, com.aspose.drawing.PointF origin) {
		com.aspose.drawing.internal.pathmodel.StyledPath path = new com.aspose.drawing.internal.pathmodel.StyledPath(new com.aspose.drawing.internal.brushes2.Pen2(textColor));

		com.aspose.drawing.internal.pathmodel.ClosedPath cp = new com.aspose.drawing.internal.pathmodel.ClosedPath();
		cp.appendPoints(new com.aspose.drawing.PointF[] { new com.aspose.drawing.PointF(3, 5), new com.aspose.drawing.PointF(4, 8), new com.aspose.drawing.PointF(9, 1) });
		path.addChild(cp);

		// move the path into position and add it to the page
		path.setMatrix(new com.aspose.drawing.internal.geometry2.Matrix2(1, 0, 0, 1, origin.getX(), origin.getY()));
		page.addChild(path);
	}

	private static void drawOutline(com.aspose.drawing.internal.pathmodel.TransformedCanvas page, com.aspose.drawing.RectangleF rect) {
		// A rectangle (10, 10, 20, 5) becomes (9, 9, 22, 7) before it is added.
		rect.inflate(1, 1);
		page.addChild(createRectPath(rect));
	}

	/**
	 * Draws a circle of radius r centred at (x, y) from four cubic Bézier quarter arcs, stroked
	 * with a 0.7 border pen and filled with the given brush.
	 */
	private static void drawCircle(float x, float y, float r, com.aspose.drawing.internal.pathmodel.TransformedCanvas page, com.aspose.drawing.internal.brushes2.Brush2 brush) {
		com.aspose.drawing.internal.pathmodel.StyledPath path = new com.aspose.drawing.internal.pathmodel.StyledPath(new com.aspose.drawing.internal.brushes2.Pen2(borderColor, 0.7f));
		path.setMatrix(new com.aspose.drawing.internal.geometry2.Matrix2(1, 0, 0, 1, x, y));
		com.aspose.drawing.internal.pathmodel.ClosedPath cp = new com.aspose.drawing.internal.pathmodel.ClosedPath();
		cp.setClosed(true);
		path.addChild(cp);

		// Control points lie r times 0.55228 from each arc end along its tangent, the usual cubic
		// approximation of a quarter circle; for r = 3.5 the offset is about 1.933.
		float circleFactor = 0.55228f;
		float cx;
		float cy;

		// 1st arc
		cx = 0;
		cy = 0;
		// The arcs run (0, r), (r, 0), (0, -r), (-r, 0) and back to (0, r), each starting where
		// the previous one ended, so the closed path is one continuous loop about the matrix
		// origin.
		cp.addChild(new com.aspose.drawing.internal.pathmodel.BezierSegment(new com.aspose.drawing.PointF(cx, cy + r), new com.aspose.drawing.PointF(cx + (r * circleFactor), cy + r), new com.aspose.drawing.PointF(cx + r, cy + (r * circleFactor)),
				new com.aspose.drawing.PointF(cx + r, cy)));

		// 2nd arc

		cp.addChild(new com.aspose.drawing.internal.pathmodel.BezierSegment(new com.aspose.drawing.PointF(cx + r, cy), new com.aspose.drawing.PointF(cx + r, cy - (r * circleFactor)),
				new com.aspose.drawing.PointF(cx + (r * circleFactor), cy - r), new com.aspose.drawing.PointF(cx, cy - r)));

		// 3rd arc
		cp.addChild(new com.aspose.drawing.internal.pathmodel.BezierSegment(new com.aspose.drawing.PointF(cx, cy - r), new com.aspose.drawing.PointF(cx - (r * circleFactor), cy - r),
				new com.aspose.drawing.PointF(cx - r, cy - (r * circleFactor)), new com.aspose.drawing.PointF(cx - r, cy)));

		// 4th arc
		cp.addChild(new com.aspose.drawing.internal.pathmodel.BezierSegment(new com.aspose.drawing.PointF(cx - r, cy), new com.aspose.drawing.PointF(cx - r, cy + (r * circleFactor)),
				new com.aspose.drawing.PointF(cx - (r * circleFactor), cy + r), new com.aspose.drawing.PointF(cx, cy + r)));

		path.setBrush(brush);

		page.addChild(path);
	}

	private void drawFrame(com.aspose.drawing.internal.pathmodel.TransformedCanvas page, com.aspose.drawing.RectangleF rect) {
		if (!context.getEntries().isEnabled()) {
			return;
		}

		com.aspose.drawing.internal.pathmodel.StyledPath path = createRectPath(rect);

		path.setPen(new com.aspose.drawing.internal.brushes2.Pen2(borderColor));
		page.addChild(path);
	}

	private void drawFilledRect(com.aspose.drawing.internal.pathmodel.TransformedCanvas page, com.aspose.drawing.RectangleF rect, com.aspose.drawing.internal.brushes2.ArgbColor fill) {
		if (!context.getEntries().isEnabled()) {
			return;
		}

		com.aspose.drawing.internal.pathmodel.StyledPath path = createRectPath(rect);
		path.setBrush(new com.aspose.drawing.internal.brushes2.PaintBrush(fill));
		page.addChild(path);
	}

	/**
	 * Renders a text field over its bounds grown by 2 above and below; value text, if any, is
	 * placed one unit in from the left edge.
	 */
	public com.aspose.drawing.internal.pathmodel.TransformedCanvas renderText(com.aspose.drawing.internal.pathmodel.TextField field) {
		com.aspose.drawing.internal.pathmodel.TransformedCanvas data = new com.aspose.drawing.internal.pathmodel.TransformedCanvas();

		com.aspose.drawing.RectangleF rect = field.getBounds();
		// Bounds (0, 0, 100, 20) become (0, -2, 100, 24); this same rect then serves for fill,
		// text size, frame and outline.
		rect.inflate(0, 2);

		// add filled area
		this.drawFilledRect(data, rect, fieldFill);

		// A null or empty value yields only the background, frame and outline.
		if (!com.aspose.drawing.internal.uri.StringFormatter.isNullOrEmpty(field.getValue())) {
			if (field.isMultiline()) {

				// Each piece split at carriage return, line feed or paragraph separator becomes
				// its own TextRun.
				String[] lines = com.aspose.drawing.internal.uri.StringFormatter.split(field.getValue(), '\r', '\n', '\u2029');
				float lineHeight = field.getDefaultFont().getAscent() + field.getDefaultFont().getDescent();
				// A positive explicit line height wins; otherwise the font's ascent plus descent
				// plus 1 is used.
				float lineSpacing = field.getLineHeight() > 0 ? field.getLineHeight() : (lineHeight + 1);

				int iLine = 0;
				for (String currentLine : lines) {
					com.aspose.drawing.internal.pathmodel.TextRun text = new com.aspose.drawing.internal.pathmodel.TextRun(field.getDefaultFont(), textColor, textColor, new com.aspose.drawing.PointF(0, 0), currentLine, rect.getSize(), 0);
					// iLine is incremented before use, so line n has its baseline at top + spacing
					// * n - descent: top 0, spacing 12, descent 3 gives baselines 9, 21, 33.
					text.setParagraphFormat(new com.aspose.drawing.internal.geometry2.Matrix2(1, 0, 0, 1, rect.getLocation().getX() + 1, rect.getLocation().getY() + (lineSpacing * ++iLine) - field.getDefaultFont().getDescent()));
					data.addChild(text);
				}
			} else {
				float lineHeight = field.getDefaultFont().getAscent() + field.getDefaultFont().getDescent();

				com.aspose.drawing.internal.pathmodel.TextRun text = new com.aspose.drawing.internal.pathmodel.TextRun(field.getDefaultFont(), textColor, textColor, new com.aspose.drawing.PointF(0, 0), field.getValue(), rect.getSize(), 0);
				// The baseline sits at the rect top plus half the field height plus half the font
				// height: top -2, height 20, ascent 8, descent 2 gives 13.
				text.setParagraphFormat(new com.aspose.drawing.internal.geometry2.Matrix2(1, 0, 0, 1, rect.getLocation().getX() + 1, (rect.getLocation().getY() + (field.getSize().getHeight() / 2)) + (lineHeight / 2)));
				data.addChild(text);
			}
		}

		// add frame
		this.drawFrame(data, rect);

		// The outline is added after the frame and, unlike it, even when entries are disabled.
		drawOutline(data, rect);

		return data;
	}

	/**
	 * Renders a push button as a fixed 10 by 10 box at the button's location; the check mark goes
	 * at the top-left of the button bounds, not of this box, and only when isFilled is true.
	 */
	public com.aspose.drawing.internal.pathmodel.TransformedCanvas renderPushButton(com.aspose.drawing.internal.pathmodel.Marker button) {
		com.aspose.drawing.internal.pathmodel.TransformedCanvas data = new com.aspose.drawing.internal.pathmodel.TransformedCanvas();

		// button area of fixed size at its location
		com.aspose.drawing.RectangleF rect = new com.aspose.drawing.RectangleF(button.getLocation(), new com.aspose.drawing.SizeF(10, 10));

		// fill area
		this.drawFilledRect(data, rect, fieldFill);

		// draw frame (border)
		this.drawFrame(data, rect);

		if (button.isFilled()) {
			com.aspose.drawing.RectangleF drawRect = button.getBounds();
			drawCheckMark(data, new com.aspose.drawing.PointF(drawRect.getX(), drawRect.getY()));
		}

		return data;
	}

	public com.aspose.drawing.internal.pathmodel.TransformedCanvas renderComboBox(com.aspose.drawing.internal.pathmodel.TextBox box) {
		com.aspose.drawing.internal.pathmodel.TransformedCanvas data = new com.aspose.drawing.internal.pathmodel.TransformedCanvas();

		com.aspose.drawing.RectangleF rect = box.getBounds();
		rect.inflate(0, 2);

		// add filled area
		this.drawFilledRect(data, rect, fieldFill);

		// getLineCount serves as an index into getLines; only values 0 to size - 1 draw text, so a
		// negative or too-large value leaves the box empty.
		if ((box.getLineCount() >= 0) && (box.getLineCount() < box.getLines().size())) {
			com.aspose.drawing.internal.pathmodel.TextRun text = new com.aspose.drawing.internal.pathmodel.TextRun(box.getFont(), textColor, textColor, new com.aspose.drawing.PointF(0, 0), box.getLines().get_Item(box.getLineCount()), rect.getSize(), 0);
			text.setParagraphFormat(new com.aspose.drawing.internal.geometry2.Matrix2(1, 0, 0, 1, rect.getLocation().getX() + 1, rect.getLocation().getY() + (box.getSize().getHeight() / 2) + ((box.getFont().getAscent() + box.getFont().getDescent()) / 2)));
			data.addChild(text);
		}

		// add frame
		this.drawFrame(data, rect);

		// The arrow is centred 8 units left of the right edge at mid-height: rect (0, -2, 100, 24)
		// puts it at (92, 10).
		drawDownArrow(data, new com.aspose.drawing.PointF(rect.getRight() - 8, (rect.getY() + (rect.getHeight() / 2))));

		drawOutline(data, rect);

		return data;
	}

	/**
	 * Renders a label inside its bounds without inflating them, filling with the static colour
	 * rather than the field colour.
	 */
	public com.aspose.drawing.internal.pathmodel.TransformedCanvas renderStaticText(com.aspose.drawing.internal.pathmodel.TextBlock block) {
		com.aspose.drawing.internal.pathmodel.TransformedCanvas data = new com.aspose.drawing.internal.pathmodel.TransformedCanvas();

		com.aspose.drawing.RectangleF rect = block.getBounds();
		this.drawFilledRect(data, rect, staticFill);

		if (!com.aspose.drawing.internal.uri.StringFormatter.isNullOrEmpty(block.getText())) {
			com.aspose.drawing.internal.pathmodel.TextRun text = new com.aspose.drawing.internal.pathmodel.TextRun(block.getFont(), textColor, textColor, new com.aspose.drawing.PointF(0, 0), block.getText(), rect.getSize(), 0);
			com.aspose.drawing.SizeF size = block.getFont().measure(block.getText());
			com.aspose.drawing.PointF textEnd = new com.aspose.drawing.PointF(size.getWidth() / 2, size.getHeight() / 2);
			com.aspose.drawing.PointF boxCenter = new com.aspose.drawing.PointF(block.getSize().getWidth() / 2, block.getSize().getHeight() / 2);
			// Centres the text in the block: x = left + width/2 - textWidth/2 and y = top +
			// height/2 + textHeight/2. A 100x20 block at (0, 0) with 40x10 text gives (30, 15).
			com.aspose.drawing.PointF drawPoint = new com.aspose.drawing.PointF(rect.getX() + boxCenter.getX() - textEnd.getX(), rect.getY() + boxCenter.getY() + textEnd.getY());
			text.setParagraphFormat(new com.aspose.drawing.internal.geometry2.Matrix2(1, 0, 0, 1, drawPoint.getX(), drawPoint.getY()));
			data.addChild(text);
		}

		// add frame
		this.drawFrame(data, rect);

		drawOutline(data, rect);

		return data;
	}

	/**
	 * Both circles are centred 5 units right of and below the target location, so location (20,
	 * 30) gives centre (25, 35).
	 */
	public com.aspose.drawing.internal.pathmodel.TransformedCanvas renderRadioButton(TextAnchor target) {
		com.aspose.drawing.internal.pathmodel.TransformedCanvas canvas = new com.aspose.drawing.internal.pathmodel.TransformedCanvas();

		final float outerRadius = 3.5f;

		// The outer ring of radius 3.5 is drawn only with entries enabled, but the inner dot of
		// radius 1.5 appears whenever isFilled is true.
		if (this.context.getEntries().isEnabled()) {
			AppearanceRenderer.drawCircle(target.getLocation().getX() + 5, target.getLocation().getY() + 5, outerRadius, canvas, new com.aspose.drawing.internal.brushes2.PaintBrush(AppearanceRenderer.fieldFill));
		}

		final float innerRadius = 1.5f;
		if (target.isFilled()) {
			AppearanceRenderer.drawCircle(target.getLocation().getX() + 5, target.getLocation().getY() + 5, innerRadius, canvas, new com.aspose.drawing.internal.brushes2.PaintBrush(AppearanceRenderer.textColor));
		}
		return canvas;
	}
}
