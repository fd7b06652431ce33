/*
 * Applies a raster operation that combines a source bitmap, the context brush and the pixels of
 * the WmfDeviceContext's bitmap. drawRaster handles five codes directly with Graphics calls:
 * black, white, brush fill, no change and scaled image copy. Any other code runs a pixel loop. The
 * loop snapshots the destination and maps source positions to device positions through a
 * scale-and-offset matrix, or the reverse when enlarging. It combines source, pattern and
 * destination with ColorBlender.applyRop and writes all results back at the end. sampleBlended
 * reads each source pixel and transformPoint applies the matrix elements. toBitmap builds a source
 * bitmap either from an IconImage or from the context's own bitmap.
 */
package com.aspose.drawing.internal.render;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Brush;
import com.aspose.drawing.Color;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Image;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.SolidBrush;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.imaging.BitmapData;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.imaging.ImageLockMode;
import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.blend2.PixelBlender;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.bmp2.IconImage;
import com.aspose.drawing.internal.graphicsstate.ColorBlender;
import com.aspose.drawing.internal.icon.GraphicsUtils;
import com.aspose.drawing.internal.gdi3.BitmapUtil;
import com.aspose.drawing.internal.uri.MathUtil;

public abstract class BitmapFillBase extends RasterOpPainter {

