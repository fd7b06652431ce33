/*
 * Walks a shape tree as a visitor and draws it onto a Graphics object whose page unit is switched
 * to points at scale 1 for the whole walk. Path nodes go to pathCollector, which builds the
 * geometry, and each StyledPath pushes a RenderState holding a pen and a brush, which its endVisit
 * uses to fill and then stroke the built path. Text runs, transformed canvases and styled paths
 * apply their matrix and clip on visit and undo them from transformStack and clipStack afterwards,
 * so the applies and restores must stay paired and nested. Slide nodes decode an image and draw it
 * through the Graphics, except for three sequence codes, which are combined pixel by pixel into
 * targetBitmap.
 */
package com.aspose.drawing.internal.metafile3;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.Font;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.Pen;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.enums2.ObjectStack;
import com.aspose.drawing.internal.encoding2.UnitConverter;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.bitmapcodec.RelativeMargins;
import com.aspose.drawing.internal.util2.FontFactory;
import com.aspose.drawing.internal.util2.PenFactory;
import com.aspose.drawing.internal.util2.TempFontCache;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.ClosedPath;
import com.aspose.drawing.internal.pathmodel.PolyLineSegment;
import com.aspose.drawing.internal.pathmodel.FormattedItem;
import com.aspose.drawing.internal.pathmodel.BezierSegment;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;
import com.aspose.drawing.internal.pathmodel.ShapeVisitor;
import com.aspose.drawing.internal.pathmodel.LayoutHelper;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.pathmodel.TextRun;
import com.aspose.drawing.internal.convert.ImageHelper;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.util2.BrushFactory;
import com.aspose.drawing.internal.util2.MatrixConverter;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.system.io.MemoryStream;

/**
* Renders a shape hierarchy to a GDI+ graphics object.
*/
public class MetafileRenderer extends ShapeVisitor
{
	/**
	 * Shared by every instance. visit(TextRun) deep-clones it before changing flags, so the shared
	 * copy keeps its settings.
	 */
	private static final StringFormat typographicFormat;
	/**
	 * Collects the segments met between a StyledPath's visit and endVisit, and endVisit reads its
	 * getPath result to fill and stroke.
	 */
	private final GraphicsPathBuilder pathCollector = new GraphicsPathBuilder();
	/**
	 * Holds clones of the transform saved by applyStateChanges. It pops in LIFO order in
	 * restoreStateChanges, so nested items must restore in reverse order.
	 */
	private final ObjectStack transformStack = new ObjectStack();
	/**
	 * Holds clones of the clip region saved before a character format is intersected. It pops in
	 * LIFO order like transformStack.
	 */
	private final ObjectStack clipStack = new ObjectStack();
	/**
	 * Top of a linked stack of pen and brush settings, one node per open StyledPath. It is null
	 * outside any StyledPath.
	 */
	private RenderState state;
	/**
	 * Pixel target for the raster-operation images. When it is null, drawImageWithRop returns
	 * without drawing.
	 */
	private Bitmap targetBitmap;
	/**
	 * Set by render before the walk starts. Every visitor method draws through it, so they work
	 * only during or after a render call.
	 */
	private Graphics graphics;
	/**
	 * Font cache created anew for each render call and disposed when that call ends.
	 */
	private TempFontCache resources;

	static
	{
		typographicFormat = new StringFormat(StringFormat.getGenericTypographic());
		// 0x800: measure trailing spaces
		typographicFormat.setFormatFlags(typographicFormat.getFormatFlags() | 0x800);
	}

	public MetafileRenderer()
	{
	}
	
	/**
	 * Copies the four linear elements of the current transform, converts its offset from the page
	 * unit into points, and then translates by (x, y) converted the same way. render later
	 * switches the page unit to points, so both offsets have to be in points to keep the same
	 * place.
	 */
	private static Matrix createTransform(Graphics g, float x, float y)
	{
		Matrix transform = g.getTransform();
		
		PointF result = MetafileRenderer.toDeviceUnits(new PointF(transform.getOffsetX(), transform.getOffsetY()), g);
		float[] matrix = transform.getElements();
		Matrix m = new Matrix
		(
			matrix[0],
			matrix[1],
			matrix[2],
			matrix[3],
			result.getX(),
			result.getY()
		);
		
		result = MetafileRenderer.toDeviceUnits(new PointF(x, y), g);
		m.translate(result.getX(), result.getY(), 0);
		return m;
	}
	
