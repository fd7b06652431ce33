package com.aspose.drawing;

import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.MatrixOrder;
import com.aspose.drawing.drawing2d.WrapMode;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.imaging.Metafile;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.geometry2.UsageLogger;

/**
 * Uses an Image to fill the interior of a shape.
 */
public final class TextureBrush extends Brush {
    /**
     * Initializes a new instance of the {@link TextureBrush} class with the
     * specified image.
     * 
     * @param bitmap
     *            An {@link Image} that represents the image with which to fill
     *            the interior of a {@link Region}.
     * @throws ArgumentNullException
     *             The image is null.
     */
    public TextureBrush(Image bitmap) {
        // Tile is the default wrap mode, matching the default that getWrapMode documents.
        this(bitmap, WrapMode.Tile);
    }

    /**
     * Initializes a new instance of the {@link TextureBrush} class with the
     * specified image and wrap mode.
     * 
     * @param image
     *            An {@link Image} that represents the image with which to fill
     *            the interior of a {@link Region}.
     * @param wrapMode
     *            A {@link WrapMode} that specifies how to repeat the texture.
     * @throws ArgumentNullException
     *             The image is null.
     */
    public TextureBrush(Image image, int wrapMode) {
        // The null check comes first so that a null image fails with an ArgumentNullException
        // naming "image".
        if (image == null) {
            ArgumentNullException e = new ArgumentNullException("image");
            throw e;
        }
        // The given image is stored as it is, with no cropping or conversion. Only the dstRect
        // constructors go through cropImage.
        this.image = image;
        this.wrapMode = wrapMode;
    }

    /**
     * Initializes a new instance of the {@link TextureBrush} class with the
     * specified image and bounding rectangle.
     * 
     * @param image
     *            An {@link Image} that represents the image with which to fill
     *            the interior of a {@link Region}.
     * @param dstRect
     *            A {@link RectangleF} structure that bounds the portion of the
     *            image used for the texture.
     * @throws ArgumentNullException
     *             The image is null.
     */
    public TextureBrush(Image image, RectangleF dstRect) {
        this(image, dstRect, null);
    }

    /**
     * Initializes a new instance of the {@link TextureBrush} class with the
     * specified image, bounding rectangle, and imaging attributes.
     * 
     * @param image
     *            An {@link Image} that represents the image with which to fill
     *            the interior of a {@link Region}.
     * @param dstRect
     *            A {@link RectangleF} structure that bounds the portion of the
     *            image used for the texture.
     * @param imageAttr
     *            An {@link ImageAttributes} that contains additional
     *            information about the image used for the texture.
     * @throws ArgumentNullException
     *             The image is null.
     */
    public TextureBrush(Image image, RectangleF dstRect, ImageAttributes imageAttr) {
        // This check runs before cropImage, so a null image is reported as ArgumentNullException
        // and not as a failure inside the crop.
        if (image == null) {
            ArgumentNullException e = new ArgumentNullException("image");
            throw e;
        }
        // The brush keeps the cropped 32bpp premultiplied bitmap, not the caller's image.
        this.image = cropImage(image, dstRect);
        // This overload takes no wrap mode, so it always tiles. setWrapMode can change that later.
        wrapMode = WrapMode.Tile;
        // imageAttr may be null, in which case getImageAttributes returns null.
        setImageAttributes(imageAttr);
    }

    /**
     * Initializes a new instance of the {@link TextureBrush} class with the
     * specified image, wrap mode, and bounding rectangle.
     * 
     * @param image
     *            An {@link Image} that represents the image with which to fill
     *            the interior of a {@link Region}.
     * @param wrapMode
     *            A {@link WrapMode} that specifies how to repeat the texture.
     * @param dstRect
     *            A {@link RectangleF} structure that bounds the portion of the
     *            image used for the texture.
     * @throws ArgumentNullException
     *             The image is null.
     */
    public TextureBrush(Image image, int wrapMode, RectangleF dstRect) {
        if (image == null) {
            ArgumentNullException e = new ArgumentNullException("image");
            throw e;
        }
        // As in the other dstRect constructor, the stored image is the cropped bitmap.
        this.image = cropImage(image, dstRect);
        this.wrapMode = wrapMode;
    }

    /**
     * Produces a bitmap of only rect, in 32bpp premultiplied ARGB. A metafile is first rasterised
     * with toBitmap. Any other Image subtype throws NotImplementedException, so a rectangle-based
     * brush accepts only bitmaps and metafiles.
     */
    private static Image cropImage(Image image, RectangleF rect) {
        if (TypeHelper.isInstanceOf(image, Bitmap.class)) {
            return TypeHelper.<Bitmap>castTo(image, Bitmap.class).deepClone(rect, PixelFormat.Format32bppPArgb);
        } else if (TypeHelper.isInstanceOf(image, Metafile.class)) {
            Bitmap full = TypeHelper.<Metafile>castTo(image, Metafile.class).toBitmap();
            try {
                return full.deepClone(rect, PixelFormat.Format32bppPArgb);
            } finally {
                full.dispose();
            }
        } else {
            throw new NotImplementedException(UsageLogger.format("Attempt to use unknown Image in TextureBrush.Crop()."));
        }
    }

    /**
     * Gets the {@link Image} the specified TextureBrush.
     */
    public Image getImage() {
        return image;
    }

