package com.aspose.drawing.internal.convert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.imaging2.MultiFrameImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.ShortConverter;

/**
 * Calculates the bounds of images, including images with several frames.
 *
 * <p>All methods operate on {@link Image3} instances.
 */
public final class BoundsCalculator
{
    /**
     * Returns the combined bounds of the image and all of its frames.
     */
    public static RectangleInt getCombinedBounds(Image3 image)
    {
        RectangleInt bounds = getBounds(image);

        // Images without frames return only their own bounds.
        if (TypeHelper.isInstanceOf(image, MultiFrameImage.class))
        {
            Image3[] frames = ((MultiFrameImage)image).getPages();
            // A null frame array leaves the image's own bounds unchanged.
            if (frames != null)
            {
                for (Image3 frame : frames)
                {
                    bounds = RectangleInt.union(bounds, getBounds(frame));
                }
            }
        }

        return bounds;
    }

    /**
     * Intersects the rectangle with the transform bounds and offsets it by the
     * transform's top-left corner.
     */
    public static RectangleInt combineTransforms(RectangleInt transform, RectangleInt rect)
    {
        // Example with (x, y, w, h): transform (10, 10, 100, 100) and rect (50, 50, 100, 100)
        // intersect to (50, 50, 60, 60), then shift to (40, 40, 60, 60).
        RectangleInt r = rect;
        r.intersectWith(transform);
        r.offset(-transform.getLeft(), -transform.getTop());
        return r;
    }

    /**
     * Applies the bounds-derived transform of the given image to the rectangle.
     */
    public static RectangleInt applyTransform(Image3 image, RectangleInt rect)
    {
        RectangleInt transform = getBounds(image);
        return combineTransforms(transform, rect);
    }

    /**
     * Returns the bounds of a single image; for a {@link ShortConverter} the location
     * is taken from the image's own position.
     */
    public static RectangleInt getBounds(Image3 image)
    {
        // For a ShortConverter only the location is replaced; the size stays that of getBounds.
        RectangleInt bounds = image.getBounds();
        if (TypeHelper.isInstanceOf(image, ShortConverter.class))
        {
            ShortConverter converter = (ShortConverter)image;
            bounds.setLocation(new IntPoint(converter.getLeft(), converter.getTop()));
        }

        return bounds;
    }
}
