package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.TextureBrush;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.metafile.render.MetafileRenderer;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.ObjectUtils;

public final class TextureFill extends BrushWrapper {
    private ImageSource source;
    private Matrix transform = new Matrix();
    private RectangleF bounds = new RectangleF();
    private int wrapMode = 0; // WrapMode.Tile
    private ImageAttributesWrapper parameters;
    private int fillKind = 0; // FillKind.Image

    public TextureFill(ImageSource source) {
        this.fillKind = 0;
        this.source = source;
        this.bounds = new RectangleF(0, 0, source.getWidth(), source.getHeight());
    }

    public TextureFill(ImageSource source, int wrapMode) {
        this.fillKind = 1;
        this.source = source;
        this.wrapMode = wrapMode;
        this.bounds = new RectangleF(0, 0, source.getWidth(), source.getHeight());
    }

    public TextureFill(ImageSource source, Rectangle rectangle) {
        this.fillKind = 2;
        this.source = source;
        RectangleF.to_RectangleF(rectangle).CloneTo(this.bounds);
    }

    public TextureFill(ImageSource source, RectangleF rect) {
        this.fillKind = 2;
        this.source = source;
        rect.CloneTo(this.bounds);
    }

    public TextureFill(ImageSource source, int wrapMode, Rectangle rectangle) {
        this.fillKind = 3;
        this.source = source;
        this.wrapMode = wrapMode;
        RectangleF.to_RectangleF(rectangle).CloneTo(this.bounds);
    }

    public TextureFill(ImageSource source, int wrapMode, RectangleF rect) {
        this.fillKind = 3;
        this.source = source;
        this.wrapMode = wrapMode;
        rect.CloneTo(this.bounds);
    }

    public TextureFill(ImageSource source, Rectangle rectangle, ImageAttributesWrapper parameters) {
        this.fillKind = 4;
        this.source = source;
        RectangleF.to_RectangleF(rectangle).CloneTo(this.bounds);
        this.parameters = parameters;
        this.wrapMode = parameters.getWrapMode();
    }

    public TextureFill(ImageSource source, RectangleF rect, ImageAttributesWrapper parameters) {
        this.fillKind = 4;
        this.source = source;
        rect.CloneTo(this.bounds);
        this.parameters = parameters;
        this.wrapMode = parameters.getWrapMode();
    }

    private TextureFill() {
    }

    ///#region Properties
    /// <summary>
    /// Gets or sets a <see cref="Matrix"/> that defines a local geometric transform
    /// for the image associated with this <see cref="TextureFill"/>
    /// </summary>
    public Matrix getTransform() {
        return this.transform;
    }

    public void setTransform(Matrix matrix) {
        this.transform = matrix;
    }

    public int getWrapMode() {
        return this.wrapMode;
    }

    public void setWrapMode(int wrapMode) {
        this.wrapMode = wrapMode;
    }
    ///#endregion

    ///#region Methods
    /// <summary>
    /// Updates this <see cref="TextureFill"/> with the product of itself and
    /// the given matrix, with the product applied in the order specified.
    /// </summary>
    public void multiplyTransform(Matrix matrix) {
        this.transform.multiply(matrix);
    }

    public void multiplyTransform(Matrix matrix, int order) {
        this.transform.multiply(matrix, order);
    }

    /// <summary>
    /// Resets the <see cref="Transform"/> of this <see cref="TextureFill"/> to the identity matrix.
    /// </summary>
    public void resetTransform() {
        this.transform.reset();
    }

    /// <summary>
    /// Updates this <see cref="TextureFill"/> with the product of itself and a rotation matrix,
    /// with the order set to prepend the rotation.
    /// </summary>
    public void rotate(float angle) {
        this.transform.rotate(angle);
    }

    /// <summary>
    /// Updates this <see cref="TextureFill"/> with the product of itself and a rotation matrix,
    /// with the order of multiplication specified.
    /// </summary>
    public void rotate(float angle, int order) {
        this.transform.rotate(angle, order);
    }

    /// <summary>
    /// Updates this <see cref="TextureFill"/> with the product of itself and a scaling matrix,
    /// with the order set to prepend the scale.
    /// </summary>
    public void scale(float sx, float sy) {
        this.transform.scale(sx, sy);
    }

    /// <summary>
    /// Updates this <see cref="TextureFill"/> with the product of itself and a scaling matrix,
    /// with the order of multiplication specified.
    /// </summary>
    public void scale(float sx, float sy, int order) {
        this.transform.scale(sx, sy, order);
    }

