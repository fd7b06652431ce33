/*
 * Renders page content into bitmaps so that a translucent fill or a transparent image can be
 * replaced by an opaque image that already contains what lies beneath it. flattenTransparency
 * sends a solid translucent fill to rasterizeOnWhite and a translucent image brush to
 * rasterizeWithAlpha, and each replaces the path's brush. drawImageRecord does the same for an
 * image and returns a new JPEG Slide. The visit overrides share currentForm, sourceImage,
 * suppressed and formSeen: once the walk reaches the target path or image, suppression starts and
 * later nodes are skipped, so the backdrop holds only what came first. Each entry point climbs
 * getParent to the root, which must cast to PageSize.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brushes;
import com.aspose.drawing.Color;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Size;
import com.aspose.drawing.TextureBrush;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.internal.metafile3.GraphicsPathBuilder;
import com.aspose.drawing.internal.metafile3.MetafileRenderer;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bitmapcodec.TiffEncoder;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.UnitConverter;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.ImageBrush;
import com.aspose.drawing.internal.brushes2.PaintBrush;
import com.aspose.drawing.internal.util2.MatrixConverter;
import com.aspose.drawing.internal.util2.BrushFactory;
import com.aspose.drawing.internal.util2.RasterImage;
import com.aspose.drawing.internal.pathmodel.BezierSegment;
import com.aspose.drawing.internal.pathmodel.ClosedPath;
import com.aspose.drawing.internal.pathmodel.LabeledPoint;
import com.aspose.drawing.internal.pathmodel.Marker;
import com.aspose.drawing.internal.pathmodel.NamedPoint;
import com.aspose.drawing.internal.pathmodel.PageSize;
import com.aspose.drawing.internal.pathmodel.PolyLineSegment;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.pathmodel.TextBox;
import com.aspose.drawing.internal.pathmodel.TextField;
import com.aspose.drawing.internal.pathmodel.TextRun;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.BoundsCalculator;
import com.aspose.drawing.system.io.MemoryStream;

/**
 *  Pre-renders path filled with translucent styles.
 *
 */
class TransparencyFlattener extends MetafileRenderer
{
	/**
	 * The image drawImageRecord is flattening; suppression starts just after it is drawn.
	 */
	private Slide sourceImage;
	/**
	 * The path being flattened; reaching it by identity starts suppression.
	 */
	private StyledPath currentForm;
	/**
	 * Once true, the overrides return without drawing; rasterizeOnWhite clears it after its
	 * backdrop pass.
	 */
	private boolean suppressed;

	/**
	 * For type 0 the brush is a PaintBrush, and any alpha other than 255 counts, so alpha 128
	 * gives true and 255 gives false. For type 2 the brush's image must have an alpha pixel format
	 * and at least one transparent pixel. Every other type gives false.
	 */
	private static boolean hasAlpha(Brush2 brush)
	{
        boolean result;
        switch (brush.getType()) {
            case 0:
                result = (((PaintBrush)brush).getPaint().getA() != 255);
                break;

            case 2:
                RasterImage rasterImage = new RasterImage(((ImageBrush)brush).getImageData());
                try
                {
                    if (!Image.isAlphaPixelFormat(rasterImage.getBitmap().getPixelFormat()))
                        result = false;
                    else
                        result = rasterImage.extractPixelData(false, false).hasTransparency();
                }
                finally
                {
                    rasterImage.dispose();
                }
                break;

            default:
                result = false;
                break;
        }
        return result;

	}

	/**
	 * Each override below drops its node while suppressed and otherwise hands it to the
	 * MetafileRenderer.
	 */
	@Override
	public void visit(NamedPoint point) {
		if (suppressed)
			return;

		super.visit(point);
	}

	@Override
	public void endVisit(TransformedCanvas canvas) {
		if (suppressed)
			return;

		super.endVisit(canvas);
	}

	@Override
	public void visit(TransformedCanvas canvas) {
		if (suppressed)
			return;

		super.visit(canvas);
	}

	@Override
	public void visit(TextBox textBox) {
		if (suppressed)
			return;

		super.visit(textBox);
	}

	@Override
	public void visit(Marker marker) {
		if (suppressed)
			return;

		super.visit(marker);
	}

	@Override
	public void visit(TextField textField) {
		if (suppressed)
			return;

		super.visit(textField);
	}

	@Override
	public void visit(TextRun textRun) {
		if (suppressed)
			return;

		super.visit(textRun);
	}

