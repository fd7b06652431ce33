package com.aspose.drawing.internal.gradients;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.ImageAttributesSettings;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.Scalable;
import com.aspose.drawing.internal.serialization.SerializationInfo;
import com.aspose.drawing.internal.serialization.StreamingContext;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * A path operation that draws an image into the part of the destination rectangle that overlaps
 * the image bounds. It owns the image and disposes it when it is disposed.
 */
@SerializableAttribute
public final class ImageDrawOperation extends PathOperation
{
	private Image3 image;
	private final RectangleFloat bounds = new RectangleFloat();
	private ImageAttributesSettings imageAttributes;

	/**
	 * Initializes a new instance of the ImageDrawOperation class.
	 *
	 * @param image The image.
	 */
	public ImageDrawOperation(Image3 image)
	{
		this(image, 0);
	}

	/**
	 * Initializes a new instance of the ImageDrawOperation class.
	 *
	 * @param image     The image.
	 * @param fillMode  The fill mode.
	 */
	public ImageDrawOperation(Image3 image, int fillMode)
	{
		// The very large default rectangle covers any image placed near the origin, so the
		// intersection keeps the image's own bounds.
		this(image, fillMode, new RectangleFloat(0.0F, 0.0F, 2.1474836E09F, 2.1474836E09F));
	}

	/**
	 * Initializes a new instance of the ImageDrawOperation class.
	 *
	 * @param image      The image.
	 * @param fillMode   The fill mode.
	 * @param dstRect    The DST rect.
	 */
	public ImageDrawOperation(Image3 image, int fillMode, final RectangleFloat dstRect)
	{
		this(image, dstRect, fillMode, new ImageAttributesSettings());
	}

	/**
	 * Initializes a new instance of the ImageDrawOperation class.
	 *
	 * @param image      The image.
	 * @param fillMode   The fill mode.
	 * @param dstRect    The DST rect.
	 */
	public ImageDrawOperation(Image3 image, int fillMode, RectangleInt dstRect)
	{
		this(image, fillMode, RectangleFloat.fromRectangleInt(dstRect));
	}

	/**
	 * Initializes a new instance of the ImageDrawOperation class.
	 *
	 * @param image    The image.
	 * @param dstRect  The DST rect.
	 */
	public ImageDrawOperation(Image3 image, RectangleFloat dstRect)
	{
		this(image, dstRect, 0, new ImageAttributesSettings());
	}

	/**
	 * Initializes a new instance of the ImageDrawOperation class.
	 *
	 * @param image            The image.
	 * @param dstRect          The DST rect.
	 * @param imageAttributes  The image attributes.
	 */
	public ImageDrawOperation(Image3 image, RectangleFloat dstRect, ImageAttributesSettings imageAttributes)
	{
		this(image, dstRect, 0, imageAttributes);
	}

	/**
	 * Initializes a new instance of the ImageDrawOperation class.
	 *
	 * @param image    The image.
	 * @param dstRect  The DST rect.
	 */
	public ImageDrawOperation(Image3 image, RectangleInt dstRect)
	{
		this(image, RectangleFloat.fromRectangleInt(dstRect));
	}

	/**
	 * Initializes a new instance of the ImageDrawOperation class.
	 *
	 * @param image            The image.
	 * @param dstRect          The DST rect.
	 * @param imageAttributes  The image attributes.
	 */
	public ImageDrawOperation(Image3 image, RectangleInt dstRect, ImageAttributesSettings imageAttributes)
	{
		this(image, RectangleFloat.fromRectangleInt(dstRect), imageAttributes);
	}

	/**
	 * Serialization constructor; leaves the operation without an image.
	 */
	private ImageDrawOperation(SerializationInfo info, StreamingContext context)
	{
	}

	/**
	 * All public constructors end here. Example: a 100x50 image at the origin with dstRect (80, 0,
	 * 40, 40) gives bounds (80, 0, 20, 40).
	 */
	private ImageDrawOperation(Image3 image, RectangleFloat dstRect, int fillMode, ImageAttributesSettings imageAttributes)
	{
		if (image == null)
		{
			throw new ArgumentNullException("image");
		}

		if (imageAttributes == null)
		{
			throw new ArgumentNullException("imageAttributes");
		}

		RectangleFloat imageBounds = RectangleFloat.intersect(RectangleFloat.fromRectangleInt(image.getBounds()), dstRect);

		// A zero width or height means no overlap. The check runs before any field is set, so a
		// rejected call stores nothing.
		if (imageBounds.getWidth() == 0 || imageBounds.getHeight() == 0)
		{
			throw new ArgumentException("The destination rectangle does not intersect the image rectangle");
		}

		this.image = image;
		// Copied into the final field. getBounds returns that field itself, not a copy.
		imageBounds.copyTo(this.bounds);
		this.imageAttributes = imageAttributes;
		this.setFillMode(fillMode);
	}

	public Image3 getImage()
	{
		return this.image;
	}

	public ImageAttributesSettings getImageAttributes()
	{
		return this.imageAttributes;
	}

	public RectangleFloat getBounds()
	{
		return this.bounds;
	}

	@Override
	protected void onDisposed()
	{
		// The serialization constructor leaves image null, hence the check.
		if (this.image != null)
		{
			this.image.dispose();
		}
	}

	public ImageDrawOperation getSelf()
	{
		return null;
	}

	@Override
	public Scalable copy()
	{
		return this.getSelf();
	}
}