    /// <summary>
    /// Updates this <see cref="TextureFill"/> with the product of itself and a translation matrix,
    /// with the order set to prepend the translation.
    /// </summary>
    public void translate(float dx, float dy) {
        this.transform.translate(dx, dy);
    }

    /// <summary>
    /// Updates this <see cref="TextureFill"/> with the product of itself and a translation matrix,
    /// with the order of multiplication specified.
    /// </summary>
    public void translate(float dx, float dy, int order) {
        this.transform.translate(dx, dy, order);
    }
    ///#endregion

    ///#region Overrides
    /** Gets <see cref="Brush"/> configured to paint with <see cref="Texture"/> data. */
    @Override
    public Brush getBrush() {
        if (TypeHelper.isInstance(source, Context.class)) {
            int w, h;
            if(fillKind > 1) {
                w = TypeHelper.toInt(bounds.getWidth());
                h = TypeHelper.toInt(bounds.getHeight());
            } else {
                w = source.getWidth();
                h = source.getHeight();
            }
            // Render the vector source into a bitmap of the target size
            Bitmap bitmap = new Bitmap(w, h);
            Disposable g = Graphics.fromImage(bitmap);
            try{
                Matrix matrix = new Matrix();
                if(w != source.getWidth() || h != source.getHeight()) {
                    matrix.scale((float) w / source.getWidth(), (float) h / source.getHeight());
                }
                MetafileRenderer.create((Context) source).renderTo(g, matrix);
            } finally{
                if(g != null)
                    g.dispose();
            }

            TextureBrush brush = null;
            if(fillKind == 0) { // FillKind.Image
                brush = new TextureBrush(bitmap);
            }else if(fillKind == 1) { // FillKind.RepeatImage
                brush = new TextureBrush(bitmap, wrapMode);
            }else if(fillKind == 2) { // FillKind.ImageInRect
                brush = new TextureBrush(bitmap, bounds);
            }else if(fillKind == 3) { // FillKind.RepeatImageInRect
                brush = new TextureBrush(bitmap, wrapMode, bounds);
            }else{ // FillKind.RepeatImageInRectWithAttributes
                brush = new TextureBrush(bitmap, bounds, this.parameters.getImageAttributes());
            }
            brush.setTransform(this.transform);
            return brush;
        } else {
            ImageWrapper imageWrapper = TypeHelper.as(source, ImageWrapper.class);
            TextureBrush brush = null;
            if(fillKind == 0) { // FillKind.Image
                brush = new TextureBrush(imageWrapper.getImage());
            }else if(fillKind == 1) { // FillKind.RepeatImage
                brush = new TextureBrush(imageWrapper.getImage(), wrapMode);
            } else if (fillKind == 2) { // FillKind.ImageInRect
                brush = new TextureBrush(imageWrapper.getImage(), bounds);
            } else if (fillKind == 3) { // FillKind.RepeatImageInRect
                brush = new TextureBrush(imageWrapper.getImage(), wrapMode, bounds);
            } else { // FillKind.RepeatImageInRectWithAttributes
                brush = new TextureBrush(imageWrapper.getImage(), bounds, this.parameters.getImageAttributes());
            }
            brush.setTransform(this.transform);
            return brush;
        }
    }

    @Override
    public Object deepClone() {
        TextureFill fill = new TextureFill();
        fill.source = source;
        fill.fillKind = fillKind;
        fill.wrapMode = wrapMode;
        fill.parameters = parameters;
        bounds.CloneTo(fill.bounds);
        fill.transform = transform.deepClone();
        return fill;
    }
    ///#endregion

    ///#region TextureFill
    @Override
    public void dispose() {
        this.source.dispose();
    }

    public Image getImage2() {
        return ((TextureBrush)getBrush()).getImage();
    }
    ///#endregion TextureFill

    ///#region Equality
    private boolean matchesState(TextureFill other) {
        return ObjectUtils.equal(this.source, other.source)
                && ObjectUtils.equal(this.transform, other.transform)
                && this.bounds.equals(other.bounds)
                && this.wrapMode == other.wrapMode
                && ObjectUtils.equal(this.parameters, other.parameters);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;

        if (ObjectUtils.referenceEquals(this, obj))
            return true;

        return TypeHelper.<Object>isInstance(obj, TextureFill.class) && matchesState((TextureFill) obj);
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        hashCode = (hashCode * 397) ^ (this.source != null ? this.source.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (this.transform != null ? this.transform.hashCode() : 0);
        hashCode = (hashCode * 397) ^ this.bounds.hashCode();
        hashCode = (hashCode * 397) ^ this.wrapMode;
        hashCode = (hashCode * 397) ^ (this.parameters != null ? this.parameters.hashCode() : 0);
        return hashCode;
    }

    ///#endregion

}