	/**
	 * Scales a point in the current page unit to points, then multiplies by the page scale. With
	 * unit point (3) and scale 2, (10, 5) becomes (20, 10). It overwrites the passed point, so
	 * callers pass a fresh PointF. An unknown unit throws InvalidOperationException.
	 */
	private static PointF toDeviceUnits(PointF point, Graphics g)
	{
		switch (g.getPageUnit())
		{
		case 0: // world
		case 3: // point
			break;
		case 1: // display
			// At 300 DPI or more on both axes, display units are converted at a fixed 100 DPI
			// rather than the device DPI.
			if (g.getDpiX() >= 300.0F && g.getDpiY() >= 300.0F)
			{
				point.setX((float)UnitConverter.pixelsToPointsAtDpi(point.getX(), 100.0));
				point.setY((float)UnitConverter.pixelsToPointsAtDpi(point.getY(), 100.0)); 
				break;
			}
			point.setX((float)UnitConverter.pixelsToPointsAtDpi(point.getX(), g.getDpiX())); 
			point.setY((float)UnitConverter.pixelsToPointsAtDpi(point.getY(), g.getDpiY())); 
			break;
		case 2: // pixel
			point.setX((float)UnitConverter.pixelsToPointsAtDpi(point.getX(), g.getDpiX())); 
			point.setY((float)UnitConverter.pixelsToPointsAtDpi(point.getY(), g.getDpiY())); 
			break;
		case 4: // inch
			point.setX((float)UnitConverter.inchesToPoints(point.getX())); 
			point.setY((float)UnitConverter.inchesToPoints(point.getY())); 
			break;
		case 5: // document
			point.setX((float)UnitConverter.pixelsToPointsAtDpi(point.getX(), 300.0));
			point.setY((float)UnitConverter.pixelsToPointsAtDpi(point.getY(), 300.0)); 
			break;
		case 6: // millimeter
			point.setX((float)UnitConverter.mmToPoints(point.getX())); 
			point.setY((float)UnitConverter.mmToPoints(point.getY())); 
			break;
		default:
			throw new InvalidOperationException("Unknown graphics unit.");
		}
		
		return new PointF(point.getX() * g.getPageScale(), point.getY() * g.getPageScale());
	}

	/**
	 * Divides by the size of one page unit in points, which reverses toDeviceUnits. With unit
	 * point and scale 2, one unit is (2, 2), so (20, 10) becomes (10, 5).
	 */
	private static PointF fromDeviceUnits(PointF point, Graphics g)
	{
		PointF pt = MetafileRenderer.toDeviceUnits(new PointF(1.0F, 1.0F), g);
		return new PointF(point.getX() / pt.getX(), point.getY() / pt.getY());
	}

	/**
	 * Draws the source, cropped by margins when they are non-zero, into a new bitmap of exactly
	 * the requested size, keeping the source resolution. The caller owns the returned bitmap and
	 * must dispose it.
	 */
	private static Bitmap resampleImage(Image sourceImage, RelativeMargins margins, int desiredWidth, int desiredHeight)
	{
		Rectangle destRect = new Rectangle(0, 0, desiredWidth, desiredHeight);
		Bitmap destImage = new Bitmap(desiredWidth, desiredHeight);
		destImage.setResolution(sourceImage.getHorizontalResolution(), sourceImage.getVerticalResolution());
		Graphics graphics = Graphics.fromImage(destImage);

		try
		{
			// source copy, high quality, high quality bicubic, high quality, high quality
			graphics.setCompositingMode(1);
			graphics.setCompositingQuality(2);
			graphics.setInterpolationMode(7);
			graphics.setSmoothingMode(2);
			graphics.setPixelOffsetMode(2);

			ImageAttributes wrapMode = new ImageAttributes();

			try
			{
				// tile flip XY
				wrapMode.setWrapMode(3);
				RectangleF sourceRect = new RectangleF(0, 0, sourceImage.getWidth(), sourceImage.getHeight());
				
				if (!RelativeMargins.isNullOrZero(margins))
					sourceRect = margins.applyToRectangleF(sourceRect);

				// unit 2: pixel
				graphics.drawImage(sourceImage, destRect, sourceRect.getX(), sourceRect.getY(), sourceRect.getWidth(), sourceRect.getHeight(), 2, wrapMode);
			}
			finally
			{
				wrapMode.dispose();
			}
		}
		finally
		{
			graphics.dispose();
		}

		return destImage;
	}
	