	@Override
	public void visit(LabeledPoint point) {
		if (suppressed)
			return;

		super.visit(point);
	}

	@Override
	public void endVisit(PageSize pageSize) {
		if (suppressed)
			return;

		super.endVisit(pageSize);
	}

	@Override
	public void visit(PageSize pageSize) {
		if (suppressed)
			return;

		super.visit(pageSize);
	}

	/**
	 * Lets the endVisit that matches the suppressing visit still reach the renderer, while
	 * endVisits of skipped paths are dropped.
	 */
	boolean formSeen;

	@Override
	public void endVisit(StyledPath path) {
		if (suppressed && !formSeen)
			return;

		// Cleared so the endVisits of later, skipped paths return early.
		formSeen = false;
		super.endVisit(path);
	}

	@Override
	public void endVisit(ClosedPath path) {
		if (suppressed)
			return;

		super.endVisit(path);
	}

	@Override
	public void visit(ClosedPath path) {
		if (suppressed)
			return;

		super.visit(path);
	}

	@Override
	public void visit(StyledPath path) {
		if (suppressed)
			return;

		// Identity comparison: only the exact target object starts suppression.
		if (path == currentForm)
			suppressed = true;

		formSeen = true;
		// The target path itself still reaches super.visit, but its closed paths and segments are
		// skipped because suppression is already on.
		super.visit(path);
	}

	@Override
	public void visit(PolyLineSegment segment) {
		if (suppressed)
			return;

		super.visit(segment);
	}

	@Override
	public void visit(BezierSegment segment) {
		if (suppressed)
			return;

		super.visit(segment);
	}

	@Override
	public void visit(Slide image) {
		if (suppressed)
			return;

		// The target image is drawn before suppression starts, so it is part of the backdrop.
		super.visit(image);

		if (image == sourceImage)
			suppressed = true;
	}

	/**
	 * Does nothing for a null path, a null brush or a brush without alpha; other brush types never
	 * reach the dispatch because hasAlpha returns false for them.
	 */
	public void flattenTransparency(StyledPath path) {
		if (path == null) return;

		Brush2 brush = path.getBrush();
		if (brush == null) return;

		if (!hasAlpha(brush)) return;

		if (brush.getType() == 0)
			rasterizeOnWhite(path);
		else if (brush.getType() == 2)
			rasterizeWithAlpha(path);
	}

