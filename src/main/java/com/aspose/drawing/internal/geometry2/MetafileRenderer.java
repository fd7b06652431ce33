package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.GraphicsUnit;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.imaging.Metafile;
import com.aspose.drawing.internal.uri.ByteBuffer2;

/**
 * Plays a metafile's records to a callback for the playMetafile members of MetafileGraphics. Each
 * form reduces its destination to a rectangle and its source to a rectangle in a unit, then hands
 * them to Metafile.enumerateRecords. Without a source rectangle the whole metafile, in pixels, is
 * the source.
 */
public final class MetafileRenderer
{
    private MetafileRenderer()
    {
    }

    /**
     * Plays the whole metafile at its own size with its upper-left corner at a point.
     */
    public static void drawMetafile(Metafile metafile, PointF destPoint, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData, ImageAttributes imageAttrs)
    {
        drawMetafile(metafile, destPoint, fullSource(metafile), GraphicsUnit.Pixel, callback, callbackData, imageAttrs);
    }

    /**
     * Plays the whole metafile into a rectangle.
     */
    public static void drawMetafile(Metafile metafile, RectangleF destRect, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData, ImageAttributes imageAttrs)
    {
        drawMetafile(metafile, destRect, fullSource(metafile), GraphicsUnit.Pixel, callback, callbackData, imageAttrs);
    }

    /**
     * Plays the whole metafile into the parallelogram given by three points.
     */
    public static void drawMetafile(Metafile metafile, PointF[] destPoints, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData, ImageAttributes imageAttrs)
    {
        drawMetafile(metafile, destPoints, fullSource(metafile), GraphicsUnit.Pixel, callback, callbackData, imageAttrs);
    }

    /**
     * Plays a part of the metafile at its own size with its upper-left corner at a point.
     */
    public static void drawMetafile(Metafile metafile, PointF destPoint, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData, ImageAttributes imageAttrs)
    {
        RectangleF dest = new RectangleF(destPoint.getX(), destPoint.getY(), srcRect.getWidth(), srcRect.getHeight());
        drawMetafile(metafile, dest, srcRect, srcUnit, callback, callbackData, imageAttrs);
    }

    /**
     * Plays a part of the metafile into the parallelogram given by three points; the records go to
     * the rectangle that bounds the parallelogram.
     */
    public static void drawMetafile(Metafile metafile, PointF[] destPoints, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData, ImageAttributes imageAttrs)
    {
        // The fourth corner of the parallelogram is p1 + p2 - p0.
        PointF p0 = destPoints[0];
        PointF p1 = destPoints[1];
        PointF p2 = destPoints[2];
        float x3 = p1.getX() + p2.getX() - p0.getX();
        float y3 = p1.getY() + p2.getY() - p0.getY();
        float left = Math.min(Math.min(p0.getX(), p1.getX()), Math.min(p2.getX(), x3));
        float top = Math.min(Math.min(p0.getY(), p1.getY()), Math.min(p2.getY(), y3));
        float right = Math.max(Math.max(p0.getX(), p1.getX()), Math.max(p2.getX(), x3));
        float bottom = Math.max(Math.max(p0.getY(), p1.getY()), Math.max(p2.getY(), y3));
        drawMetafile(metafile, new RectangleF(left, top, right - left, bottom - top), srcRect, srcUnit, callback, callbackData, imageAttrs);
    }

    /**
     * Plays a part of the metafile into a rectangle.
     */
    public static void drawMetafile(Metafile metafile, RectangleF destRect, RectangleF srcRect, int srcUnit, Graphics.EnumerateMetafileProcByte callback, ByteBuffer2 callbackData, ImageAttributes imageAttrs)
    {
        metafile.enumerateRecords(destRect, srcRect, srcUnit, callback, callbackData, imageAttrs);
    }

    private static RectangleF fullSource(Metafile metafile)
    {
        return new RectangleF(0, 0, metafile.getWidth(), metafile.getHeight());
    }
}