	/**
	 * Must be set before rendering for the three raster-operation image codes to appear at all.
	 */
	public void setTargetBitmap(Bitmap value)
	{
		this.targetBitmap = value;
	}

	/**
	* Renders the shape hierarchy to the specified graphics object.
	* 
	* @param aps The root shape of hierarchy.
	* @param g The graphics object to draw to.
	*/
	public void render(SlideObject aps, Graphics g)
	{
		if (aps == null)
			throw new ArgumentNullException("node");
		if (g == null)
			throw new ArgumentNullException("graphics");

		// The caller's unit and scale are restored in the finally block. Between those points,
		// coordinates are treated as points, which transformBounds relies on when it converts
		// points to pixels.
		int oldPageUnit = g.getPageUnit();
		// 3: point
		g.setPageUnit(3);

		float oldPageScale = g.getPageScale();
		g.setPageScale(1);

		// Stays set after render returns, while resources is disposed at the end of each call.
		graphics = g;

		resources = new TempFontCache();
		try
		{
			aps.accept(this);
		}
		finally
		{
			resources.dispose();

			g.setPageScale(oldPageScale);
			g.setPageUnit(oldPageUnit);
		}
	}

	/**
	* Renders the shape hierarchy to the specified graphics object.
	* 
	* @param aps The root shape of hierarchy.
	* @param desiredSize Desired size of the shape.
	* @param g The graphics object to draw to.
	* @param x Horizontal position of the shape.
	* @param y Vertical position of the shape.
	* @param scale Scaling applied to the shape.
	* @return The size of drawn area.
	*/
	public SizeF measureNode(SlideObject aps, SizeF desiredSize, Graphics g, float x, float y, float scale)
	{
		if (aps == null)
			throw new ArgumentNullException("aps");
		if (g == null)
			throw new ArgumentNullException("graphics");
		if (scale <= 0)
			throw new ArgumentOutOfRangeException("scale");

		// The translation is built under the caller's page unit, before render switches the unit
		// to points. It is then scaled uniformly by scale.
		Matrix m = MetafileRenderer.createTransform(g, x, y);
		m.scale(scale, scale, 0);

		Matrix oldTransform = g.getTransform();
		g.setTransform(m);
		
		render(aps, g);

		g.setTransform(oldTransform);

		// Converts desiredSize from points back into the caller's page unit and multiplies by
		// scale. With unit point, scale 1 on the Graphics, desiredSize 100x50 and scale 2, the
		// result is 200x100.
		PointF pt = MetafileRenderer.fromDeviceUnits(desiredSize.toPointF(), g);
		return new SizeF(pt.getX() * scale, pt.getY() * scale);
	}

	/**
	* Determines the optimal zoom so that normal size of the {@code aps} suits the specified size.
	* 
	* @param aps The root shape of hierarchy.
	* @param desiredSize Desired size of the shape.
	* @param g The graphics object.
	* @param x Horizontal position of the shape.
	* @param y Vertical position of the shape.
	* @param width The width to fit.
	* @param height The height to fit.
	* @return The computed zoom.
	*/
	public float computeFitScale(SlideObject aps, SizeF desiredSize, Graphics g, float x, float y, float width, float height)
	{
		if (aps == null)
			throw new ArgumentNullException("aps");
		if (g == null)
			throw new ArgumentNullException("graphics");
		if (width <= 0)
			throw new ArgumentOutOfRangeException("width");
		if (height <= 0)
			throw new ArgumentOutOfRangeException("height");

		Matrix m = MetafileRenderer.createTransform(g, x, y);
		PointF pt = MetafileRenderer.toDeviceUnits(new PointF(width, height), g);

		// Takes the smaller of the two ratios so that both dimensions fit. For a box of 200x100
		// points and a desiredSize of 100x100, min(2, 1) gives 1.
		float scale = MathUtil.min(pt.getX() / desiredSize.getWidth(), pt.getY() / desiredSize.getHeight());
		
		m.scale(scale, scale, 0);

		Matrix oldTransform = g.getTransform();
		g.setTransform(m);

		render(aps, g);

		g.setTransform(oldTransform);
		return scale;
	}

