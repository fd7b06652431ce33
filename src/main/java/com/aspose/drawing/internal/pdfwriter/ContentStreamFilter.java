/*
 * Walks a tree of slide objects as a ShapeVisitor and turns each node into a call on the current
 * page of a PdfWriter3. A PageSize opens and closes a page, paths become figures built from start,
 * segment and close calls, images and text are drawn, and form-type nodes become fields in the
 * page tree. When the writer's context enables transparency, translucent path fills and images
 * with transparent pixels first pass through a TransparencyFlattener. The enabled flag is shared
 * by a StyledPath's visit and endVisit and by the ClosedPath and segment visits between them, so a
 * skipped path emits no geometry. Call accept for each object, then finish once, which closes the
 * writer.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Image;
import com.aspose.drawing.internal.util2.RasterImage;
import com.aspose.drawing.internal.metafile4.TilingBrushFactory;
import com.aspose.drawing.internal.pathmodel.ClosedPath;
import com.aspose.drawing.internal.pathmodel.FormattedItem;
import com.aspose.drawing.internal.pathmodel.LabeledPoint;
import com.aspose.drawing.internal.pathmodel.Marker;
import com.aspose.drawing.internal.pathmodel.NamedPoint;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.pathmodel.PolyLineSegment;
import com.aspose.drawing.internal.pathmodel.BezierSegment;
import com.aspose.drawing.internal.pathmodel.ShapeVisitor;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TextBox;
import com.aspose.drawing.internal.pathmodel.TextField;
import com.aspose.drawing.internal.pathmodel.TextRun;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;
import com.aspose.drawing.internal.pathmodel.VisitException;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class ContentStreamFilter extends ShapeVisitor
{
	/**
	 * Every page, figure and field goes through this writer, and finish closes it.
	 */
	private final PdfWriter3 writer;
	/**
	 * One factory serves every image this filter passes to Slide.transform.
	 */
	private final TilingBrushFactory resources;

	public ContentStreamFilter(Stream stream)
	{
		this(stream, new PdfOptions());
	}

	public ContentStreamFilter(Stream stream, PdfOptions options)
	{
		this(new PdfWriter3(stream, options));
	}

	/**
	 * The filter takes over the given writer, and finish will close it.
	 */
	public ContentStreamFilter(PdfWriter3 writer)
	{
		this.resources = new TilingBrushFactory();
		this.writer = writer;
	}

	/**
	 * The pixel-format check runs first so pixels are read only when the format can carry alpha;
	 * the result is true only if some pixel is actually transparent.
	 */
	private static boolean hasAlphaChannel(Slide slide)
	{
		RasterImage image = new RasterImage(slide.getData());
		try
		{
			if (!Image.isAlphaPixelFormat(image.getBitmap().getPixelFormat()))
				return false;

			return image.extractPixelData(false, false).hasTransparency();
		}
		finally
		{
			image.dispose();
		}
	}

	/**
	 * Any RuntimeException while decoding, or a zero width or height, gives false, so visit(Slide)
	 * skips the image instead of failing.
	 */
	private static boolean isDecodable(Slide slide)
	{
		try
		{
			MemoryStream imageStream = new MemoryStream(slide.getData());
			try
			{
				Bitmap image = new Bitmap(imageStream.toInputStream());
				try
				{
					return image.getWidth() > 0 && image.getHeight() > 0;
				}
				finally
				{
					image.dispose();
				}
			}
			finally
			{
				imageStream.dispose();
			}
		}
		catch (RuntimeException ex)
		{
		}

		return false;
	}

	/**
	 * A VisitException thrown anywhere in the walk ends the rest of that object's traversal, and
	 * accept still returns normally.
	 */
	public void accept(SlideObject object)
	{
		try
		{
			object.accept(this);
		}
		catch (VisitException ex)
		{
		}
	}

	public void finish()
	{
		writer.close();
	}

	@Override
	public void visit(PageSize pageSize)
	{
		writer.beginPageOfSize(pageSize.getSize());
	}

	@Override
	public void endVisit(PageSize pageSize)
	{
		writer.endPage();
	}

	@Override
	public void visit(TransformedCanvas canvas)
	{
		writer.getCurrentPage().clip((FormattedItem)canvas);
	}

	@Override
	public void endVisit(TransformedCanvas canvas)
	{
		writer.getCurrentPage().drawShape(canvas);
	}

	@Override
	public void visit(TextRun textRun)
	{
		// A text run becomes a path when its outline brush has a non-zero type or its line edge
		// has a brush of non-zero type; otherwise it is written as a group.
		if ((textRun.getOutline() != null && textRun.getOutline().getType() != 0) ||
			(textRun.getLineEdge() != null && textRun.getLineEdge().getBrush() != null && textRun.getLineEdge().getBrush().getType() != 0))
		{
			// As a StyledPath the text goes through the same filtering and transparency handling
			// as other paths.
			StyledPath outline = StyledPath.fromText(textRun.getText(), textRun.getFont(), textRun.getOutline(), textRun.getLineEdge());

			outline.setBrush(textRun.getOutline());

			outline.setMatrix(textRun.getMatrix());
			// A null matrix is replaced by identity so the origin translation below always has an
			// object to act on.
			if (outline.getMatrix() == null)
				outline.setMatrix(new Matrix2());

			outline.getMatrix().translate(textRun.getOrigin().getX(), textRun.getOrigin().getY(), 1);
			outline.setTransform(textRun.getHyperlink());

			outline.setName(textRun.getName());

			// This re-enters the visitor, so the outline is handled by visit(StyledPath) and the
			// segment visits.
			outline.accept(this);
		}
		else
		{
			writer.getCurrentPage().drawGroup(textRun);
		}
	}

	@Override
	public void visit(StyledPath path)
	{
		// A path reached while an earlier path's skip is still in effect is ignored.
		if (!enabled)
			return;

		// False here suppresses this path's figure, closed paths and segments until endVisit
		// resets the flag.
		enabled = needsTransparencyRemoval(path);
		if (enabled) {
			if (writer.getContext().isTransparencyEnabled())
			{
				Pen2 pen = path.getPen();
				if (pen != null)
				{
					// A zero-width pen or a type-0 pen whose paint alpha is 0 draws nothing, so
					// the pen is dropped before writing.
					if (pen.getWidth() == 0)
						path.setPen((Pen2)null);

					if ((pen.getBrush().getType() == 0) && (((PaintBrush)pen.getBrush()).getPaint().getA() == 0))
						path.setPen((Pen2)null);
				}

				// The flattener may replace a translucent fill with an opaque image brush before
				// paintFigure writes it.
				TransparencyFlattener flattener = new TransparencyFlattener();
				flattener.flattenTransparency(path);
			}

			writer.getCurrentPage().paintFigure(path);
		}
	}

	@Override
	public void endVisit(StyledPath path)
	{
		// finishFigure runs only when the matching visit painted the figure.
		if (enabled)
			writer.getCurrentPage().finishFigure(path);

		// The reset lets the next path be judged on its own.
		enabled = true;
	}

	@Override
	public void visit(ClosedPath path)
	{
		if (enabled)
			writer.getCurrentPage().startFigure(path);
	}

	@Override
	public void endVisit(ClosedPath path)
	{
		if (enabled)
			writer.getCurrentPage().closeFigure(path);
	}

	@Override
	public void visit(PolyLineSegment segment)
	{
		if (enabled)
			writer.getCurrentPage().appendPolyline(segment);
	}

	@Override
	public void visit(BezierSegment segment)
	{
		if (enabled)
			writer.getCurrentPage().appendCurve(segment);
	}

	@Override
	public void visit(Slide slide)
	{
		// Images that cannot be decoded are dropped.
		if (!isDecodable(slide))
			return;

		// An image with real transparent pixels is replaced by a flattened copy rendered against
		// the page behind it.
		if (writer.getContext().isTransparencyEnabled() && hasAlphaChannel(slide))
			slide = (new TransparencyFlattener()).drawImageRecord(slide);

		Slide rasterImage = slide.transform(this, resources, true, writer.getContext().getOptions().getPreserve());
		// transform can return null, and then nothing is drawn.
		if (rasterImage != null)
			writer.getCurrentPage().drawImage(rasterImage);
	}

	/**
	 * Shared by the StyledPath visit and endVisit and by the ClosedPath and segment visits between
	 * them.
	 */
	private boolean enabled = true;

	@Override
	public void visit(NamedPoint namedPoint)
	{
		writer.getCurrentPage().drawGlyphs(namedPoint);
	}

	@Override
	public void visit(LabeledPoint point)
	{
		writer.getCurrentPage().drawTextRun(point);
	}

	@Override
	public void visit(TextField textField)
	{
		// Form nodes are added to the page tree and linked to the current page rather than drawn.
		writer.getPageTree().addTextField(textField, writer.getCurrentPage());
	}

	@Override
	public void visit(TextBox textBox)
	{
		writer.getPageTree().addChoiceField(textBox, writer.getCurrentPage());
	}

	@Override
	public void visit(Marker marker)
	{
		writer.getPageTree().addButtonField(marker, writer.getCurrentPage());
	}

	public PdfWriter3 getWriter()
	{
		return writer;
	}

	/**
	 * Returns true, meaning draw, unless transparency is enabled and the compatibility version is
	 * 1. In that case a stroke-only path needs a non-zero width and, if solid, non-zero alpha;
	 * otherwise it needs a pen or a brush. For example, a width-2 solid pen with alpha 0 and no
	 * brush gives false.
	 */
	private boolean needsTransparencyRemoval(StyledPath path)
	{
		if ((writer.getContext().isTransparencyEnabled()) && (writer.getContext().getOptions().getCompatibility().getVersion() == 1))
		{
			final Pen2 pen = path.getPen();
			// This branch applies only to stroke-only paths; a path with a brush falls through to
			// the final check.
			if (pen != null && path.getBrush() == null)
			{
				// a zero-width stroke draws nothing
				if (pen.getWidth() == 0)
					return false;

				// solid stroke: visible only when not fully transparent
				if (pen.getBrush().getType() == 0)
					return ((PaintBrush)pen.getBrush()).getPaint().getA() != 0;
			}

			// has pen or brush
			return (pen != null || path.getBrush() != null);
		}
		else
			return true;

	}
}
