package com.aspose.drawing.internal.metafile.render;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Size;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.icon.Metafile2;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.wmf3.MetafileImage;

/// <summary>
/// Base meta-record renderer.
/// </summary>
public abstract class MetafileRenderer
{
	/// <summary>
	/// The settings of render.
	/// </summary>
	private final RenderSettings settings;

	/// <summary>
	/// The metafile.
	/// </summary>
	private final Metafile2 metafile;

	/// <summary>
	/// Metafile image bounds.
	/// </summary>
	protected Rectangle bounds = new Rectangle();

	/// <summary>
	/// Horizontal resolution, in dots per inch.
	/// </summary>
	protected int horizontalDpi = 96;

	/// <summary>
	/// Vertical resolution, in dots per inch.
	/// </summary>
	protected int verticalDpi = 96;

	/// <summary>
	/// Gets the scaled size of the metafile.
	/// </summary>
	protected Size size = new Size();

	/// <summary>
	/// Gets the scaled size of the metafile.
	/// </summary>
	protected SizeF sizeF = new SizeF();

	/// <summary>
	/// Initializes a new instance of the <see cref="MetafileRenderer"/> class.
	/// </summary>
	/// <param name="metafile">Metafile image for render.</param>
	/// <param name="settings">Render settings.</param>
	/// <exception cref="ArgumentNullException">Thrown if metafile or settings is null.</exception>
	protected MetafileRenderer(Metafile2 metafile, RenderSettings settings)
	{
		if (metafile == null)
		{
			throw new ArgumentNullException("metafile");
		}
		if (settings == null)
		{
			throw new ArgumentNullException("settings");
		}

		this.metafile = metafile;
		this.settings = settings;
	}

	/// <summary>
	/// Create renderer for metafile.
	/// </summary>
	/// <param name="metafile">The metafile.</param>
	/// <returns>Instance of rendered for this metafile.</returns>
	public static MetafileRenderer create(Metafile2 metafile)
	{
		return create(metafile, RenderSettings.getInstance());
	}

	/// <summary>
	/// Create renderer for metafile.
	/// </summary>
	/// <param name="metafile">The metafile.</param>
	/// <param name="settings">The settings.</param>
	/// <returns>Instance of rendered for this metafile.</returns>
	/// <exception cref="ArgumentException">If metafile type is unsupported.</exception>
	public static MetafileRenderer create(Metafile2 metafile, RenderSettings settings)
	{
		// getRecordCount() picks the renderer: 1 or 2 selects the WMF renderer, 3 to 5 the EMF
		// one, and any other value throws. The cast fails if the object is not of the matching
		// class.
		switch (metafile.getRecordCount())
		{
			// WMF
			case 1:
			case 2:
				return new MetafileRenderer2((MetafileImage) metafile, settings);
			// EMF variants
			case 3:
			case 4:
			case 5:
				return new TransformEmfRenderer((Context) metafile, settings);
		}
		throw new ArgumentException("Invalid metafile type");
	}

	/// <summary>
	/// Gets bounds of the metafile.
	/// </summary>
	protected final Rectangle getBounds()
	{
		// Builds a new rectangle from the metafile on every call; the protected bounds field is
		// not touched.
		return new Rectangle(this.metafile.getFrameCount(), this.metafile.getPageCount(), this.metafile.getWidth(), this.metafile.getHeight());
	}

	/// <summary>
	/// Gets the metafile of image.
	/// </summary>
	public final Metafile2 getMetafile()
	{
		return this.metafile;
	}

	/// <summary>
	/// Gets the settings of render.
	/// </summary>
	protected RenderSettings getSettings()
	{
		return this.settings;
	}

	/// <summary>
	/// Draws image to specified coordinates and function calls.
	/// </summary>
	/// <param name="destination">Graphics object use for draw.</param>
	public final void render(Graphics destination)
	{
		// Uses an identity transform, so metafile units map one to one onto the destination.
		this.renderTo(destination, new Matrix());
	}

	/// <summary>
	/// Draws image to specified coordinates and function calls.
	/// </summary>
	/// <param name="destination">Surface, or a specific presentation implementation, to which operations will be redirected.</param>
	/// <param name="transform">View transform.</param>
	public abstract void renderTo(Object destination, Matrix transform);

	/// <summary>
	/// Prepare bitmap for render operation.
	/// </summary>
	/// <param name = "bitmap">The bitmap.</param>
	public void prepareBitmap(Bitmap bitmap)
	{
	}

	/// <summary>
	/// A conversion operator into <see cref="Bitmap"/> object.
	/// </summary>
	/// <returns>The bitmap image.</returns>
	public Bitmap toBitmap()
	{
		// Uses the metafile's own size, so the scale below is 1 and only the shift by left and top
		// applies.
		return this.createBitmap(getMetafile().getWidth(), getMetafile().getHeight());
	}