	@Override
	public void visit(TextRun textRun)
	{
		// Tiny runs return before applyStateChanges, so they have nothing to restore and the
		// stacks stay balanced.
		if (textRun.getFont().getSize() < 0.1F)
			return;

		applyStateChanges(textRun);

		PointF location = new PointF(textRun.getLeft(), textRun.getTop());
		
		{
			// The outline brush fills the glyphs. A type 0 brush, handled as a PaintBrush, is
			// skipped when its paint equals the empty color.
			Brush2 fillBrush = textRun.getOutline();
			
			if (fillBrush != null && 
				(fillBrush.getType() != 0 || ArgbColor.isNotEqual(((PaintBrush)fillBrush).getPaint(), ArgbColor.getEmpty())))
			{
				Brush brush = BrushFactory.createBrush(fillBrush);

				try
				{
					Font font = FontFactory.createFont(textRun.getFont(), resources);

					try
					{
						StringFormat sf = typographicFormat;
						
						// A selected run uses a private clone with right-to-left set. abs(a - 2)
						// maps alignment 0 to 2, 1 to 1 and 2 to 0.
						if ((textRun.isSelected()))
						{
							sf = sf.deepClone();
							// 1: right-to-left
							sf.setFormatFlags(sf.getFormatFlags() | 1);
							// swap near and far alignment
							sf.setAlignment(Math.abs(sf.getAlignment() - 2));
						}

						graphics.drawString(textRun.getText(), font, brush, location, sf);
					}
					finally
					{
						font.dispose();
					}
				}
				finally
				{
					if (brush != null)
						brush.dispose();
				}
			}
		}
		
		// The line edge strokes the glyph outlines: the text is turned into a path at the run's
		// own font size and drawn with a pen built with the current transform.
		if (textRun.getLineEdge() != null)
		{
			if (textRun.getLineEdge().getBrush() != null && 
                        (textRun.getLineEdge().getBrush().getType() != 0 || ArgbColor.isNotEqual(((PaintBrush)textRun.getLineEdge().getBrush()).getPaint(), ArgbColor.getEmpty())))
			{
				GraphicsPath path = new GraphicsPath();

				Font font = FontFactory.createFont(textRun.getFont(), resources);
				
				try
				{
					path.addString(textRun.getText(), font.getFontFamily(), font.getStyle(), textRun.getFont().getSize(), location, typographicFormat);
				}
				finally
				{
					font.dispose();
				}

				Pen pen = PenFactory.createPen(textRun.getLineEdge(), graphics.getTransform());
				
				try
				{
					graphics.drawPath(pen, path);
				}
				finally
				{
					pen.dispose();
					path.dispose();
				}
			}
		}

		restoreStateChanges(textRun);
	}

	@Override
	public void visit(TransformedCanvas transformedCanvas)
	{
		// Only the matrix and clip are applied here. Children visited before endVisit draw under
		// them.
		applyStateChanges(transformedCanvas);
	}

	@Override
	public void endVisit(TransformedCanvas transformedCanvas)
	{
		restoreStateChanges(transformedCanvas);
	}

	@Override
	public void visit(StyledPath textPath)
	{
		// The collector is told first, so the segments that follow are gathered for this path.
		pathCollector.visit(textPath);
		applyStateChanges(textPath);

		// Each StyledPath pushes one node here and its endVisit pops it.
		if (state != null)
		{
			RenderState newState = new RenderState();

			// missing pen or brush is inherited from the enclosing path (StyledPath keeps its pen
			// under getPen and its brush under getBrush)
			newState.setPen(textPath.getPen() == null ? state.getPen() : textPath.getPen());
			newState.setBrush(textPath.getBrush() == null ? state.getBrush() : textPath.getBrush());
			newState.setNext(state);
			state = newState;
		}
		else
		{
			// For the outermost path, a null pen or brush stays null, so that part is not drawn.
			state = new RenderState();
			state.setNext(null);
			state.setPen(textPath.getPen());
			state.setBrush(textPath.getBrush());
		}
	}