	/**
	 * Renders the page up to this path and maps it into a bitmap in the brush image's space, sized
	 * to the path outline. The original texture is filled over it inside the outline, and the
	 * result, saved in the texture's own format, becomes the path's new brush.
	 */
	private void rasterizeWithAlpha(StyledPath form) {
		ImageBrush brush = (ImageBrush)form.getBrush();
		RasterImage rasterImage = new RasterImage(brush);
		try {
			if (!Image.isAlphaPixelFormat(rasterImage.getBitmap().getPixelFormat()))
				return;

			if (!rasterImage.extractPixelData(false, false).hasTransparency())
				return;

			currentForm = form;

			SlideObject page = form;
			while (page.getParent() != null)
				page = page.getParent();

			final PageSize pageSize = TypeHelper.<PageSize>cast(page, PageSize.class);
			final Bitmap pageImage = new Bitmap(pageSize.getPixelWidth(), pageSize.getPixelHeight());
			try {
				Graphics pageRenderer = Graphics.fromImage(pageImage);
				try {
					// With currentForm set, the page bitmap receives only the content drawn before
					// this path.
					render(pageSize, pageRenderer);

					pageRenderer.resetTransform();
					pageRenderer.setPageUnit(3);
					pageRenderer.setPageScale(1);

					final Matrix2 brushMatrix = brush.getSettings();
					final Matrix formMatrix = MatrixConverter.toMatrix(form.getMatrix());
					final Matrix imageMatrix = MatrixConverter.toMatrix(brushMatrix);

					// Both inverses map page content back into the brush image's space so the new
					// bitmap lines up with the old texture.
					formMatrix.invert();
					imageMatrix.invert();

					final float scale = 0.75f;

					GraphicsPathBuilder pathBuilder = new GraphicsPathBuilder();
					form.accept(pathBuilder);

					final GraphicsPath formOutline = pathBuilder.getPath();
					formOutline.transform(imageMatrix);
					// The outline and the texture get the same 0.75 scale so the fill lands inside
					// the outline.
					formOutline.transform(new Matrix(scale, 0f, 0f, scale, 0f, 0f));

					TextureBrush background = (TextureBrush)BrushFactory.createBrush(form.getBrush());
					background.multiplyTransform(imageMatrix);
					background.scaleTransform(scale, scale);

					float minX = 0;
					float minY = 0;
					float maxX = 0;
					float maxY = 0;

					final PointF[] formPt = formOutline.getPathPoints();
					int formPtLen = formOutline.getPointCount();

					// An outline with no points leaves the box at zero, which gives a zero-sized
					// bitmap.
					if (formPtLen > 0)
					{
						minX = formPt[0].getX();
						minY = formPt[0].getY();
						maxX = minX;
						maxY = minY;
					}

					for (int i = 0; i < formPtLen; i++)
					{
						final PointF p = formPt[i];

						if (minX > p.getX())
							minX = p.getX();

						if (minY > p.getY())
							minY = p.getY();

						if (maxX < p.getX())
							maxX = p.getX();

						if (maxY < p.getY())
							maxY = p.getY();
					}

					// Multiplying by 4/3 undoes the 0.75 scale; for example, maxX 30 becomes 40.
					float leftX = minX * 4 / 3;
					float rightX = maxX * 4 / 3;
					float topY = minY * 4 / 3;
					float bottomY = maxY * 4 / 3;

					// Each factor is the absolute product of the diagonal elements times 0.75.
					// Below 1 it is replaced by its reciprocal to enlarge the bitmap; at 1 or
					// above, or at exactly 0, it becomes 1. For example, 0.5 × 1 × 0.75 = 0.375
					// gives 2.667.
					float inverseBrushScaleX = MathUtil.abs(imageMatrix.getElements()[0] * formMatrix.getElements()[0] * 0.75f);
					float inverseBrushScaleY = MathUtil.abs(imageMatrix.getElements()[3] * formMatrix.getElements()[3] * 0.75f);

					if (inverseBrushScaleX != 0)
						inverseBrushScaleX = (inverseBrushScaleX < 1) ? 1 / inverseBrushScaleX : 1;
					else
						inverseBrushScaleX = 1;

					if (inverseBrushScaleY != 0)
						inverseBrushScaleY = (inverseBrushScaleY < 1) ? 1 / inverseBrushScaleY : 1;
					else
						inverseBrushScaleY = 1;

					// For example, a box 40 wide with factor 2.667 gives about 106.7 before
					// conversion to int.
					final int sizeX = TypeHelper.toInt((rightX - leftX) * inverseBrushScaleX);
					final int sizeY = TypeHelper.toInt((bottomY - topY) * inverseBrushScaleY * 1.0f);

					RasterImage backgroundImage = new RasterImage(sizeX, sizeY);
					try {
						final Bitmap backgroundBitmap = backgroundImage.getBitmap();
						Graphics backgroundRenderer = Graphics.fromImage(backgroundBitmap);
						try {
							backgroundRenderer.setPageUnit(3);
							backgroundRenderer.setPageScale(1);

							backgroundRenderer.translateTransform(-1, 0);
							backgroundRenderer.multiplyTransform(imageMatrix);
							backgroundRenderer.multiplyTransform(formMatrix);
							backgroundRenderer.scaleTransform(0.75f, 0.75f, 1);
							// The page bitmap is mapped through both inverses, the 0.75 scale and
							// the enlargement into the new bitmap.
							backgroundRenderer.scaleTransform(inverseBrushScaleX, inverseBrushScaleY, 1);

							backgroundRenderer.drawImage(pageImage, 0, 0);

							// The reset makes the fill below use the outline's own coordinates,
							// which get the same enlargement on the next lines.
							backgroundRenderer.resetTransform();

							formOutline.transform(new Matrix(inverseBrushScaleX, 0f, 0f, inverseBrushScaleY, 0f, 0f));
							background.scaleTransform(inverseBrushScaleX, inverseBrushScaleY, 1);
							backgroundRenderer.fillPath(background, formOutline);

							MemoryStream pngInputStream = new MemoryStream();
							try
							{
								// The result keeps the original brush image's raw format.
								backgroundImage.saveInFormat(pngInputStream, rasterImage.getRawFormat());

								ImageBrush backgroundBrush = new ImageBrush(ByteWriter.readAllBytes(pngInputStream));
								backgroundBrush.setMinimum(brush.getMinimum());
								// Scaling the settings by the reciprocal of the enlargement makes
								// the larger bitmap cover the same area; a factor of 2.667 gives
								// 0.375.
								brush.getSettings().scale(1f / inverseBrushScaleX, 1f / inverseBrushScaleY, 0);
								backgroundBrush.setSettings(brush.getSettings());
								backgroundBrush.setPaints(brush.getPaints());

								form.setBrush(backgroundBrush);
							}
							finally
							{
								pngInputStream.dispose();
							}
						}
						finally
						{
							backgroundRenderer.dispose();
						}
					}
					finally
					{
						backgroundImage.dispose();
					}
				}
				finally
				{
					pageRenderer.dispose();
				}
			}
			finally
			{
				pageImage.dispose();
			}
		}
		finally
		{
			rasterImage.dispose();
		}
	}

