/*
 * Draws bitmap records onto the context's surface, which is cast to Graphics. The record hooks
 * share savedTransform. processRecord captures the surface transform, and applyRecord puts it
 * back, so processRecord must run first. finishRecord sets up the surface clip from the context's
 * meta and visible regions before handing the record to the bitmap handler. The remaining
 * overrides forward to the matching Graphics calls for saving state, clipping, filling and image
 * drawing.
 */
package com.aspose.drawing.internal.graphicsstate2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.metafile.MetaRecord;
import com.aspose.drawing.internal.palette.GraphicsHelper;

public class GraphicsContext extends com.aspose.drawing.internal.bitmapplayers.BaseBitmapRecordPlayer
{
    protected GraphicsState savedState;

    /**
     * Holds null until processRecord has run for the current record.
     */
    protected Matrix savedTransform;

    public GraphicsContext(com.aspose.drawing.internal.operators2.BitmapPainter processBitmapHandler)
    {
        super(processBitmapHandler);
        savedState = null;
        savedTransform = null;
    }

    /**
     * Maps the rectangle through the surface transform and measures the bounds against the same
     * Graphics. A rotation therefore yields the rectangle's axis-aligned bounding box.
     */
    protected static RectangleF regionBounds(Rectangle value, com.aspose.drawing.internal.graphicsstate.MetafileContext context, Graphics g)
    {
        Region r = new Region(value);
        r.transform(g.getTransform());
        return r.getBounds(g);
    }

    @Override
    public void processRecord(MetaRecord record, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        savedTransform = ((Graphics)context.getSurface()).getTransform();
    }

    @Override
    public void applyRecord(MetaRecord record, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        ((Graphics)context.getSurface()).setTransform(savedTransform);
    }

    @Override
    public void finishRecord(MetaRecord record, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        replayRecord(record, (Graphics)context.getSurface(), context);
    }

    private void replayRecord(MetaRecord r, Graphics surface, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        // The transform is cleared while the clip is set, so the meta region is taken in
        // untransformed coordinates. The saved transform is then restored and the combined
        // transform multiplied on top.
        Matrix transform = surface.getTransform();
        surface.resetTransform();
        surface.setClip(context.getMetaRegion().deepClone());
        surface.setTransform(transform);
        surface.multiplyTransform(context.getCombinedTransform());
        // The visible region is mapped through the inverse of the combined transform that the
        // surface now carries, then intersected with the clip just set.
        Region metaRegion = context.getVisibleRegion().deepClone();

        // If the combined transform is not invertible, Matrix.invert would fail here, before any
        // drawing takes place.
        Matrix invertedMetaClipTransform = context.getCombinedTransform();
        invertedMetaClipTransform.invert();

        metaRegion.transform(invertedMetaClipTransform);

        GraphicsHelper.intersectClipSafe(surface, metaRegion);

        processBitmapHandler.processBitmap(r, context);
    }

    @Override
    public Rectangle getClipBounds(Region r, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        return Rectangle.round(r.getBounds((Graphics)context.getSurface()));
    }

    @Override
    public void fillRectangle3(Brush brush, Rectangle newRect, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        ((Graphics)context.getSurface()).fillRectangle(brush, RectangleF.to_RectangleF(newRect));
    }

    @Override
    public GraphicsState saveState(com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        return ((Graphics)context.getSurface()).save();
    }

    @Override
    public void drawBitmap(Bitmap image, Rectangle newRect,
                           Rectangle r, ImageAttributes attrs, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        Graphics element = (Graphics) context.getSurface();
        // The pixel offset and interpolation modes are set on every draw, so they override
        // whatever the surface held before.
        element.setPixelOffsetMode(2);
        element.setInterpolationMode(7);
        element.drawImage(image, newRect, (float) (r.getX()), (float) (r.getY()), (float) (r.getWidth()), (float) (r.getHeight()), 2, attrs);
    }

    @Override
    public void restoreState(GraphicsState savedValue, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        ((Graphics)context.getSurface()).restore(savedValue);
    }

    @Override
    public Region getClip(com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        Graphics surface = ((Graphics)context.getSurface());
        // The clip comes back in world coordinates, and mapping it through the surface transform
        // expresses it in the coordinates the transform produces.
        Region metaClip = (Region) surface.getClip();
        metaClip.transform(surface.getTransform());
        return metaClip;
    }

    @Override
    public RectangleF toRectangleF(Rectangle newRect, com.aspose.drawing.internal.graphicsstate.MetafileContext context)
    {
        return regionBounds(newRect, context, (Graphics)context.getSurface());
    }
}