	@Override
	public void endVisit(StyledPath textPath)
	{
		// The path is finished before it is filled and then stroked, so the outline is drawn over
		// the fill.
		pathCollector.endVisit(textPath);

		Pen2 penStyle = state.getPen();
		Brush2 shapeBrush = state.getBrush();

		if (shapeBrush != null)
		{
			Brush brush = BrushFactory.createBrush(shapeBrush);
			try
			{
				graphics.fillPath(brush, pathCollector.getPath());
			}
			finally 
			{
				brush.dispose();
			}
		}
		
		if (penStyle != null)
		{
			Pen pen = PenFactory.createPen(penStyle, graphics.getTransform());
			try
			{
				try
				{
					graphics.drawPath(pen, pathCollector.getPath());
				}
				catch (OutOfMemoryError e)
				{
					// the outline is skipped when drawing it runs out of memory
				}
			}
			finally 
			{
				pen.dispose();
			}
		}

		// The item's matrix and clip stay in force until after drawing, so the path is drawn in
		// its own coordinate space.
		restoreStateChanges(textPath);
		state = state.getNext();
	}

	@Override
	public void visit(ClosedPath closedPath)
	{
		// Closed paths and segments only add geometry. Drawing happens in endVisit(StyledPath).
		pathCollector.visit(closedPath);
	}

	@Override
	public void endVisit(ClosedPath closedPath)
	{
		pathCollector.endVisit(closedPath);
	}

	@Override
	public void visit(PolyLineSegment polyLineSegment)
	{
		pathCollector.visit(polyLineSegment);
	}

	@Override
	public void visit(BezierSegment bezierSegment)
	{
		pathCollector.visit(bezierSegment);
	}

	@Override
	public void visit(Slide drawing)
	{
		// If drawing fails in any way, the record is drawn once more from Slide.copyWithEmptyData.
		// An exception from that retry propagates.
		try
		{
			drawImageRecord(drawing);
		}
		catch (Throwable ex)
		{
			drawImageRecord(Slide.copyWithEmptyData(drawing));
		}
	}

	private void drawImageRecord(Slide drawing)
	{
		RelativeMargins sourceRect = drawing.getHyperlink();
		RectangleF bounds = drawing.getBounds();

		// Tries Image.fromStream first. On failure it rewinds the stream, because the failed read
		// may have moved its position, and uses ImageHelper: a plain load when margins exist,
		// otherwise a load scaled to the device-space bounds.
		MemoryStream ms = new MemoryStream(drawing.getData());
		Image image;

		try
		{
			try
			{
				image = Image.fromStream(ms.toInputStream());
			}
			catch (Exception ex)
			{
				ms.setPosition(0);
				if (!RelativeMargins.isNullOrZero(sourceRect))
				{
					image = ImageHelper.loadRaster(ms);
				}
				else
				{
					image = ImageHelper.loadRasterScaled(ms, transformBounds(bounds));
				}
			}
		}
		finally
		{
			ms.close();
		}

		try
		{
			// The one-element array receives the unit reported by getBounds and is then passed as
			// the source unit to drawImage.
			int[] rop = new int[] { 2 };
			RectangleF srcRect = image.getBounds(rop);

			// Only the three listed codes take the pixel-combining path. Every other value is
			// drawn through graphics, so the transform and clip apply to it.
			int sequence = drawing.getSequence();
			if (!(sequence == 15597702 ||
					sequence == 8913094 ||
					sequence == 6684742))
			{
				ImageAttributes imgAttr = new ImageAttributes();
				try
				{
					// A click action supplies a color key, so colors from its low to high value
					// are drawn transparent.
					if (drawing.getClickAction() != null)
					{
						imgAttr.setColorKey(drawing.getClickAction().getLow().toColor(), drawing.getClickAction().getHigh().toColor());
					}

					// The three points are the upper-left, upper-right and lower-left corners of
					// bounds, which map the source rectangle onto the destination.
					PointF[] destPoints = new PointF[] { bounds.getLocation(),
							new PointF(bounds.getX() + bounds.getWidth(), bounds.getY()),
							new PointF(bounds.getX(), bounds.getY() + bounds.getHeight()) };

					if (!RelativeMargins.isNullOrZero(sourceRect))
						srcRect = sourceRect.applyToRectangleF(srcRect);

					graphics.drawImage(image, destPoints, srcRect, rop[0], imgAttr);
				}
				finally
				{
					imgAttr.dispose();
				}
			}
			else
			{
				// The raster-operation path bypasses graphics, so bounds are converted to device
				// pixels first.
				drawImageWithRop(image, sourceRect, transformBounds(bounds), sequence);
			}
		}
		finally
		{
			image.dispose();
		}
	}