	/**
	 * Measures the path's bounds and renders the page on white up to the path, then renders the
	 * path alone on top. That region is cut out, encoded with TiffEncoder.saveJpeg and set as the
	 * path's new image brush at the same place.
	 */
	private void rasterizeOnWhite(StyledPath form) {
		final RectangleF rc = (new BoundsCalculator()).measure((SlideObject) form);

		SlideObject page = form;
		while (page.getParent() != null)
			page = page.getParent();

		PageSize pageSize = TypeHelper.cast(page, PageSize.class);
		Bitmap pageImage = new Bitmap(pageSize.getPixelWidth(), pageSize.getPixelHeight());
		try {
			Graphics pageRenderer = Graphics.fromImage(pageImage);
			try {
				// Filling with white first gives the translucent color something to blend against
				// where nothing lies beneath.
				pageRenderer.fillRectangle(Brushes.getWhite(), new RectangleF(PointF.getEmpty(), Size.to_SizeF(pageImage.getSize())));

				currentForm = form;
				render(pageSize, pageRenderer);
				// Clearing suppression and the target lets the next render draw the path itself.
				suppressed = false;
				currentForm = null;

				render(form, pageRenderer);

				Matrix matrix = new Matrix();
				// 16/12 equals 4/3, so bounds 60 wide become 80 in the bitmap.
				matrix.scale(16f / 12f, 16f / 12f);

				PointF[] sizeF = new PointF[]{rc.getSize().toPointF()};
				matrix.transformPoints(sizeF);

				final int screenSizeX = TypeHelper.toInt(MathUtil.round(sizeF[0].getX()));
				final int screenSizeY = TypeHelper.toInt(MathUtil.round(sizeF[0].getY()));

				// Records the rounding lost, as a fraction of the size; for example, 80.4 rounds
				// to 80 and leaves 0.4 / 80.4 ≈ 0.005.
				final float left = (sizeF[0].getX() - screenSizeX) / sizeF[0].getX();
				final float top = (sizeF[0].getY() - screenSizeY) / sizeF[0].getY();

				Bitmap background = new Bitmap(screenSizeX, screenSizeY);

				try {
					Graphics backgroundRenderer = Graphics.fromImage(background);

					try {
						MemoryStream stream = new MemoryStream();
						try {

							Matrix offset = backgroundRenderer.getTransform();
							sizeF = new PointF[]{rc.getLocation()};
							matrix.transformPoints(sizeF);

							// The shift moves the bounds' top-left corner in the page bitmap to
							// the bitmap origin.
							offset.translate(-sizeF[0].getX(), -sizeF[0].getY());
							backgroundRenderer.setTransform(offset);

							backgroundRenderer.drawImage(pageImage, 0, 0);

							TiffEncoder.saveJpeg(background, stream, 100);

							final ImageBrush brush = new ImageBrush(stream.toArray());
							// The brush starts at the bounds' position in page coordinates.
							brush.getSettings().translate(rc.getX(), rc.getY());

							Matrix text = new Matrix();

							final float xru = 0.75f;
							final float yru = 0.75f;

							// 0.75 undoes the 4/3 enlargement, and the extra term corrects for
							// rounding; a fraction of 0.005 gives 0.75375.
							text.scale(xru + xru * left, yru + yru * top);

							brush.getSettings().multiply(MatrixConverter.fromMatrix(text));

							form.setBrush(brush);
						}
						finally
						{
							stream.dispose();
						}
					}
					finally
					{
						backgroundRenderer.dispose();
					}
				}
				finally
				{
					background.dispose();
				}
			}
			finally
			{
				pageRenderer.dispose();
			}
		}
		finally
		{
			pageImage.dispose();
		}
	}

