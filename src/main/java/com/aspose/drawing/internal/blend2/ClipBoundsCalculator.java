/*
 * Works out the extent of a MetafileImage in one of two ways. getBounds first checks the file
 * header rectangle. When its width and height are both non-zero, it returns that rectangle with a
 * zero-origin size scaled to 96 dpi. Otherwise renderBounds replays every record onto a scratch
 * bitmap sized from RenderSettings, clips the bounds each handler reports, maps them through the
 * device context transform and unions them. Only the replay result is stored in cachedBounds. The
 * static helpers are self-contained geometry routines on RectangleF and PointF.
 */
package com.aspose.drawing.internal.blend2;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.Size;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.recordhandling.RecordHandlerRegistry;
import com.aspose.drawing.internal.emf.Context;
import com.aspose.drawing.internal.wmf3.MetafileImage;
import com.aspose.drawing.internal.metafile.render.RenderSettings;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;

import java.util.Iterator;

/**
 * Computes the bounds of a metafile by replaying its records.
 */
public class ClipBoundsCalculator {
    private static final int DEFAULT_DPI = 96;
    private final MetafileImage document;
    private final Size pageSize = new Size();
    /**
     * Null until the first replay. The header path builds a fresh BoundsInfo on each call without
     * storing it, so only a replay result is ever reused.
     */
    private BoundsInfo cachedBounds = null;

    public ClipBoundsCalculator(final MetafileImage document, final RenderSettings renderSettings) {
        this.document = document;
        // renderSettings must be non-null. Its size is read once here and later fixes the width
        // and height of the scratch bitmap in renderBounds.
        renderSettings.getSize().CloneTo(this.pageSize);
    }

    /**
     * Union of two rectangles; when one of them is empty the other is returned.
     */
    private static RectangleF unionBounds(final RectangleF first, final RectangleF second) {
        // RectangleF.isEmpty decides emptiness. With two non-empty inputs the result spans the
        // outermost edges; for example (0,0,10,10) and (5,5,10,10) give LTRB (0,0,15,15).
        if (first.isEmpty()) {
            return second;
        }

        if (second.isEmpty()) {
            return first;
        }

        return RectangleF.fromLTRB(MathUtil.min(first.getLeft(), second.getLeft()), MathUtil.min(first.getTop(), second.getTop()), MathUtil.max(first.getRight(), second.getRight()), MathUtil.max(first.getBottom(), second.getBottom()));
    }

    /**
     * Extract a floating-point bounding rectangle from a clipping region definition.
     */
    private static RectangleF regionBounds(final Region region) {
        // Starts empty, so unionBounds returns the first scan unchanged. The identity Matrix keeps
        // the scans in the region's own coordinates, and a region with no scans yields an empty
        // rectangle.
        final RectangleF bounds = RectangleF.getEmpty();
        for (final RectangleF section : region.getRegionScans(new Matrix())) {
            unionBounds(bounds, section).CloneTo(bounds);
        }

        return bounds;
    }

    /// <summary>
    /// Expand a rectangle so it covers the supplied point.
    /// </summary>
    private static RectangleF extendToPoint(final RectangleF bounds, final float x, final float y) {
        // An all-zero rectangle means nothing has been collected yet, so the first point starts a
        // zero-size rectangle there. For example, (3,4) gives (3,4,0,0), and then (1,8) gives LTRB
        // (1,4,3,8). A genuine zero-size rectangle at the origin is treated the same way.
        if (bounds.getX() == 0.0F && bounds.getY() == 0.0F && bounds.getWidth() == 0.0F && bounds.getHeight() == 0.0F) {
            return new RectangleF(x, y, 0.0F, 0.0F);
        }

        return RectangleF.fromLTRB(MathUtil.min(bounds.getLeft(), x), MathUtil.min(bounds.getTop(), y), MathUtil.max(bounds.getRight(), x), MathUtil.max(bounds.getBottom(), y));
    }