	private void drawImageWithRop(Image imageToDraw, RelativeMargins sourceRect, RectangleF destRect, int rop)
	{
		// Combines pixels straight into targetBitmap, which the Graphics transform and clip do not
		// affect.
		if (this.targetBitmap == null)
			return;

		// Flips negative extents. For example, x = 10 and width = -4 become x = 6 and width = 4.
		if (destRect.getWidth() < 0)
		{
			destRect.setX(destRect.getX() + destRect.getWidth());
			destRect.setWidth(-destRect.getWidth());
		}
		if (destRect.getHeight() < 0)
		{
			destRect.setY(destRect.getY() + destRect.getHeight());
			destRect.setHeight(-destRect.getHeight());
		}

		// Returns when the rectangle lies wholly beyond the bitmap on either side.
		if (destRect.getX() > this.targetBitmap.getWidth() || destRect.getY() > this.targetBitmap.getHeight()) 
			return; 
		if (destRect.getRight() < 0 || destRect.getBottom() < 0) 
			return;

		Bitmap resampledImage = null;
		// Resamples unless the image is already a Bitmap whose size equals the truncated target
		// size, so that source and destination pixels map one to one.
		if (imageToDraw.getWidth() != TypeHelper.toInt32(destRect.getWidth()) ||
			imageToDraw.getHeight() != TypeHelper.toInt32(destRect.getHeight()) ||
			!TypeHelper.isInstanceOf(imageToDraw, Bitmap.class))
		{
			resampledImage = resampleImage(imageToDraw, sourceRect, TypeHelper.toInt32(destRect.getWidth()), TypeHelper.toInt32(destRect.getHeight()));
			imageToDraw = resampledImage;
		}

		Bitmap sourceBitmap = (Bitmap)imageToDraw;
		Bitmap destinationBitmap = this.targetBitmap;
		Color color;
		int srcX = 0, srcY = 0, destX, destY;
		// Negative origins are clamped to 0, and the source skips the hidden part. With x = -5,
		// destX is 0 and srcX is 5.
		destX = TypeHelper.toInt32(destRect.getX() >= 0 ? destRect.getX() : 0);
		destY = TypeHelper.toInt32(destRect.getY() >= 0 ? destRect.getY() : 0);

		srcX = TypeHelper.toInt32(destRect.getX() > 0 ? 0 : MathUtil.abs(destRect.getX()));
		srcY = TypeHelper.toInt32(destRect.getY() > 0 ? 0 : MathUtil.abs(destRect.getY()));
		// The loop counts come from the overlap with the bitmap, so writes stay inside it.
		RectangleF interSectRect = RectangleF.intersect(destinationBitmap.getBounds(new int[] { 2 }), destRect); 
		int srcCopyCount = 0;
		int yAxis = TypeHelper.toInt32(interSectRect.getHeight());
		int xAxis = TypeHelper.toInt32(interSectRect.getWidth());

		for (int y = 0; y < yAxis; y++)
		{
			int xDest = destX;
			int xsrc = srcX;
			for (int x = 0; x < xAxis; x++, xDest++, xsrc++)
			{
				Color sourceColor = sourceBitmap.getPixel(xsrc, srcY);
				Color desitnationColor = destinationBitmap.getPixel(xDest, destY);

				// Where the destination is fully transparent, the source color is copied with
				// alpha forced to 255, whatever the operation.
				if ((desitnationColor.getA() & 0xFF) == 0) // image cloning. In places where there is a transparent background. 
				{
					// srcCopy method was used.
					color = Color.fromArgb(0xFF, sourceColor.getR() & 0xFF, sourceColor.getG() & 0xFF, sourceColor.getB() & 0xFF);
					srcCopyCount = 1;
				}
				else
				{
					// AND, OR and XOR act on whole packed ARGB values, so alpha is combined too.
					switch (rop)
					{
					case 8913094: // SrcAnd
						color = Color.fromArgb(sourceColor.toArgb() & desitnationColor.toArgb());
						break;

					case 15597702: // Source Paint
						color = Color.fromArgb(sourceColor.toArgb() | desitnationColor.toArgb());
						break;

					case 6684742: // Source Invert
						color = Color.fromArgb(sourceColor.toArgb() ^ desitnationColor.toArgb());
						break;

					default:
						color = sourceColor;
						break;
					}
				}
				destinationBitmap.setPixel(xDest, destY, color);
			}
			// Advances to the next row of both bitmaps. The column counters restart from destX and
			// srcX on each row.
			destY++;
			srcY++;
		}

		// Only the temporary resampled copy is disposed here. The passed image belongs to the
		// caller.
		if (resampledImage != null)
			resampledImage.dispose();

		if (srcCopyCount != 0)
			Debug.writeLine3("In places where there is a transparent background. srcCopy method was used.");
	}

