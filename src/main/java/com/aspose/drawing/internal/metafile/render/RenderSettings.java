package com.aspose.drawing.internal.metafile.render;

import com.aspose.drawing.Color;
import com.aspose.drawing.Size;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.uri.Nullable;

/// <summary>
/// Render settings.
/// </summary>
public class RenderSettings
{
	/**
	 * Shared default returned by getInstance and used by MetafileRenderer.create(metafile).
	 * Changes to it reach every renderer built that way.
	 */
	private static RenderSettings instance = null;

	/// <summary>
	///     Gets or sets default size of image.
	/// </summary>
	private final Size size = new Size(1600, 900);

	/// <summary>
	///     Gets or sets the default background color of render.
	/// </summary>
	private final Color background = Color.getEmpty();

	/// <summary>
	///     Gets or sets the size of scaled metafile.
	/// </summary>
	private final Size sizeEmpty = Size.getEmpty();

	/// <summary>
	///     Gets or sets a value indicating how composited images are handled.
	/// </summary>
	private final Nullable<Integer> compositingMode = new Nullable<Integer>();

	/// <summary>
	///     Gets or sets the rendering quality for composited images drawn to a
	///     <see cref="Graphics"/>.
	/// </summary>
	private final Nullable<Integer> compositingQuality = new Nullable<Integer>();

	/// <summary>
	///     Gets or sets the interpolation mode for resampled images.
	/// </summary>
	private final Nullable<Integer> interpolationMode = new Nullable<Integer>();

	/// <summary>
	///     Gets or sets how pixels are offset during rendering.
	/// </summary>
	private final Nullable<Integer> pixelOffsetMode = new Nullable<Integer>();

	/// <summary>
	///     Gets or sets the rendering quality for edges of rendered images.
	/// </summary>
	private final Nullable<Integer> smoothingMode = new Nullable<Integer>();

	/// <summary>
	///     Gets or sets the rendering mode for text rendered to a <see cref="Graphics"/>.
	/// </summary>
	private final Nullable<Integer> textRenderingHint = new Nullable<Integer>();

	/// <summary>
	///     Gets or sets the gamma value to be applied when text is rendered.
	/// </summary>
	private final Nullable<Integer> textContrast = new Nullable<Integer>();

	/// <summary>
	/// The page scale.
	/// </summary>
	public SizeF pageScale = new SizeF(1f, 1f);
		
	/// <summary>
	/// Initializes a new instance of the <see cref="RenderSettings"/> class.
	/// </summary>
	private RenderSettings()
	{
		// The size field only seeds sizeEmpty, so the default getSize result is 1600 by 900.
		this.size.CloneTo(this.sizeEmpty);
	}

	/// <summary>
	/// Initializes a new instance of the <see cref="RenderSettings"/> class.
	/// </summary>
	/// <param name="background">The background.</param>
	public RenderSettings(Color background)
	{
		// Chains to the private constructor first, so the default size still applies.
		this();
		background.CloneTo(this.background);
	}

	/**
	 * Does not chain to the private constructor, so background stays empty and sizeEmpty takes the
	 * given size.
	 */
	public RenderSettings(Size sizeEmpty)
	{
		sizeEmpty.CloneTo(this.sizeEmpty);
	}
		
	/// <summary>
	/// Initializes a new instance of the <see cref="RenderSettings"/> class.
	/// </summary>
	public RenderSettings(Color background, Size size)
	{
		// The given size overwrites the 1600 by 900 default set by the chained constructors.
		this(background);
		size.CloneTo(this.sizeEmpty);
	}

	/// <summary>
	/// Gets default instance.
	/// </summary>
	public static RenderSettings getInstance()
	{
		// Created on the first call and reused afterwards.
		return instance == null ? instance = new RenderSettings() : instance;
	}

	/// <summary>
	/// Gets the scale for the page transform.
	/// </summary>
	public final SizeF getPageScale()
	{
		// Returns a copy, so changing the result does not change these settings; setPageScale
		// likewise copies its argument in.
		return pageScale.Clone();
	}

	public final void setPageScale(SizeF value)
	{
		value.CloneTo(pageScale);
	}

	/// <summary>
	/// Gets the background color for rendering.
	/// </summary>
	public final Color getBackground()
	{
		return this.background.Clone();
	}

	/// <summary>
	/// Gets the size of scaled metafile.
	/// </summary>
	public final Size getSize()
	{
		// Returns a copy of sizeEmpty, not of the size field.
		return this.sizeEmpty.Clone();
	}

	/// <summary>
	/// Gets or sets a value indicating how composited images are handled.
	/// </summary>
	/// <value>
	/// The compositing mode.
	/// </value>
	public final Nullable<Integer> getCompositingMode()
	{
		// Returns the stored object rather than a copy.
		return this.compositingMode;
	}
	public final void setCompositingMode(Nullable<Integer> value)
	{
		// Copies the argument into the stored value; a null argument throws NullPointerException.
		value.cloneTo(this.compositingMode);
	}

	/// <summary>
	/// Gets or sets the rendering quality for composited images drawn to a <see cref="Graphics" />.
	/// </summary>
	/// <value>
	/// The compositing quality.
	/// </value>
	public final Nullable<Integer> getCompositingQuality()
	{
		return this.compositingQuality;
	}
	public final void setCompositingQuality(Nullable<Integer> value)
	{
		value.cloneTo(this.compositingQuality);
	}

	/// <summary>
	/// Gets or sets the interpolation mode for resampled images.
	/// </summary>
	/// <value>
	/// The interpolation mode.
	/// </value>
	public final Nullable<Integer> getInterpolationMode()
	{
		return this.interpolationMode;
	}
	public final void setInterpolationMode(Nullable<Integer> value)
	{
		value.cloneTo(this.interpolationMode);
	}

	/// <summary>
	/// Gets or sets how pixels are offset during rendering.
	/// </summary>
	/// <value>
	/// The pixel offset mode.
	/// </value>
	public final Nullable<Integer> getPixelOffsetMode()
	{
		return this.pixelOffsetMode;
	}
	public final void setPixelOffsetMode(Nullable<Integer> value)
	{
		value.cloneTo(this.pixelOffsetMode);
	}

	/// <summary>
	/// Gets or sets the rendering quality for edges of rendered images.
	/// </summary>
	/// <value>
	/// The smoothing mode.
	/// </value>
	public final Nullable<Integer> getSmoothingMode()
	{
		return this.smoothingMode;
	}
	public final void setSmoothingMode(Nullable<Integer> value)
	{
		value.cloneTo(this.smoothingMode);
	}

	/// <summary>
	/// Gets or sets the rendering mode for text rendered to a <see cref="Graphics" />.
	/// </summary>
	/// <value>
	/// The text rendering hint.
	/// </value>
	public final Nullable<Integer> getTextRenderingHint()
	{
		return this.textRenderingHint;
	}
	public final void setTextRenderingHint(Nullable<Integer> value)
	{
		value.cloneTo(this.textRenderingHint);
	}

	/// <summary>
	/// Gets or sets the gamma value to be applied when text is rendered.
	/// </summary>
	/// <value>
	/// The text contrast.
	/// </value>
	public final Nullable<Integer> getTextContrast()
	{
		return this.textContrast;
	}
	public final void setTextContrast(Nullable<Integer> value)
	{
		value.cloneTo(this.textContrast);
	}
}