    /**
     * Intersect two segments using analytic geometry and reject parallel or disjoint cases.
     */
    private static boolean intersectSegments(final PointF firstStart, final PointF firstEnd, final PointF secondStart, final PointF secondEnd, final PointF[] hit) {
        // Set before any test, so the caller reads the origin whenever false is returned.
        hit[0] = new PointF();
        // Each segment becomes the line a*x + b*y = c through its two endpoints.
        final float a1 = firstEnd.getY() - firstStart.getY();
        final float b1 = firstStart.getX() - firstEnd.getX();
        final float c1 = (float) (a1 * firstStart.getX() + b1 * firstStart.getY());

        final float a2 = secondEnd.getY() - secondStart.getY();
        final float b2 = secondStart.getX() - secondEnd.getX();
        final float c2 = (float) (a2 * secondStart.getX() + b2 * secondStart.getY());

        // Determinant of the two line equations. Below 0.0003 in magnitude the lines count as
        // parallel or coincident, and no point is reported.
        final float det = a1 * b2 - a2 * b1;
        if (MathUtil.abs(det - 0.0F) < 0.0003) {
            return false;
        }

        // Cramer's rule. For example, (0,0)-(2,2) and (0,2)-(2,0) give det -8, x = -8/-8 = 1 and y
        // = 1, so the hit is (1,1).
        final float x = (float) (b2 * c1 - b1 * c2) / det;
        final float y = (float) (a1 * c2 - a2 * c1) / det;
        // The crossing of the infinite lines must fall inside the bounding box of both segments,
        // edges included. Otherwise the segments do not meet.
        if (x >= MathUtil.min(firstStart.getX(), firstEnd.getX()) && x <= MathUtil.max(firstStart.getX(), firstEnd.getX()) && y >= MathUtil.min(firstStart.getY(), firstEnd.getY()) && y <= MathUtil.max(firstStart.getY(), firstEnd.getY()) && x >= MathUtil.min(secondStart.getX(), secondEnd.getX()) && x <= MathUtil.max(secondStart.getX(), secondEnd.getX()) && y >= MathUtil.min(secondStart.getY(), secondEnd.getY()) && y <= MathUtil.max(secondStart.getY(), secondEnd.getY())) {
            hit[0] = new PointF(x, y);
            return true;
        }

        return false;
    }

    /**
     * Computes the bounds; they are cached unless the file header supplies a non-empty rectangle.
     */
    public final BoundsInfo getBounds() {
        if (cachedBounds == null) {
            if (document.getFileHeader() != null) {
                final Rectangle rect = document.getFileHeader().getHeader().toRectangle();
                // Both sides must be non-zero. The header rectangle becomes the raw and clip
                // bounds, and region and transformed bounds get a zero-origin size scaled by
                // scaleToDpi and rounded up. This result is not cached.
                if (rect.getWidth() != 0 && rect.getHeight() != 0) {
                    final int width = TypeHelper.toInt(MathUtil.ceil(scaleToDpi(rect.getWidth())));
                    final int height = TypeHelper.toInt(MathUtil.ceil(scaleToDpi(rect.getHeight())));
                    return new BoundsInfo(rect, new Rectangle(0, 0, width, height));
                }

                // A header with a zero width or height falls back to the replay, the same as when
                // there is no header.
                cachedBounds = renderBounds();
            } else {
                cachedBounds = renderBounds();
            }
        }

        return cachedBounds;
    }

    private float scaleToDpi(final int value) {
        // Converts header units to 96 dpi using the vertical resolution for both width and height;
        // for example, 1440 at a resolution of 1440 gives 96.
        return value / document.getVerticalResolution() * 96.0F;
    }