    // Reads a source pixel; for SRCCOPY on a stretched image it is blended with its neighbour.
    private static long sampleBlended(long rop3, WmfDeviceContext deviceContext, RectangleF clipRect, int imageWidth, int x, float[] inverseMatrix, int o1, int i1, int j1, int imageHeight, int j, int[] image) {
        // A null pixel array yields opaque black: alpha FF and all colour channels zero.
        if (image == null) {
            return 0xFF000000L;
        }
        // o1 is the caller's row-major index j1 * imageWidth + i1; masking with 0xFFFFFFFFL keeps
        // the ARGB int unsigned inside the long.
        long pixel = image[o1] & 0xFFFFFFFFL;
        if (rop3 == 0x00CC) {
            // Horizontal mixing happens only when the clip is wider than the image. pointX is the
            // fractional source column for device x, and alpha is its distance from i1. For
            // example, pointX 3.3 and i1 3 give alpha 0.3 and neighbour column 4, so a red of 100
            // next to 200 becomes 100*0.7 + 200*0.3 = 130.
            if (clipRect.getWidth() > imageWidth) {
                float pointX = transformPoint(x, 0, inverseMatrix)[0];
                long pixel11 = image[o1] & 0xFFFFFFFFL;
                float alpha = MathUtil.abs(pointX - i1);
                if (pointX > i1) {
                    int o3 = j1 * imageWidth + i1 + 1;
                    // A neighbour index outside the array leaves the pixel as read.
                    if (o3 < image.length && o3 >= 0) {
                        long pixel21 = image[o3] & 0xFFFFFFFFL;
                        // Red, green and blue are each mixed as own*(1-alpha) + neighbour*alpha
                        // and narrowed with TypeHelper.toByte, while the alpha byte of the current
                        // pixel is kept.
                        pixel = (pixel & 0xFF000000L
                                | (TypeHelper.toByte(((byte) ((pixel & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) & 0xFF) * (1 - alpha) + ((byte) ((pixel21 & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) & 0xFF) * alpha) & 0xFF) << 16 & 0x00FF0000
                                | (TypeHelper.toByte(((byte) ((pixel & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) & 0xFF) * (1 - alpha) + ((byte) ((pixel21 & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) & 0xFF) * alpha) & 0xFF) << 8 & 0x0000FF00
                                | (TypeHelper.toByte(((byte) ((pixel & 0xFFFFFFFFL) >> 0 & 0xFFFFFFFFL) & 0xFF) * (1 - alpha) + ((byte) ((pixel21 & 0xFFFFFFFFL) >> 0 & 0xFFFFFFFFL) & 0xFF) * alpha) & 0xFF) << 0 & 0x000000FF) & 0xFFFFFFFFL;
                    }
                } else if (pointX < i1) {
                    int o3 = j1 * imageWidth + i1 - 1;
                    if (o3 < image.length && o3 >= 0) {
                        long pixel21 = image[o3] & 0xFFFFFFFFL;
                        pixel = (pixel & 0xFF000000L
                                | (TypeHelper.toByte(((byte) ((pixel & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) & 0xFF) * (1 - alpha) + ((byte) ((pixel21 & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) & 0xFF) * alpha) & 0xFF) << 16 & 0x00FF0000
                                | (TypeHelper.toByte(((byte) ((pixel & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) & 0xFF) * (1 - alpha) + ((byte) ((pixel21 & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) & 0xFF) * alpha) & 0xFF) << 8 & 0x0000FF00
                                | (TypeHelper.toByte(((byte) ((pixel & 0xFFFFFFFFL) >> 0 & 0xFFFFFFFFL) & 0xFF) * (1 - alpha) + ((byte) ((pixel21 & 0xFFFFFFFFL) >> 0 & 0xFFFFFFFFL) & 0xFF) * alpha) & 0xFF) << 0 & 0x000000FF) & 0xFFFFFFFFL;
                    }
                }
            } else if (clipRect.getWidth() < imageWidth) {
                int stretchMode = deviceContext.getStretchMode();
                if (stretchMode == 4)
                    ;
            }
            // The vertical pass starts from the horizontally mixed value and mixes in the row
            // above or below, so enlarging in both directions combines up to three source pixels.
            if (clipRect.getHeight() > imageHeight) {
                float pointY = transformPoint(0, j, inverseMatrix)[1];
                long pixel12 = image[o1] & 0xFFFFFFFFL;
                float alpha = MathUtil.abs(pointY - j1);
                if (pointY > j1) {
                    int o3 = (j1 + 1) * imageWidth + i1;
                    if (o3 < image.length && o3 >= 0) {
                        long pixel21 = image[o3] & 0xFFFFFFFFL;
                        pixel = (pixel & 0xFF000000L
                                | (TypeHelper.toByte(((byte) ((pixel & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) & 0xFF) * (1 - alpha) + ((byte) ((pixel21 & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) & 0xFF) * alpha) & 0xFF) << 16 & 0x00FF0000
                                | (TypeHelper.toByte(((byte) ((pixel & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) & 0xFF) * (1 - alpha) + ((byte) ((pixel21 & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) & 0xFF) * alpha) & 0xFF) << 8 & 0x0000FF00
                                | (TypeHelper.toByte(((byte) ((pixel & 0xFFFFFFFFL) >> 0 & 0xFFFFFFFFL) & 0xFF) * (1 - alpha) + ((byte) ((pixel21 & 0xFFFFFFFFL) >> 0 & 0xFFFFFFFFL) & 0xFF) * alpha) & 0xFF) << 0 & 0x000000FF) & 0xFFFFFFFFL;
                    }
                } else if (pointY < j1) {
                    int o3 = (j1 - 1) * imageWidth + i1;
                    if (o3 < image.length && o3 >= 0) {
                        long pixel21 = image[o3] & 0xFFFFFFFFL;
                        pixel = (pixel & 0xFF000000L
                                | (TypeHelper.toByte(((byte) ((pixel & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) & 0xFF) * (1 - alpha) + ((byte) ((pixel21 & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) & 0xFF) * alpha) & 0xFF) << 16 & 0x00FF0000
                                | (TypeHelper.toByte(((byte) ((pixel & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) & 0xFF) * (1 - alpha) + ((byte) ((pixel21 & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) & 0xFF) * alpha) & 0xFF) << 8 & 0x0000FF00
                                | (TypeHelper.toByte(((byte) ((pixel & 0xFFFFFFFFL) >> 0 & 0xFFFFFFFFL) & 0xFF) * (1 - alpha) + ((byte) ((pixel21 & 0xFFFFFFFFL) >> 0 & 0xFFFFFFFFL) & 0xFF) * alpha) & 0xFF) << 0 & 0x000000FF) & 0xFFFFFFFFL;
                    }
                }
            }
        }
        return pixel;
    }

    /**
     * Computes x' = e[0]*x + e[1]*y + e[4] and y' = e[2]*x + e[3]*y + e[5]. In drawRaster's
     * matrices e[1] and e[2] are zero, so scale 2 with offset 10 maps 3 to 16, and the inverse
     * maps 16 back to 3.
     */
    protected static float[] transformPoint(float x, float y, float[] elements) {
        float x1 = elements[0] * x + elements[1] * y + elements[4];
        float y1 = elements[2] * x + elements[3] * y + elements[5];
        return new float[]{x1, y1};
    }

    /**
     * Returns the axis-aligned bounds of rect after the context's computed transform; using a
     * Region lets a rotating or shearing transform still yield one enclosing rectangle.
     */
    protected static RectangleF transformBounds(Rectangle rect, WmfDeviceContext dstCtx, Graphics g) {
        Region region = new Region(rect);
        region.transform(dstCtx.computeTransform());
        return region.getBounds(g);
    }

    /**
     * The switch uses only the low 32 bits of rop, while the full value goes to usesPattern and
     * applyRop. dstRect goes to g unchanged for the simple codes but through
     * deviceContext.computeTransform() for the pixel loop.
     */
    public final void drawRaster(long rop, Bitmap image, Rectangle srcRect, Rectangle dstRect, boolean w32, Graphics g, WmfDeviceContext deviceContext) {
        boolean usePatternFill = BitmapUtil.usesPattern(rop);
        Brush brush = deviceContext.getBrush();
        // With no brush selected, a solid brush in the background colour is used, so the
        // brush-based codes still get a colour.
        if (brush == null) {
            brush = new SolidBrush(deviceContext.getBackgroundColor());
        }
        Brush brush0 = brush;

        boolean isSolidBrush = TypeHelper.isInstance(brush0, SolidBrush.class);
        switch ((int)rop) {
            case 0x0000:
                // dstRect is filled with opaque black, and the source and brush are not read.
                g.fillRectangle(new SolidBrush(Color.getBlack()), RectangleF.to_RectangleF(dstRect));
                break;
            case 0x00AA:
                // 0x00AA leaves the destination unchanged.
                break;
            case 0x00CC: {
                // The graphics state is saved because the pixel offset and interpolation modes set
                // below must apply to this draw only.
                GraphicsState gstate = g.save();
                // srcRect is clipped to the image bounds and the result is copied into the
                // caller's srcRect object, so the caller sees the change.
                Rectangle src = PixelBlender.intersect(srcRect, new Rectangle(0, 0, image.getWidth(), image.getHeight())); src.CloneTo(srcRect);
                ImageAttributes attrs = new ImageAttributes();
                try{
                    attrs.setWrapMode(3);
                    g.setPixelOffsetMode(2);
                    g.setInterpolationMode(7);
                    g.drawImage((Image) image, dstRect, (float)srcRect.getX(), (float)srcRect.getY(), (float)srcRect.getWidth(), (float)srcRect.getHeight(), 2, attrs);
                } finally { if (attrs != null) attrs.dispose(); }
                g.restore(gstate);
                break;
                }
            case 0x00F0:
                // The brush alone fills dstRect, or the background-colour brush when none is
                // selected.
                g.fillRectangle(brush0, RectangleF.to_RectangleF(dstRect));
                break;
            case 0x00FF:
                // dstRect is filled with opaque white.
                g.fillRectangle(new SolidBrush(Color.getWhite()), RectangleF.to_RectangleF(dstRect));
                break;
            default: {
                // g's clip is moved into device coordinates with g's transform, so isVisible below
                // can test device pixel positions.
                Region srcClip = g.getClip();
                srcClip.transform(g.getTransform());
                Bitmap image32 = null;
                // A 32 bpp copy the size of srcRect is made unless the image is already 32 bpp
                // ARGB with srcRect equal to its bounds. The part of srcRect inside the image is
                // stretched over the whole copy; e.g. srcRect (-10,0,100,50) on an 80x50 image
                // draws (0,0,80,50) into a 100x50 bitmap.
                if (image.getPixelFormat() != PixelFormat.Format32bppArgb || !srcRect.equals(new Rectangle(0, 0, image.getWidth(), image.getHeight()))) {
                    Rectangle src = PixelBlender.intersect(srcRect, new Rectangle(0, 0, image.getWidth(), image.getHeight()));
                    image32 = new Bitmap(srcRect.getWidth(), srcRect.getHeight(), PixelFormat.Format32bppArgb);
                    Graphics g0 = Graphics.fromImage(image32);
                    try{
                        ImageAttributes attrs = new ImageAttributes();
                        try{
                            attrs.setWrapMode(3);
                            g0.drawImage(image, new Rectangle(0, 0, srcRect.getWidth(), srcRect.getHeight()), src.getX(), src.getY(), src.getWidth(), src.getHeight(), 2, attrs);
                        }finally { if (attrs != null) attrs.dispose(); }
                    }finally { if (g0 != null) g0.dispose(); }
                } else  {
                    // An image already in 32 bpp whose bounds are srcRect is sampled whole, and
                    // its size sets imageWidth and imageHeight.
                    image32 = image;
                }
                // dstClip is dstRect's device bounds and drives the scale, while dstClip2 is
                // dstClip cut to the target bitmap and limits the device positions.
                RectangleF dstClip = transformBounds(dstRect, deviceContext, g);

                RectangleF rect0 = new RectangleF(0, 0, deviceContext.getBitmap().getWidth(), deviceContext.getBitmap().getHeight());
                RectangleF dstClip2 = RectangleF.intersect(dstClip, rect0);
                // The whole target is locked, not just the clip, so device pixels are indexed as j
                // * width + x over the full bitmap.
                BitmapData drawingArea = deviceContext.getBitmap().lockBits(new Rectangle(0, 0, deviceContext.getBitmap().getWidth(), deviceContext.getBitmap().getHeight()), ImageLockMode.ReadWrite, PixelFormat.Format32bppArgb);
                int imageWidth = srcRect.getWidth();
                int imageHeight = srcRect.getHeight();
                BitmapData srcBitmap = null;
                int[] srcBits0;
                if (image32 != null) {
                    imageWidth = image32.getWidth();
                    imageHeight = image32.getHeight();
                    srcBitmap = image32.lockBits(new Rectangle(0, 0, imageWidth, imageHeight), ImageLockMode.ReadOnly, PixelFormat.Format32bppArgb);
                    int[] imgBits = srcBitmap.getScan0();
                    // The source pixels are copied out of the locked data before the loop, so
                    // reads go to this array.
                    int[] sourcePixels = srcBits0 = new int[imageWidth * imageHeight];
                    System.arraycopy(imgBits, 0, sourcePixels, 0, srcBits0.length);
                } else {
                    srcBits0 = null;
                }
                int[] imgBits = drawingArea.getScan0();
                // originalPixels keeps the destination as it was before this call; every ROP reads
                // from it, never from result.
                int[] originalPixels = new int[drawingArea.getWidth() * drawingArea.getHeight()];
                int[] ptr22 = new int[drawingArea.getWidth() * drawingArea.getHeight()];
                // This array stays empty unless a non-solid pattern is rendered below; it is read
                // only when usePatternFill is true and the brush is not solid.
                int[] patternPixels = new int[0];
                System.arraycopy(imgBits, 0, originalPixels, 0, originalPixels.length);
                // result starts equal to originalPixels, so an entry that differs from
                // originalPixels has already been written in this pass.
                int[] result = TypeHelper.copyAs(originalPixels, int[].class);

                // A non-solid pattern brush is rendered into a bitmap the size of the source, so
                // pattern pixels share the source pixels' sourceIndex.
                if (usePatternFill && !isSolidBrush) {
                    Bitmap bitmap = new Bitmap(imageWidth, imageHeight, PixelFormat.Format32bppArgb);
                    Graphics g0 = Graphics.fromImage(bitmap);
                    try{
                        g0.fillRectangle(brush0, RectangleF.to_RectangleF(new Rectangle(0, 0, imageWidth, imageHeight)));
                    }finally { if (g0 != null) g0.dispose(); }
                    BitmapData bitmapData = bitmap.lockBits(new Rectangle(0, 0, imageWidth, imageHeight), ImageLockMode.ReadOnly, PixelFormat.Format32bppArgb);
                    int[] imgBits0 = bitmapData.getScan0();
                    int[] patternCopy = new int[bitmapData.getWidth() * bitmapData.getHeight()];
                    System.arraycopy(imgBits0, 0, patternCopy, 0, patternCopy.length);
                    patternPixels = patternCopy;
                    bitmap.unlockBits(bitmapData);
                    bitmap.dispose();
                }
                // The forward matrix maps a source pixel to a device position, with scale equal to
                // dstClip size over source size and offset at dstClip's origin. For example, a 50
                // px source into dstClip x 10..110 gives scaleX 2, so column 3 lands at 16.
                float scaleX = dstClip.getWidth() / imageWidth;
                float scaleY = dstClip.getHeight() / imageHeight;
                float offsetX = dstClip.getLocation().getX();
                float offsetY = dstClip.getLocation().getY();
                Matrix matrix = new Matrix(scaleX, 0, 0, scaleY, offsetX, offsetY);
                Matrix inverted = matrix.deepClone();
                inverted.invert();
                float[] matrixElements = matrix.getElements();
                float[] inverseMatrix = inverted.getElements();
                int targetHeight = deviceContext.getBitmap().getHeight();
                int targetWidth = deviceContext.getBitmap().getWidth();
                float clipTop = dstClip2.getY();
                float clipLeft = dstClip2.getX();
                float clipRight = dstClip2.getRight();
                float clipBottom = dstClip2.getBottom();
                float clipHeight = dstClip2.getHeight();
                float clipWidth = dstClip2.getWidth();
                // This background colour is used to resolve destination pixels that are partly
                // transparent.
                long backgroundArgb = deviceContext.getBackgroundColor().toArgb() & 0xFFFFFFFFL;
                // Each axis runs over the larger of clip and image size. When enlarging, each
                // device row is mapped back to a source row, so no device row is left empty.
                // Otherwise each source row is mapped forward, so no source row is dropped, and
                // several source rows may land on one device row.
                for (int row = 0; row < MathUtil.max(clipHeight, (float) imageHeight); row++) {
                    int j;
                    int j1;
                    if (clipHeight > imageHeight) {
                        if (row >= targetHeight)
                            continue;
                        j = TypeHelper.toInt(MathUtil.round(row + clipTop));
                        j1 = TypeHelper.toInt(MathUtil.round(transformPoint(0, j, inverseMatrix)[1]));
                    } else {
                        if (row >= imageHeight)
                            continue;
                        j1 = row;
                        j = TypeHelper.toInt(MathUtil.round(transformPoint(0, j1, matrixElements)[1]));
                    }
                    // Columns follow the same rule as rows, and a loop index past the target or
                    // image size is skipped.
                    for (int column = 0; column < MathUtil.max(clipWidth, (float) imageWidth); column++) {
                        int targetX;
                        int i1;
                        if (clipWidth > imageWidth) {
                            if (column >= targetWidth)
                                continue;
                            targetX = TypeHelper.toInt(MathUtil.round(column + clipLeft));
                            i1 = TypeHelper.toInt(MathUtil.round(transformPoint(targetX, 0, inverseMatrix)[0]));
                        } else {
                            if (column >= imageWidth)
                                continue;
                            i1 = column;
                            targetX = TypeHelper.toInt(MathUtil.round(transformPoint(i1, 0, matrixElements)[0]));
                        }
                        // Points outside g's clip are left as they were.
                        if (!srcClip.isVisible(targetX, j))
                            continue;
                        // Indices are clamped from above only, with source indices held to the
                        // last column or row and device positions to the last pixel inside
                        // dstClip2; e.g. targetX 120 with clipRight 110 becomes 109.
                        int i2 = MathUtil.min(i1, imageWidth - 1);
                        j1 = MathUtil.min(j1, imageHeight - 1);
                        int clampedX = TypeHelper.toInt(MathUtil.minFloat(targetX, clipRight - 1.0F));
                        j = TypeHelper.toInt(MathUtil.minFloat(j, clipBottom - 1.0F));
                        int sourceIndex = j1 * imageWidth + i2;

                        // dstClip2 is passed as the clip whose size, compared with the image,
                        // decides whether sampleBlended mixes neighbours.
                        long pixel = sampleBlended(rop, deviceContext, dstClip2, imageWidth, clampedX, inverseMatrix, sourceIndex, i2, j1, imageHeight, j, srcBits0);
                        long pixel2;
                        // The pattern value is the solid brush colour for every pixel, or the
                        // pattern pixel at the same sourceIndex for other brushes; without a
                        // pattern it is opaque black.
                        if (usePatternFill) {
                            pixel2 = ((isSolidBrush ? TypeHelper.castTo(brush0, SolidBrush.class).getColor().toArgb() : patternPixels[sourceIndex]) & 0xFFFFFFFFL);
                            pixel2 = pixel2 & 0xFFFFFFFFL;
                        } else {
                            pixel2 = 0xFF000000L;
                        }
                        int targetIndex = j * drawingArea.getWidth() + clampedX;
                        // A device index outside the bitmap is dropped, which covers negative
                        // positions that the upper clamps do not catch.
                        if (targetIndex < originalPixels.length && targetIndex >= 0) {
                            long pixel0 = originalPixels[targetIndex] & 0xFFFFFFFFL;
                            pixel0 = pixel0 & 0xFFFFFFFFL;
                            byte alpha = (byte)((pixel0 & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL & 0xFF & 0xFFFFFFFFL);
                            long destn;
                            // A partly transparent destination pixel is first combined with the
                            // background colour by GraphicsUtils.blendArgb, weighted by its alpha,
                            // while fully opaque or fully transparent pixels go to the operation
                            // unchanged.
                            if ((alpha & 0xFF) > 0 && (alpha & 0xFF) < 255) {
                                destn = GraphicsUtils.blendArgb(pixel0, backgroundArgb, alpha);
                            } else {
                                destn = pixel0;
                            }
                            // applyRop combines source, destination and pattern according to the
                            // rop code.
                            long blended = ColorBlender.applyRop(pixel, destn, pixel2, rop);
                            if (result[targetIndex] != originalPixels[targetIndex]) {
                                // Pixel already written in this pass: average it with the new value.
                                long writtenArgb = result[targetIndex] & 0xFFFFFFFFL;
                                // Each channel, alpha included, becomes (old + new) / 2, so red
                                // 200 and 100 give 150.
                                result[targetIndex] = (int) (((long) (TypeHelper.toByte((((byte) ((writtenArgb & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL) & 0xFF) + ((byte) ((blended & 0xFFFFFFFFL) >> 24 & 0xFFFFFFFFL) & 0xFF)) / 2f) & 0xFF) << 24 & 0xFF000000L
                                        | (TypeHelper.toByte((((byte) ((writtenArgb & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) & 0xFF) + ((byte) ((blended & 0xFFFFFFFFL) >> 16 & 0xFFFFFFFFL) & 0xFF)) / 2f) & 0xFF) << 16 & 0x00FF0000
                                        | (TypeHelper.toByte((((byte) ((writtenArgb & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) & 0xFF) + ((byte) ((blended & 0xFFFFFFFFL) >> 8 & 0xFFFFFFFFL) & 0xFF)) / 2f) & 0xFF) << 8 & 0x0000FF00
                                        | (TypeHelper.toByte((((byte) ((writtenArgb & 0xFFFFFFFFL) >> 0 & 0xFFFFFFFFL) & 0xFF) + ((byte) ((blended & 0xFFFFFFFFL) >> 0 & 0xFFFFFFFFL) & 0xFF)) / 2f) & 0xFF) << 0 & 0x000000FF) & 0xFFFFFFFFL);
                            } else {
                                result[targetIndex] = (int)(blended);
                            }
                        }
                    }
                }
                // Results reach the target only after the loop. The target and source are then
                // unlocked, and the 32-bit copy is disposed only when it was created here, so the
                // caller's image is never disposed.
                System.arraycopy(result, 0, imgBits, 0, result.length);
                deviceContext.getBitmap().unlockBits(drawingArea);
                if (image32 != null)
                    image32.unlockBits(srcBitmap);
                if (image32 != null && image32 != image)
                    image32.dispose();
                break; }
        }
    }

    /**
     * With usePatternFill the IconImage is converted directly. Otherwise the context's bitmap is
     * redrawn, scaled, into a new bitmap of the context's source size, and this method does not
     * dispose that bitmap.
     */
    protected final Bitmap toBitmap(boolean usePatternFill, IconImage image, WmfDeviceContext deviceContext) {
        if (usePatternFill) {
            return image.toBitmap();
        }
        Bitmap bitmap = new Bitmap(deviceContext.getSourceWidth(), deviceContext.getSourceHeight());
        Graphics g = Graphics.fromImage(bitmap);
        try {
            g.setPixelOffsetMode(1);
            g.setInterpolationMode(7);
            g.drawImage(deviceContext.getBitmap(), new Rectangle(0, 0, deviceContext.getSourceWidth(), deviceContext.getSourceHeight()));
        } finally {
            if (g != null) g.dispose();
        }
        return bitmap;
    }
}