	/// <summary>
	/// A conversion operator into <see cref="Bitmap"/> object.
	/// </summary>
	/// <param name="width">Width of the resulting bitmap.</param>
	/// <param name="height">Height of the resulting bitmap.</param>
	/// <returns>The bitmap image.</returns>
	public Bitmap createBitmap(float width, float height)
	{
		// The pixel size is rounded, but the scale uses the unrounded values; for example width
		// 100.6 gives a 101-pixel bitmap.
		Bitmap bitmap = new Bitmap(TypeHelper.toInt32(MathUtil.round(width)), TypeHelper.toInt32(MathUtil.round(height)));
		this.prepareBitmap(bitmap);
		Matrix transform = new Matrix();
		// Matrix operations prepend, so points are shifted by minus left and top first, then
		// scaled. For example left 10, metafile width 200 and bitmap width 400 map x 10 to 0 and x
		// 210 to 400.
		transform.scale(width / getMetafile().getWidth(), height / getMetafile().getHeight());
		transform.translate(-getMetafile().getFrameCount(), -getMetafile().getPageCount());
		Graphics surface = Graphics.fromImage(bitmap);
		try
		{
			// An empty background leaves the bitmap's initial pixels untouched.
			if (!getSettings().getBackground().isEmpty())
			{
				surface.clear(getSettings().getBackground());
			}

			// Set before applySettings so that a smoothing mode from the settings overrides it.
			surface.setSmoothingMode(3);

			this.applySettings(surface);

			this.renderTo(surface, transform);
		}
		finally
		{
			// The surface is disposed even when rendering throws; the bitmap is returned to the
			// caller undisposed.
			if (surface != null)
			{
				surface.dispose();
			}
		}

		return bitmap;
	}

	/**
	 * Draws onto target rather than the bitmap, which is only handed to prepareBitmap. With
	 * EmfRenderer the bitmap must not be null, since its size sets the meta region.
	 */
	public void renderScaled(Graphics target, Bitmap bitmap, RectangleF destinationRect)
	{
		this.prepareBitmap(bitmap);
		Matrix transform = new Matrix();
		// Points are shifted by minus left and top, scaled, then moved to the destination. For
		// example destination left 50 and width 300, with a metafile at left 0 and width 150, map
		// x 0 to 50 and x 150 to 350.
		transform.translate(destinationRect.getLeft(), destinationRect.getTop());
		transform.scale(destinationRect.getWidth() / getMetafile().getWidth(), destinationRect.getHeight() / getMetafile().getHeight());
		transform.translate(-getMetafile().getFrameCount(), -getMetafile().getPageCount());
		this.renderTo(target, transform);
	}

	protected final Matrix computeTransform(RectangleF worldBoundary, RectangleF destBoundary)
	{
		// Equal boundaries and a world boundary with zero width or height both yield identity; the
		// zero case avoids division by zero.
		if (destBoundary.equals(worldBoundary))
		{
			return new Matrix();
		}
		if (worldBoundary.getWidth() == 0.0 || worldBoundary.getHeight() == 0.0)
		{
			return new Matrix();
		}
		PointF[] destPoints = new PointF[]
		{
			new PointF(destBoundary.getX(), destBoundary.getY()),
			new PointF(destBoundary.getWidth(), destBoundary.getY()),
			new PointF(destBoundary.getX(), destBoundary.getHeight())
		};
		// Maps the world rectangle's upper-left, upper-right and lower-left corners onto the three
		// points, in order.
		return new Matrix(worldBoundary, destPoints);
	}

	/// <summary>
	/// Applies some of settings to <see cref="Graphics"/> object.
	/// This method is sets only settable properties of the <see cref="Graphics"/> object.
	/// </summary>
	/// <param name="graphics">The graphics object.</param>
	private void applySettings(Graphics graphics)
	{
		// Only settings that hold a value are applied; the rest keep what the Graphics already
		// has.
		if (getSettings().getCompositingMode().hasValue())
		{
			graphics.setCompositingMode(getSettings().getCompositingMode().getValue());
		}

		if (getSettings().getCompositingQuality().hasValue())
		{
			graphics.setCompositingQuality(getSettings().getCompositingQuality().getValue());
		}

		if (getSettings().getInterpolationMode().hasValue())
		{
			graphics.setInterpolationMode(getSettings().getInterpolationMode().getValue());
		}

		if (getSettings().getPixelOffsetMode().hasValue())
		{
			graphics.setPixelOffsetMode(getSettings().getPixelOffsetMode().getValue());
		}

		if (getSettings().getSmoothingMode().hasValue())
		{
			graphics.setSmoothingMode(getSettings().getSmoothingMode().getValue());
		}

		if (getSettings().getTextRenderingHint().hasValue())
		{
			graphics.setTextRenderingHint(getSettings().getTextRenderingHint().getValue());
		}

		if (getSettings().getTextContrast().hasValue())
		{
			graphics.setTextContrast(getSettings().getTextContrast().getValue());
		}
	}
}