    /**
     * Replay the records against a scratch graphics object to derive the actual drawn bounds.
     */
    private BoundsInfo renderBounds() {
        // Fresh device context used only for this replay.
        WmfDeviceContext context = new WmfDeviceContext(document.getRecordCount() == 2);

        // drawnRect tracks the smallest region that drawing commands touched.
        RectangleSlot drawnRect = new RectangleSlot();

        // Scratch surface sized from pageSize. What is drawn on it is discarded; only the bounds
        // the handlers report are kept.
        Bitmap tempBitmap = new Bitmap(pageSize.getWidth(), pageSize.getHeight());
        try {
            Graphics scratchGraphics = Graphics.fromImage(tempBitmap);
            try {
                // One slot per object declared in the record info, giving object-creating records
                // an indexed place to store their objects during the replay.
                context.setObjectTable(new Object[document.getRecordInfo().getObjectCount()]);
                context.setMapMode(8);
                // The viewport starts as the whole bitmap. Records may change it, and it is read
                // back after the loop.
                context.setViewport(new Rectangle(0, 0, tempBitmap.getWidth(), tempBitmap.getHeight()));
                context.setWindow(context.getWindow());

                // Replay the records, accumulating the bounds each handler reports.
                Iterator iterator = document.getRecords().iterator();
                try {
                    while (iterator.hasNext()) {
                        Record rec = (Record) iterator.next();
                        // The handler is chosen by the record's getLength value, and the replay
                        // relies on a handler existing for every key it meets. A record whose
                        // value is 0 still runs its handler before the loop stops.
                        int handlerKey = rec.getLength();
                        RectangleSlot recBounds = RecordHandlerRegistry.getHandler(handlerKey).handle(rec, scratchGraphics, context);
                        // Only records whose handler returned an initialized slot add to the
                        // bounds.
                        if (recBounds.isInitialized()) {
                            // Constrain result to current clip box before accumulating
                            com.aspose.drawing.Rectangle recBoundsRect = recBounds.getBounds();
                            // Clipping happens in record coordinates, before transformBounds maps
                            // the result to device coordinates.
                            recBoundsRect.intersect(context.getClipBox());
                            // The first contribution creates a new slot because setBounds throws
                            // on an uninitialized one. Later contributions are unioned into it.
                            if (drawnRect.isInitialized()) {
                                drawnRect.setBounds(Rectangle.union(transformBounds(recBoundsRect, scratchGraphics, context), drawnRect.getBounds()));
                            } else {
                                drawnRect = new RectangleSlot(transformBounds(recBoundsRect, scratchGraphics, context));
                            }
                        }
                        // A value of 0 ends the replay
                        if (rec.getLength() == 0) break;
                    }
                } finally {
                    // Runs even if a handler throws, and disposes the iterator when it is
                    // Disposable.
                    if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                        ((Disposable) iterator).dispose();
                    }
                }

                Context[] metafiles = document.getMetafiles();

                // Any embedded metafile switches the result to their sizes, but only if something
                // was drawn.
                final boolean isEmfPlusOnly = metafiles.length > 0;

                // Smallest width and height over all embedded metafiles.
                int minEmfWidth = Integer.MAX_VALUE;
                // Stays at Integer.MAX_VALUE when there are no metafiles, but it is only read when
                // at least one exists.
                int minEmfHeight = Integer.MAX_VALUE;
                if (metafiles.length > 0) {
                    for (Context meta : metafiles) {
                        minEmfWidth = MathUtil.min(minEmfWidth, meta.getWidth());
                        minEmfHeight = MathUtil.min(minEmfHeight, meta.getHeight());
                    }
                }

                // Normalize viewport rectangle to have positive width and height.
                Rectangle viewport = context.getViewport();
                // Negative extents are flipped so the origin becomes the smaller edge; for
                // example, x 100 with width -100 becomes x 0 with width 100. The height is handled
                // the same way below.
                if (viewport.getWidth() < 0) {
                    viewport.setX(viewport.getX() + viewport.getWidth());
                    viewport.setWidth(-viewport.getWidth());
                }

                if (viewport.getHeight() < 0) {
                    viewport.setY(viewport.getY() + viewport.getHeight());
                    viewport.setHeight(-viewport.getHeight());
                }

                // Checked before the embedded-metafile case, so an empty replay always yields the
                // viewport with a fixed 2x2 size.
                if (!drawnRect.isInitialized()) {
                    // Nothing was drawn — use default 2x2 bounds
                    return new BoundsInfo(Rectangle.round(RectangleF.to_RectangleF(viewport)), new Rectangle(0, 0, 2, 2));
                }

                if (isEmfPlusOnly) {
                    // Embedded metafiles present: use the sizes gathered above
                    return new BoundsInfo(Rectangle.round(RectangleF.to_RectangleF(viewport)), new Rectangle(0, 0, minEmfWidth, minEmfHeight));
                }

                // Raw and clip bounds both take the viewport, the window becomes the region
                // bounds, and the accumulated device-space rectangle becomes the transformed
                // bounds.
                if (!drawnRect.getBounds().isEmpty()) {
                    // Return the accumulated drawn bounds.
                    return new BoundsInfo(viewport, viewport, context.getWindow(), drawnRect.getBounds());
                }

                // Fallback: use the window rectangle.
                return new BoundsInfo(viewport, context.getWindow());
            } finally {
                // The inner finally runs first, so the graphics is disposed before the bitmap it
                // was created from.
                if (scratchGraphics != null) scratchGraphics.dispose();
            }
        } finally {
            if (tempBitmap != null) tempBitmap.dispose();
        }
    }

    /**
     * Transform drawn bounds into device coordinates using the current mapping transform.
     */
    private Rectangle transformBounds(Rectangle recordBounds, Graphics graphics, WmfDeviceContext context) {
        // The transform is read from the context at call time, so each record's bounds reflect the
        // mapping left by the records before it. The float bounds are then rounded to integers.
        Region region = new Region(recordBounds);

        region.transform(context.computeMappingTransform());
        RectangleF mappedBounds = region.getBounds(graphics);
        return Rectangle.round(mappedBounds);
    }
}