    /**
     * Creates an exact copy of this {@link TextureBrush} object.
     * 
     * @return The new {@link TextureBrush} object this method creates, cast as
     *         an {@link Object} object.
     */
    @Override
    public Object deepClone() {
        // The clone goes through the two-argument constructor, so its image is not cropped again.
        // The transform is carried over on the next line.
        TextureBrush brush = new TextureBrush((Image) image.deepClone(), this.wrapMode);
        // This copies through getTransform and setTransform, both of which call deepClone, instead
        // of assigning the field.
        brush.setTransform(getTransform());
        brush.setImageAttributes(getImageAttributes());
        return ((Object)brush);
    }

    /**
     * Resets the transform matrix of this {@link TextureBrush} to the identity
     * matrix.
     */
    public void resetTransform() {
        transform.reset();
    }

    /**
     * Multiplies the transformation matrix for this {@link TextureBrush} object
     * by the specified {@link Matrix} object.
     * 
     * @param matrix
     *            A {@link Matrix} object by which to multiply the geometric
     *            transformation.
     */
    public void multiplyTransform(Matrix matrix) {
        // Every overload without an order argument prepends, as this call does.
        multiplyTransform(matrix, MatrixOrder.Prepend);
    }

    /**
     * Multiplies the transformation matrix for this {@link TextureBrush} object
     * by the specified {@link Matrix} object in the specified order.
     * 
     * @param matrix
     *            The {@link Matrix} object by which to multiply the geometric
     *            transformation.
     * @param order
     *            A {@link MatrixOrder} enumeration that specifies in which
     *            order to multiply the two matrices.
     */
    public void multiplyTransform(Matrix matrix, int order) {
        // order is passed straight to Matrix.multiply and is not checked here.
        transform.multiply(matrix, order);
    }

    /**
     * Translates the local geometric transformation by the specified dimensions.
     * This method prepends the translation to the transformation.
     * 
     * @param dx
     *            The dimension by which to translate the transformation in the
     *            x direction.
     * @param dy
     *            The dimension by which to translate the transformation in the
     *            y direction.
     */
    public void translateTransform(float dx, float dy) {
        translateTransform(dx, dy, MatrixOrder.Prepend);
    }

    /**
     * Translates the local geometric transformation by the specified dimensions
     * in the specified order.
     * 
     * @param dx
     *            The dimension by which to translate the transformation in the
     *            x direction.
     * @param dy
     *            The dimension by which to translate the transformation in the
     *            y direction.
     * @param order
     *            The order (prepend or append) in which to apply the
     *            translation.
     */
    public void translateTransform(float dx, float dy, int order) {
        transform.translate(dx, dy, order);
    }

    /**
     * Scales the local geometric transformation by the specified factors. This
     * method prepends the scaling matrix to the transformation.
     * 
     * @param sx
     *            The factor by which to scale the transformation in the x
     *            direction.
     * @param sy
     *            The factor by which to scale the transformation in the y
     *            direction.
     */
    public void scaleTransform(float sx, float sy) {
        scaleTransform(sx, sy, MatrixOrder.Prepend);
    }

    /**
     * Scales the local geometric transformation by the specified factors in the
     * specified order.
     * 
     * @param sx
     *            The factor by which to scale the transformation in the x
     *            direction.
     * @param sy
     *            The factor by which to scale the transformation in the y
     *            direction.
     * @param order
     *            The order (prepend or append) in which to apply the scale.
     */
    public void scaleTransform(float sx, float sy, int order) {
        transform.scale(sx, sy, order);
    }

    /**
     * Rotates the local geometric transformation by the specified angle.This
     * method prepends the rotation to the transformation.
     * 
     * @param angle
     *            The angle of rotation, in degrees.
     */
    public void rotateTransform(float angle) {
        rotateTransform(angle, MatrixOrder.Prepend);
    }

    /**
     * Rotates the local geometric transformation by the specified angle in the
     * specified order.
     * 
     * @param angle
     *            The angle of rotation, in degrees.
     * @param order
     *            The order (prepend or append) in which to rotate.
     */
    public void rotateTransform(float angle, int order) {
        transform.rotate(angle, order);
    }

    /**
     * Gets or sets a copy of the {@link Matrix} object that defines a local
     * geometric transformation for this TextureBrush object.
     */
    public Matrix getTransform() {
        // Returns transform.deepClone() rather than the field. Callers change the brush's matrix
        // only through the transform methods.
        return transform.deepClone();
    }

    public void setTransform(Matrix value) {
        // The current matrix is disposed before its replacement is stored, because the brush owns
        // its transform.
        transform.dispose();
        transform = value.deepClone();
    }

    /**
     * Gets or sets a {@link WrapMode} enumeration that indicates the wrap mode
     * for this {@link TextureBrush}. The default value is the Tile element of
     * the {@link WrapMode} enumeration.
     */
    public int getWrapMode() {
        return wrapMode;
    }

    public void setWrapMode(int value) {
        wrapMode = value;
    }

    /**
     * Gets additional information used to manipulate the image when mapping the
     * image to a shape.Returns a {@link ImageAttributes} or null
     * 
     * @return An {@link ImageAttributes}
     */
    public ImageAttributes getImageAttributes() {
        return imageAttributes;
    }

    public void setImageAttributes(ImageAttributes imageAttributes) {
        this.imageAttributes = imageAttributes;
    }

    private final Image image;

    /**
     * Starts as a new Matrix. resetTransform returns it to this state through reset.
     */
    private Matrix transform = new Matrix();

    /**
     * Holds a WrapMode constant. setWrapMode stores any int without validation.
     */
    private int wrapMode;

    private ImageAttributes imageAttributes;
}
