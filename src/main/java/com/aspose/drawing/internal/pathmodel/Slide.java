/*
 * Models a placed image: location, size, encoded image bytes, and attached hyperlink, click
 * action, effects, transition, sequence and title values. Factories build a slide from a file, a
 * stream or an int pixel array (through setPixels and encodePixels), or derive a masked overlay
 * with renderWithOverlay. transform branches on the format that ImageDecoder detects in the bytes.
 * Some formats are kept, two are drawn through a tiling-brush canvas into a visitor, and the rest
 * become an empty-data copy.
 */
package com.aspose.drawing.internal.pathmodel;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageFormat;
import com.aspose.drawing.internal.bitmapcodec.ColorRange;
import com.aspose.drawing.internal.bitmapcodec.ImageDecoder;
import com.aspose.drawing.internal.bitmapcodec.RelativeMargins;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.memory.IntByteCopier;
import com.aspose.drawing.internal.util2.RasterImage;
import com.aspose.drawing.internal.metafile3.MetafileRenderer;
import com.aspose.drawing.internal.metafile4.FlagHolder;
import com.aspose.drawing.internal.metafile4.TilingBrushFactory;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

public class Slide extends SlideObject
{
	public Slide(PointF newLocation, SizeF newSize, byte[] data, RelativeMargins newHyperlink,
	             ColorRange newClickAction)
	{
		this(newLocation, newSize, data, newHyperlink);
		this.clickAction = newClickAction;
	}

	public Slide(PointF newLocation, SizeF newSize)
	{
		newLocation.CloneTo(location);
		newSize.CloneTo(size);
		hyperlink = null;
	}

	public Slide(PointF newLocation, SizeF newSize, byte[] data, RelativeMargins newHyperlink)
	{
		newLocation.CloneTo(location);
		newSize.CloneTo(size);
		hyperlink = newHyperlink;
		imageData = RasterImage.wrapBytes(data);
	}

	public Slide(PointF newLocation, SizeF newSize, byte[] data)
	{
		this(newLocation, newSize, data, null);
		// Only this constructor sets this nonzero sequence, and fromFile, fromStream and copyState
		// all pass through it; the longer constructors leave sequence at 0.
		sequence = 0xCC0020;
	}

	private Stream stream;

	/**
	 * Keeps position, click action, transition type and sequence, but drops the image bytes and
	 * the hyperlink; transform returns this for unhandled formats.
	 */
	public static Slide copyWithEmptyData(Slide source)
	{
		Slide copy = source.copyState();
		copy.imageData = ByteWriter.EMPTY_BYTES;
		copy.hyperlink = null;

		return copy;
	}

