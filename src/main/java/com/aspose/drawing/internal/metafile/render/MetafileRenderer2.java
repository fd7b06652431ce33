/*
 * Plays a WMF image onto a Graphics by passing each record to a handler looked up by its record
 * code, with one WmfDeviceContext shared by all handlers. The constructor prepares that context
 * once: object table, device transform, extents, map mode, viewport and window. createBitmap and
 * renderScaled each set the target bitmap and a page matrix, and both then call renderTo. renderTo
 * saves the caller's transform and clip into the context, applies the page matrix, runs the
 * records and, when needed, finishes with a raster-op pass.
 */
package com.aspose.drawing.internal.metafile.render;

import com.aspose.drawing.Bitmap;
import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.Region;
import com.aspose.drawing.Size;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.internal.gdi3.WmfRecordType;
import com.aspose.drawing.internal.records3.Record;
import com.aspose.drawing.internal.blend2.ClipBoundsCalculator;
import com.aspose.drawing.internal.blend2.ElementRenderer;
import com.aspose.drawing.internal.blend2.HandlerRegistry;
import com.aspose.drawing.internal.blend2.WmfDeviceContext;
import com.aspose.drawing.internal.render.RasterOpPainter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.wmf3.MetafileImage;
import com.aspose.drawing.system.EnumExtensions;

import java.util.Iterator;

public class MetafileRenderer2 extends MetafileRenderer {

    private final WmfDeviceContext renderState = new WmfDeviceContext(this);

    public MetafileRenderer2(MetafileImage metafile, RenderSettings settings) {
        super(metafile, settings);

        // The object table gets as many slots as getRecordInfo().getFlags() reports, and it must
        // exist before any handler runs.
        renderState.setObjectTable(new Object[metafile.getRecordInfo().getFlags()]);
        // Computes bounds with this renderer's settings and stores them on the metafile, replacing
        // any bounds it had cached earlier with RenderSettings.getInstance().
        metafile.setBoundsRecord(new ClipBoundsCalculator(metafile, getSettings()).getBounds());

        bounds = new Rectangle(new Point(), settings.getSize());

        renderState.setDeviceTransform(computeTransform(RectangleF.to_RectangleF(getBounds()), computeRenderRect()));

        size = new Size(bounds.getWidth(), bounds.getHeight());

        scaleSize(size).CloneTo(sizeF);

        // sizeF is size times 25 divided by the DPI, so each extent reduces to DPI / 25; at 96 DPI
        // a 960-pixel width gives 250 and an extent of 3.84.
        renderState.setExtentX(size.getWidth() / sizeF.getWidth());
        renderState.setExtentY(size.getHeight() / sizeF.getHeight());
        renderState.setMapMode(8);

        // Every branch leaves the window equal to bounds, and only the viewport differs. When the
        // context is not enabled and the metafile holds embedded metafiles, the viewport is the
        // raw bounds, and the early return only avoids setting the window twice.
        if (renderState.getEnabled()) {
            renderState.setViewport(getBounds());
        } else if (metafile.getMetafiles().length > 0) {
            renderState.setViewport(metafile.getBoundsRecord().getRawBounds());
            renderState.setWindow(bounds);
            return;
        } else {
            renderState.setViewport(bounds);
        }

        renderState.setWindow(bounds);
    }

    protected final RectangleF computeRenderRect() {
        // Rescales the metafile size from its own DPI to this renderer's; a width of 1000 with a
        // header DPI of 1440 and horizontalDpi 96 gives 66.67.
        return new RectangleF(0, 0, (float) getMetafile().getWidth() * horizontalDpi / getDpi(), (float) getMetafile().getHeight() * verticalDpi / getDpi());
    }

    @Override
    public Bitmap toBitmap() {
        return createBitmap(((MetafileImage) getMetafile()).getFrameWidth(), ((MetafileImage) getMetafile()).getFrameHeight());
    }