	/**
	 * Returns a new Slide with the source's location, size, hyperlink, click action and effects.
	 * Its data is a JPEG of the page content under the image's bounds, drawn at the source image's
	 * pixel size over white.
	 */
	public Slide drawImageRecord(Slide source)
	{
		sourceImage = source;

		SlideObject slideParent = source;
		while (slideParent.getParent() != null)
			slideParent = slideParent.getParent();

		final PageSize pageSize = TypeHelper.<PageSize>cast(slideParent, PageSize.class);

		RectangleF rasterSize;

		MemoryStream imageStream = new MemoryStream(source.getData());
		try
		{
			// Only the source's pixel width and height are read here, to size the output image.
			Image image = Image.fromStream(imageStream.toInputStream());
			try
			{
				rasterSize = new RectangleF(0, 0, image.getSize().getWidth(), image.getSize().getHeight());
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

		RectangleF imagePosition = source.getBounds();

		Bitmap pageImage = new Bitmap(pageSize.getPixelWidth(), pageSize.getPixelHeight());
		try
		{
			Graphics pageRenderer = Graphics.fromImage(pageImage);
			try
			{
				// With sourceImage set, the page bitmap holds everything up to and including the
				// source image.
				render(pageSize, pageRenderer);

				// The canvas takes the source's size passed through pointsToPixels.
				int sourceWidth = TypeHelper.toInt(UnitConverter.pointsToPixels(source.getSize().getWidth()));
				int sourceHeight = TypeHelper.toInt(UnitConverter.pointsToPixels(source.getSize().getHeight()));

				Bitmap imageCanvas = new Bitmap(sourceWidth, sourceHeight);
				try
				{
					Graphics imageCanvasRenderer = Graphics.fromImage(imageCanvas);
					try
					{
						imageCanvasRenderer.setPageUnit(3);
						imageCanvasRenderer.setPageScale(1);

						// The translation and the inverse page transform place the page region
						// under the image at the canvas origin.
						imageCanvasRenderer.translateTransform(-imagePosition.getLocation().getX(), -imagePosition.getLocation().getY());

						Matrix rendererInverse = pageRenderer.getTransform();
						rendererInverse.invert();

						imageCanvasRenderer.multiplyTransform(rendererInverse);
						imageCanvasRenderer.drawImage(pageImage, PointF.getEmpty());
					}
					finally
					{
						imageCanvasRenderer.dispose();
					}

					int scaleX = TypeHelper.toInt(rasterSize.getWidth());
					int scaleY = TypeHelper.toInt(rasterSize.getHeight());

					Bitmap image = new Bitmap(scaleX, scaleY);
					try
					{
						Graphics imageRenderer = Graphics.fromImage(image);
						try
						{
							imageRenderer.setPageUnit(3);
							imageRenderer.setPageScale(1);

							// Each factor is raster pixels divided by pointsToPixelsAtDpi of the
							// bounds at 96; for example, a 200-pixel raster over bounds that
							// convert to 100 gives 2.
							float imageScaleX = rasterSize.getWidth() / (float) UnitConverter.pointsToPixelsAtDpi(imagePosition.getWidth(), 96.0);
							float imageScaleY = rasterSize.getHeight() / (float) UnitConverter.pointsToPixelsAtDpi(imagePosition.getHeight(), 96.0);

							imageRenderer.scaleTransform(imageScaleX, imageScaleY);
							// Clearing to white makes any area the canvas does not cover opaque
							// white.
							imageRenderer.clear(Color.getWhite());
							imageRenderer.drawImage(imageCanvas, PointF.getEmpty());
						}
						finally
						{
							imageRenderer.dispose();
						}

						MemoryStream imageOutputStream = new MemoryStream();
						try
						{
							image.save(imageOutputStream.toOutputStream(), ImageFormat.getJpeg().getTypeCode());
							imageOutputStream.seek(0L, 0);

							// Only the pixel data changes; position, size, link, action and
							// effects are carried over from the source.
							Slide imageFrame = new Slide(source.getLocation(), source.getSize(), imageOutputStream.toArray(), source.getHyperlink(), source.getClickAction());
							imageFrame.setEffects(source.getEffects());
							return imageFrame;
						}
						finally
						{
							imageOutputStream.dispose();
						}
					}
					finally
					{
						image.dispose();
					}
				}
				finally
				{
					imageCanvas.dispose();
				}
			}
			finally
			{
				pageRenderer.dispose();
			}
		}
		finally
		{
			pageImage.dispose();
		}
	}
}