	public static Slide renderWithOverlay(Slide source, Brush2 brush, boolean invertMask)
	{
		// The grayscale copy of the source serves only as the mask and as the output size; the
		// visible colors come from the brush.
		RasterImage image = new RasterImage(source.imageData);
		image.applyGrayscale();

		int w = image.getWidth();
		int h = image.getHeight();

		// 32bpp ARGB
		Bitmap bitmap = new Bitmap(w, h, 2498570);
		try
		{
			Graphics g = Graphics.fromImage(bitmap);
			try
			{
				StyledPath path = StyledPath.fromRectangle(new RectangleF(PointF.getEmpty(), new SizeF(image.getWidth(), image.getHeight())));
				path.setBrush(brush);

				new MetafileRenderer().render(path, g);

				// Copy the rendered pixels out so the alpha channel can be cleared by the mask
				BitmapData data = bitmap.lockBits(new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight()),
					3,
					2498570);
				int size = data.getStride() * data.getHeight();
				byte[] bdata = new byte[size];
				IntByteCopier.ArrayCopy.copy(data.getScan0(), 0, bdata, 0, size);

				// Erase alpha channel
				byte[] alpha = image.extractPixelData(false, false).getPixels();
				// Alpha is the fourth byte of each 4-byte output pixel, while mask pixels are 3
				// bytes apart, so pixel n tests mask byte 3n and may clear output byte 4n+3; pixel
				// 2 tests byte 6 and clears byte 11.
				int alphaOffset = 3;
				if (invertMask)
				{
					// Non-zero mask pixels become transparent
					for (int i = 0; i < alpha.length; i += 3)
					{
						if ((alpha[i] & 0xFF) != 0)
						{
							bdata[alphaOffset] = 0;
						}
						alphaOffset += 4;
					}
				}
				else
				{
					// Zero mask pixels become transparent
					for (int i = 0; i < alpha.length; i += 3)
					{
						if ((alpha[i] & 0xFF) == 0)
						{
							bdata[alphaOffset] = 0;
						}
						alphaOffset += 4;
					}
				}

				IntByteCopier.ArrayCopy.copy(bdata, 0, data.getScan0(), 0, size);

				bitmap.unlockBits(data);

				MemoryStream stream = new MemoryStream();
				try
				{
					bitmap.save(stream.toOutputStream(), ImageFormat.getPng().getTypeCode());
					// The new slide keeps the source position, size, hyperlink and click action;
					// its transition type and sequence start at 0.
					return new Slide(source.location, source.size, stream.toArray(), source.hyperlink,
						source.clickAction);
				}
				finally
				{
					stream.dispose();
				}
			}
			finally
			{
				g.dispose();
			}
		}
		finally
		{
			bitmap.dispose();
		}
	}

	public static Slide fromFile(PointF newLocation, SizeF newSize, String path)
	{
		FileStream stream = new FileStream(path, 3, 1);
		try
		{
			byte[] data = ByteWriter.readAllBytes(stream);
			return new Slide(newLocation, newSize, data);
		}
		finally
		{
			stream.close();
		}
	}

	/**
	 * Copies a packed block of pixels, one rectangle-width row after another, into the bitmap at
	 * the rectangle's position; pixels must hold at least width times height values, and the
	 * rectangle must lie inside the bitmap.
	 */
	public static void setPixels(Bitmap bitmap, int[] pixels, Rectangle rectangle)
	{
		Rectangle fullRect = new Rectangle(0, 0, bitmap.getWidth(), bitmap.getHeight());

		// write-only lock
		int mode = 2;
		int left = rectangle.getLeft();
		int right = rectangle.getRight();
		int bitmapWidth = bitmap.getWidth();
		// 24bpp, or 1bpp/4bpp bitmaps whose edges are not aligned, keep the existing pixels
		if (bitmap.getPixelFormat() == 137224
			|| bitmap.getPixelFormat() == 196865
			&& (left % 32 != 0 || (right % 32 != 0 && right < bitmapWidth))
			|| bitmap.getPixelFormat() == 197634
			&& (left % 8 != 0 || (right % 8 != 0 && right < bitmapWidth)))
		{
			// read-write lock
			mode = 3;
		}

		BitmapData bits = bitmap.lockBits(fullRect, mode, bitmap.getPixelFormat());
		try
		{
			int ourTop = rectangle.getBottom();
			int top = rectangle.getTop();
			int rectWidth = rectangle.getWidth();
			for (int i = top; i < ourTop; i++)
			{
				// Source index is (i - top) * width and destination is i * (stride / 4) + j,
				// because stride counts bytes and each scan element holds one int; with top 2,
				// left 1, width 3 and stride 40, row 2 copies pixels 0..2 into elements 21..23.
				int rowStart = (i - top) * rectWidth;
				int progress = i * (bits.getStride() / 4);
				int index = rowStart;
				for (int j = left; j < right; j++)
				{
					int color = pixels[index++];
					bits.getScan0()[progress + j] = color;
				}
			}
		}
		finally
		{
			bitmap.unlockBits(bits);
		}
	}

	/**
	 * The stream is closed on return or failure, so the caller hands over ownership of it.
	 */
	public static Slide fromStream(PointF newLocation, SizeF newSize, MemoryStream stream)
	{
		try
		{
			byte[] data = ByteWriter.readAllBytes(stream);
			return new Slide(newLocation, newSize, data);
		}
		finally
		{
			stream.close();
		}
	}

	/**
	 * Shrinks the canvas geometry by the computeScale factor and scales the matrix by its inverse,
	 * so stored coordinates fit while the drawn size is unchanged; a null matrix is replaced
	 * first.
	 */
	private static void scaleDown(TransformedCanvas canvas)
	{
		float scale = computeScale(canvas);
		if (scale >= 1.0f)
		{
			return;
		}

		ShapeScaler k = new ShapeScaler();
		k.setEnabled(true);
		k.scale(canvas, scale);

		if (canvas.getMatrix() == null)
		{
			canvas.setMatrix(new Matrix2());
		}
		canvas.getMatrix().scale(1.0f / scale, 1.0f / scale, 0);
	}

	/**
	 * Returns 1 when the extents are invalid or the largest absolute extent is below scaleLimit;
	 * otherwise it returns 32766 divided by that extent, so an extent of 65532 gives 0.5.
	 */
	private static float computeScale(TransformedCanvas canvas)
	{
		ExtentMeasurer m = new ExtentMeasurer();
		m.measure((SlideObject) canvas);
		if (!m.isValid())
		{
			return 1.0f;
		}

		float scale = MathUtil.max(MathUtil.abs(m.getMin()), MathUtil.abs(m.getMax()));
		if (scale < scaleLimit)
		{
			return 1.0f;
		}

		return 32766.0f / scale;
	}

	static final float scaleLimit = 32767.0f;
	private final PointF location = PointF.getEmpty();
	private final SizeF size = SizeF.getEmpty();
	private byte[] imageData;
	private RelativeMargins hyperlink;
	private Hyperlink effects;
	private ColorRange clickAction = null;
	private int transitionType = 0;
	private int sequence;
	private String title;

	/**
	 * Returns the internal instance, so changing it moves the slide; setLocation copies the value
	 * in instead.
	 */
	public PointF getLocation()
	{
		return this.location;
	}

	public void setLocation(PointF value)
	{
		value.CloneTo(this.location);
	}

	public SizeF getSize()
	{
		return this.size;
	}

	public void setSize(SizeF value)
	{
		value.CloneTo(this.size);
	}

	public RectangleF getBounds()
	{
		return new RectangleF(this.location, this.size);
	}

	public byte[] getData()
	{
		return this.imageData;
	}

	public void setData(byte[] value)
	{
		this.imageData = value;
	}

	public int getFormat()
	{
		return ImageDecoder.detectFormat(this.imageData);
	}

	public RelativeMargins getHyperlink()
	{
		return this.hyperlink;
	}

	public void setHyperlink(RelativeMargins value)
	{
		this.hyperlink = value;
	}

	public Hyperlink getEffects()
	{
		return this.effects;
	}

	public void setEffects(Hyperlink value)
	{
		this.effects = value;
	}

	public ColorRange getClickAction()
	{
		return this.clickAction;
	}

	public void setClickAction(ColorRange value)
	{
		this.clickAction = value;
	}

	public int getTransitionType()
	{
		return this.transitionType;
	}

	public void setTransitionType(int value)
	{
		this.transitionType = value;
	}

	public final int getSequence()
	{
		return this.sequence;
	}

	public final void setSequence(int value)
	{
		this.sequence = value;
	}

	public final String getTitle()
	{
		return this.title;
	}

	public final void setTitle(String value)
	{
		this.title = value;
	}

	public void setPixelsAsJpeg(int[] pixels, Rectangle rectangle)
	{
		this.transitionType = 6;
		encodePixels(pixels, rectangle, ImageFormat.getJpeg());
	}

	/**
	 * Draws the pixels at the origin of a new bitmap sized to the rectangle, so only its width and
	 * height matter, then replaces imageData with that bitmap saved in format.
	 */
	public void encodePixels(int[] pixels, Rectangle rectangle, ImageFormat format)
	{
		final int rwidth = rectangle.getWidth();
		final int rheight = rectangle.getHeight();
		Bitmap bitmap = new Bitmap(rwidth, rheight);
		try
		{
			setPixels(bitmap, pixels, new Rectangle(0, 0, rwidth, rheight));

			MemoryStream stream = new MemoryStream();
			try
			{
				bitmap.save(stream.toOutputStream(), format.getTypeCode());
				this.imageData = stream.toArray();
			}
			finally
			{
				stream.dispose();
			}
		}
		finally
		{
			bitmap.dispose();
		}
	}

	@Override
	public void accept(ShapeVisitor visitor)
	{
		if (isVisible())
		{
			visitor.visit(this);
		}
	}

	/**
	 * Formats 0 and 4 to 8 come back unchanged; formats 1 and 2 are drawn into the visitor, and
	 * the method then returns null; any other code yields an empty-data copy.
	 */
	public Slide transform(ShapeVisitor v, TilingBrushFactory tilingBrushFactory, boolean wmfWorkAround, boolean limit)
	{
		switch (getFormat())
		{
			case 0:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
				return this;
			case 1:
			case 2:
			{
				applyTransform(limit, tilingBrushFactory, wmfWorkAround, v);
				return null;
			}
			default:
				return copyWithEmptyData(this);
		}
	}

	/**
	 * A RuntimeException from building the canvas or from scaleDown ends the call with nothing
	 * drawn; exceptions from canvas.accept propagate.
	 */
	private void applyTransform(boolean limit, TilingBrushFactory tilingBrushFactory, boolean wmfWorkAround,
	                            ShapeVisitor v)
	{
		FlagHolder wmfSetup = new FlagHolder();

		TransformedCanvas canvas;
		try
		{
			canvas = tilingBrushFactory.createTilingBrush(this, wmfSetup);
			if (wmfWorkAround)
			{
				scaleDown(canvas);
			}
		}
		catch (RuntimeException e)
		{
			return;
		}

		canvas.accept(v);
	}

	/**
	 * Effects and title stay null in the copy, and the inherited name and visibility keep their
	 * defaults.
	 */
	private Slide copyState()
	{
		Slide copy = new Slide(this.location, this.size, this.imageData);

		copy.clickAction = this.clickAction;
		copy.transitionType = this.transitionType;
		copy.hyperlink = this.hyperlink;
		copy.sequence = this.sequence;

		return copy;
	}

	public Stream getStream()
	{
		return stream;
	}
}