    @Override
    public Bitmap createBitmap(float width, float height) {
        Bitmap bmp = new Bitmap(TypeHelper.castToInt(MathUtil.toWholeNumber(width)), TypeHelper.castToInt(MathUtil.toWholeNumber(height)));
        renderState.setBitmap(bmp);
        renderState.setRegion(new Region(new Rectangle(0, 0, bmp.getWidth(), bmp.getHeight())));
        RectangleF rectangleF = new RectangleF(0, 0, ((MetafileImage) getMetafile()).getBoundsRecord().getRegionBounds().getWidth(), ((MetafileImage) getMetafile()).getBoundsRecord().getRegionBounds().getHeight());
        // The three points are the targets of the region bounds' top-left, top-right and
        // bottom-left corners, so the matrix stretches the region bounds to fill width by height.
        PointF[] points = new PointF[]{new PointF(0, 0), new PointF(width, 0), new PointF(0, height)};
        Matrix mat = new Matrix(rectangleF, points);
        Graphics g = Graphics.fromImage(bmp);

        try {
            // Clears only when a background is set; otherwise the new bitmap is left as it was
            // created.
            if (!getSettings().getBackground().isEmpty()) {
                g.clear(getSettings().getBackground());
            }

            g.setSmoothingMode(3);
            renderTo(g, mat);
            return bmp;
        } finally {
            if (g != null) g.dispose();
        }
    }

    @Override
    public void renderScaled(Graphics g, Bitmap bmp, RectangleF rect) {
        renderState.setBitmap(bmp); // we will render content into the input image

        MetafileImage metafileImpl = (MetafileImage) getMetafile();

        // move render matrix
        Matrix target = g.getTransform().deepClone();
        target.translate(rect.getLeft() + metafileImpl.getBoundsRecord().getTransformedBounds().getLeft(), rect.getTop() + metafileImpl.getBoundsRecord().getTransformedBounds().getTop());
        // Scale is the target size divided by the region bounds size; a region 200 units wide
        // drawn into a rect 100 wide is halved.
        target.scale(rect.getWidth() / metafileImpl.getBoundsRecord().getRegionBounds().getWidth(), rect.getHeight() / metafileImpl.getBoundsRecord().getRegionBounds().getHeight());
        renderTo(g, target);
    }

    @Override
    public void renderTo(Object renderTarget, Matrix pageTransform) {
        renderState.setMetafileReader(getSettings());
        Graphics g = TypeHelper.asType(renderTarget, Graphics.class);
        com.aspose.drawing.internal.contracts.Debug.assertTrue(g != null);
        // The base transform and clip are captured before the clip is reset and the page matrix
        // multiplied in, so the context holds the caller's state rather than the modified one.
        renderState.setBaseTransform(g.getTransform());
        renderState.setClipRegion(g.getClip().deepClone());
        renderState.setPageTransform(pageTransform);
        g.resetClip();
        g.multiplyTransform(pageTransform.deepClone());
        try {
            Iterator iterator = getMetafile().getRecords().iterator();
            try {
                while (iterator.hasNext()) {
                    Record obj = (Record) iterator.next();
                    // Records are dispatched on the value getLength returns, read as a
                    // WmfRecordType code; a code with no handler aborts rendering with that code's
                    // name in the message.
                    ElementRenderer handler = HandlerRegistry.getHandler(obj.getLength());

                    if (handler == null) {
                        throw new com.aspose.drawing.internal.Exceptions.Exception(StringFormatter.concat(new String[]{"Player for ", EnumExtensions.toString(WmfRecordType.class, obj.getLength()), " was not found."}));
                    }

                    handler.process(obj, g, renderState);

                    // The check comes after process, so the end or embedded record is still
                    // handled before the loop stops.
                    if (obj.getLength() == WmfRecordType.wmfEof || obj.getLength() == WmfRecordType.wmfEmbeddedEmf) {
                        break;
                    }
                }
            } finally {
                if (TypeHelper.isInstanceOf(iterator, Disposable.class)) {
                    ((Disposable) iterator).dispose();
                }
            }
        } finally {
            // Runs even when a handler throws, and applies pending raster operations only if a
            // second bitmap exists and has been marked dirty.
            if (renderState.getSecondBitmap() != null && renderState.getDirty()) {
                RasterOpPainter.applyRasterOp(renderState);
            }
        }
    }

    private int getDpi() {
        // Uses the low 16 bits of the header length as the DPI when the header is usable and that
        // value is nonzero; otherwise it returns 96.
        if ((getMetafile().getRecordCount() == 2) && ((((MetafileImage) getMetafile()).getFileHeader().getLength() & 65535) > 0)) {
            return ((MetafileImage) getMetafile()).getFileHeader().getLength() & 65535;
        }

        return 96;
    }

    private SizeF scaleSize(Size size) {
        return new SizeF(
                size.getWidth() * 25f / horizontalDpi,
                size.getHeight() * 25f / verticalDpi
        );
    }

    public final void noop() {
    }
}