	/**
	 * Maps the top-left and bottom-right corners through the current transform and converts points
	 * to pixels. A mirroring transform can give a negative width or height, which drawImageWithRop
	 * normalizes.
	 */
	private RectangleF transformBounds(RectangleF bounds)
	{
		PointF[] points = new PointF[] { bounds.getLocation(), new PointF(bounds.getRight(), bounds.getBottom()) };
		graphics.getTransform().transformPoints(points);

		float x = (float)UnitConverter.pointsToPixels(points[0].getX());
		float y = (float)UnitConverter.pointsToPixels(points[0].getY());
		float right = (float)UnitConverter.pointsToPixels(points[1].getX());
		float bottom = (float)UnitConverter.pointsToPixels(points[1].getY());

		return new RectangleF(x, y, right - x, bottom - y);
	}

	/**
	 * Pushes a clone of the transform before multiplying in the item's matrix, and a clone of the
	 * clip before intersecting it with the region built from the character format.
	 */
	private void applyStateChanges(FormattedItem textItem)
	{
		Matrix oldMatrix = graphics.getTransform();

		if (LayoutHelper.hasTextContent(textItem))
		{
			transformStack.push(oldMatrix.deepClone());
			oldMatrix.dispose();

			Matrix m = MatrixConverter.toMatrix(textItem.getMatrix());
			try
			{
				graphics.multiplyTransform(m, 0);
			}
			finally
			{
				m.dispose();
			}
		}
		else
		{
			oldMatrix.dispose();
		}

		if (LayoutHelper.hasCharacterFormat(textItem))
		{
			clipStack.push(graphics.getClip().deepClone());

			RegionBuilder builder = new RegionBuilder();
			textItem.getCharFormat().accept(builder);

			// 1: intersect
			graphics.setClip(builder.getRegion(), 1);
		}
	}

	/**
	 * Undoes the clip before the transform, in reverse of applyStateChanges. Both predicates must
	 * give the same answers here as they did when the changes were applied, or the stacks fall out
	 * of step.
	 */
	private void restoreStateChanges(FormattedItem textItem)
	{
		if (LayoutHelper.hasCharacterFormat(textItem))
		{
			graphics.setClip((Region)clipStack.pop());
		}

		if (LayoutHelper.hasTextContent(textItem))
		{
			Matrix savedMatrix = (Matrix)transformStack.pop();
			graphics.setTransform(savedMatrix);
			savedMatrix.dispose();
		}
	}

	/**
	 * One entry of the linked pen and brush stack. next is the entry of the enclosing StyledPath.
	 */
	private static class RenderState
	{
		private Pen2 pen;
		private Brush2 brush;
		private RenderState next;

		public final Pen2 getPen()
		{
			return pen;
		}
		public final void setPen(Pen2 value)
		{
			pen = value;
		}
		  
		public final Brush2 getBrush()
		{
			return brush;
		}
		public final void setBrush(Brush2 value)
		{
			brush = value;
		}
		
		public final RenderState getNext()
		{
			return next;
		}
		public final void setNext(RenderState value)
		{
			next = value;
		}
	}

}
