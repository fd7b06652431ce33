/*
 * Turns drawing, transform and clip calls on one Image3 into RasterEffect objects and sends each
 * through applyEffectInternal. Outside a recording, a drawing effect is rendered at once over the
 * area it touched; between beginRecording and endRecording it is queued in a memory or temp-file
 * list and rendered in batches. Effects that implement Measurable are run against a private
 * GraphicsContext, and that context's clip and transform are copied into a GraphicsState handed to
 * every render. The canvas keeps transform and clip in fields, and copies origin, offset and page
 * unit into each drawing effect. Static helpers measure text outlines and sizes.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.geometry2.Matrix2;

import com.aspose.drawing.Font;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.GraphicsState;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.caching.CacheFlusher;
import com.aspose.drawing.internal.R.StreamBackedList;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.convert.BrushConverter;
import com.aspose.drawing.internal.convert.FontConverter;
import com.aspose.drawing.internal.convert.GraphicsPathConverter;
import com.aspose.drawing.internal.convert.ImageHelper;
import com.aspose.drawing.internal.convert.PointConverter;
import com.aspose.drawing.internal.convert.RectangleConverter;
import com.aspose.drawing.internal.convert.RegionConverter;
import com.aspose.drawing.internal.convert.StringFormatCopier;
import com.aspose.drawing.internal.effects.ArcEffect;
import com.aspose.drawing.internal.effects.BezierEffect;
import com.aspose.drawing.internal.effects.ClearEffect;
import com.aspose.drawing.internal.effects.ClipEffect;
import com.aspose.drawing.internal.effects.ClosedCurveEffect;
import com.aspose.drawing.internal.effects.ClosedCurveShape;
import com.aspose.drawing.internal.effects.CurveEffect;
import com.aspose.drawing.internal.effects.EllipseEffect;
import com.aspose.drawing.internal.effects.EllipseFillShape;
import com.aspose.drawing.internal.effects.ImagePathEffect;
import com.aspose.drawing.internal.effects.ImageRectEffect;
import com.aspose.drawing.internal.effects.ImageShape;
import com.aspose.drawing.internal.effects.LineShape;
import com.aspose.drawing.internal.effects.Measurable;
import com.aspose.drawing.internal.effects.PathFillShape;
import com.aspose.drawing.internal.effects.PathOutlineShape;
import com.aspose.drawing.internal.effects.PathTextShape;
import com.aspose.drawing.internal.effects.PieFillShape;
import com.aspose.drawing.internal.effects.PieOutlineShape;
import com.aspose.drawing.internal.effects.PolygonFillShape;
import com.aspose.drawing.internal.effects.PolygonOutlineShape;
import com.aspose.drawing.internal.effects.RectangleFillShape;
import com.aspose.drawing.internal.effects.RectangleOutlineShape;
import com.aspose.drawing.internal.effects.RegionFillShape;
import com.aspose.drawing.internal.effects.TextShape;
import com.aspose.drawing.internal.effects.TransformEffect;
import com.aspose.drawing.internal.effects.UnscaledImageEffect;
import com.aspose.drawing.internal.fonts3.FontCache;
import com.aspose.drawing.internal.effects.RasterEffect;
import com.aspose.drawing.internal.geometry2.EffectsRenderer;
import com.aspose.drawing.internal.geometry2.IOptionsProvider;
import com.aspose.drawing.internal.geometry2.PaletteVisitor;
import com.aspose.drawing.internal.geometry2.PartialProcessor;
import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.filesystem.BinaryWriter;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.brushes2.GraphicsContext;
import com.aspose.drawing.internal.util2.TempFontCache;
import com.aspose.drawing.internal.concurrency.LockPair;
import com.aspose.drawing.internal.arrays2.ArrayUtil;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.FileStream;

/**
 * Drawing surface over one source image. Each call becomes an RasterEffect that is either rendered onto
 * the image at once or, between beginRecording and endRecording, queued and rendered in batches.
 */
public final class ImageCanvas {
    /**
     * Width multipliers applied by measureTextSize: a bold font widens the measured text by 1.3
     * and an italic one by 1.05, so bold italic text measured at 100 comes out as 100 × 1.3 × 1.05
     * = 136.5. Height is not scaled by either.
     */
    public static final float BOLD_SCALE = 1.3f;
    public static final float ITALIC_SCALE = 1.05f;

    /**
     * Parameter names reported by the argument exceptions below; the drawImage overloads report
     * PARAM_SOURCE_IMAGE while drawImageParallelogram reports PARAM_IMAGE.
     */
    private static final String PARAM_SOURCE_IMAGE = "sourceImage";
    private static final String PARAM_POINTS = "points";
    private static final String PARAM_PEN = "pen";
    private static final String PARAM_BRUSH = "brush";
    private static final String PARAM_RECTS = "rects";
    private static final String PARAM_IMAGE = "image";
    private static final String PARAM_DEST_POINTS = "destPoints";

    /**
     * The image that every immediate render and every flushed recording draws into, and the one
     * marked dirty afterwards; final, so a canvas stays bound to one image.
     */
    private final Image3 sourceImage;

    /**
     * Write lock taken by beginRecording, endRecording and the recording branch of
     * applyEffectInternal around their reads and writes of recording and recorder.
     */
    private final LockPair lock = new LockPair();
    /**
     * Clip and transform passed to every EffectsRenderer. It is refreshed from textMeasurer only
     * when a Measurable effect is not queued, that is outside a recording or while the queue is
     * still empty.
     */
    private final GraphicsState graphicsState = new GraphicsState();
    /**
     * Set to true by beginRecording and back to false by endRecording; recorder is created after
     * it is set and cleared after it is reset.
     */
    private boolean recording;
    private EffectList recorder;
    /**
     * Transform last passed to setTransform. The incremental transform methods change it in place
     * only when it is non-null, so it stays null until setTransform gives it a matrix.
     */
    private Matrix2 transform;
    /**
     * originX, originY, offsetX and offsetY are only stored here; applyEffectInternal copies them
     * into each non-Measurable effect before capturing its bounds.
     */
    private int originX = 0;
    private int originY = 0;
    private int offsetX = 0;
    private int offsetY = 0;
    /**
     * Region last passed to setClip; null until then or after setClip(null).
     */
    private Region2 clip;
    /**
     * Assigned 1 in the constructor and passed through setLevel to Measurable and drawing effects
     * alike.
     */
    private int pageUnit;
    private float pageScale = 1;
    /**
     * Union of the bounds of drawing effects applied since the last immediate render;
     * drawSourceImage limits rendering to it and then empties it. The field is final, so it is
     * always changed in place through copyTo.
     */
    private final RectangleInt visibleRect = new RectangleInt();
    /**
     * GraphicsContext whose graphics capture each drawing effect's bounds and run each Measurable
     * effect; its clip and transform are what graphicsState copies.
     */
    private final GraphicsContext textMeasurer = GraphicsContext.create();

    /**
     * A null image is rejected at once, because every render and the dirty flag go through
     * sourceImage.
     */
    public ImageCanvas(Image3 sourceImage) {
        if (sourceImage == null) {
            throw new ArgumentNullException(PARAM_SOURCE_IMAGE);
        }

        this.pageUnit = 1;
        this.sourceImage = sourceImage;
    }

    /**
     * Queue of recorded effects. getActions exposes the live list that flushRecording renders and
     * clears, and dispose releases whatever storage the list uses.
     */
    private interface EffectList extends Disposable {
        IGenericList<RasterEffect> getActions();

        void addAction(RasterEffect effect);
    }

    /**
     * In-memory queue that holds at most MAX_ITEMS effects: when a 1025th effect arrives, the
     * owning canvas first renders and clears the 1024 queued ones, and the new effect is then
     * stored as the only item.
     */
    private static class MemoryEffectList implements EffectList {
        private static final int MAX_ITEMS = 1024;
        private final IGenericList<RasterEffect> actions = new List<RasterEffect>(MAX_ITEMS);
        private final ImageCanvas canvas;

        public MemoryEffectList(ImageCanvas canvas) {this.canvas = canvas;}

        /**
         * Nothing to release; the list goes with the object.
         */
        @Override
        public void dispose() {
        }

        @Override
        public final IGenericList<RasterEffect> getActions() {
            return this.actions;
        }

        @Override
        public void addAction(RasterEffect effect) {
            // flushRecording clears this same list in its finally block. When rendering succeeds
            // the new effect becomes item one; when rendering throws, the list is still cleared
            // and the exception leaves before the effect is added.
            if (this.actions.size() >= MAX_ITEMS) {
                canvas.flushRecording();
            }

            this.actions.addItem(effect);
        }
    }

    // Keeps the recorded effects in a temporary file instead of memory.
    private static class FileBackedEffectList extends DisposableBase implements EffectList {
        /**
         * Temporary file and the stream opened on it; this list owns both and releases them in
         * onDisposing.
         */
        private final String fileName;
        private final FileStream stream;
        private final IGenericList<RasterEffect> actions;

        public FileBackedEffectList(ImageCanvas canvas) {
            // getTempFileName supplies the path, and createTempStream opens the stream that the
            // serialized effects are written to.
            this.fileName = PathHelper.getTempFileName();
            this.stream = FileHelper.createTempStream(this.fileName);

            // The list starts from an empty RasterEffect array and writes each added effect
            // through a BinaryWriter on the temp stream.
            this.actions = StreamBackedList.wrap(RasterEffect.class,
                    SystemArray.fromJavaArray(new RasterEffect[0]),
                    new BinaryWriter(this.stream)
            );
        }

        @Override
        public final IGenericList<RasterEffect> getActions() {
            return this.actions;
        }

        @Override
        public void addAction(RasterEffect effect) {
            // No size limit here, unlike the in-memory list: every effect goes straight to the
            // stream-backed list, and only endRecording renders them.
            this.actions.addItem(effect);
        }

        @Override
        protected void onDisposing() {
            // Runtime failures while closing the stream or deleting the file are swallowed, so
            // super.onDisposing still runs; a file that cannot be deleted is left on disk.
            try {
                this.stream.dispose();
                FileHelper.deleteFile(this.fileName);
            } catch (RuntimeException ignored) {
            }

            super.onDisposing();
        }

        /**
         * CacheFlusher that closes a stream and then deletes the file at a path; the close comes
         * first, so the deletion runs after the stream is released.
         */
        private static final class TempFileCleanup implements CacheFlusher {
            private final String path;
            private final FileStream stream;

            public TempFileCleanup(String path, FileStream stream) {
                this.path = path;
                this.stream = stream;
            }

            @Override
            public void flush() {
                this.stream.close();

                FileHelper.deleteFile(this.path);
            }
        }
    }

    /**
     * Returns the box bounding the outline of the text, not its advance size. Text that is empty
     * or only whitespace after trimming is not outlined; it gets measureTextSize's size placed at
     * the origin. Otherwise the text is added to a GraphicsPath with a typographic format at an
     * empty layout rectangle, and the smallest and largest coordinates of all path points give the
     * box.
     */
    public static RectangleFloat measureText(FontInfo fontInfo, String text, IOptionsProvider options) {
        if (StringFormatter.isNullOrEmpty(StringFormatter.trim(text))) {
            return new RectangleFloat(FloatPoint.empty(), measureTextSize(fontInfo, text));
        }

        Font font = FontCache.createFont(fontInfo, options);
        try {
            GraphicsPath path = new GraphicsPath();
            try {
                StringFormat format = new StringFormat(StringFormat.getGenericTypographic());
                // Flags 4 and 0x800 are OR-ed onto the flags the typographic format already
                // carries, keeping those.
                format.setFormatFlags(format.getFormatFlags() | 4 | 0x800);
                path.addString(text, font.getFontFamily(), font.getStyle(), font.getSize(),
                        Rectangle.getEmpty(), format);

                // Minimum and maximum start at the first point rather than at infinities, so the
                // box is built only from real path points; the loop then visits that point again
                // with no effect.
                float xMin = path.getPathPoints()[0].getX(),
                        yMin = path.getPathPoints()[0].getY(),
                        xMax = path.getPathPoints()[0].getX(),
                        yMax = path.getPathPoints()[0].getY();

                for (PointF pointF : path.getPathPoints()) {
                    xMin = Math.min(pointF.getX(), xMin);
                    yMin = Math.min(pointF.getY(), yMin);
                    xMax = Math.max(pointF.getX(), xMax);
                    yMax = Math.max(pointF.getY(), yMax);
                }

                // Example: path points (2,3), (10,1) and (5,8) give xMin 2, yMin 1, xMax 10, yMax
                // 8, so the rectangle is x 2, y 1, width 8, height 7.
                return new RectangleFloat(xMin, yMin, xMax - xMin, yMax - yMin);
            } finally {
                // Path and then font are disposed even when outlining or the bounding loop throws.
                path.dispose();
            }
        } finally {
            font.dispose();
        }
    }

    /**
     * Measures with GraphicsContext.measureString at an empty layout size, then widens the result
     * by BOLD_SCALE and ITALIC_SCALE as the font requires. The font is built with unit 2 and the
     * context with createConfigured(2, 2, 2); both are released in finally blocks.
     */
    public static FloatSize measureTextSize(FontInfo fontInfo, String text) {
        Font font =
                FontConverter.toFontWithUnit(fontInfo, 2);
        try {
            GraphicsContext g = GraphicsContext.createConfigured(2, 2, 2);
            try {
                StringFormat format = new StringFormat(StringFormat.getGenericTypographic());
                // Only 0x800 is added here, while measureText also adds 4.
                format.setFormatFlags(format.getFormatFlags() | 0x800);
                SizeF nativeResult = g.measureString(text, font, SizeF.getEmpty(), format);
                FloatSize result = new FloatSize(nativeResult.getWidth(), nativeResult.getHeight());

                // Scaling touches width only and happens after measuring: a bold font's measured
                // width of 40 becomes 52, and the measured height is returned unchanged.
                if (fontInfo.isBold()) {
                    result.setWidth(result.getWidth() * BOLD_SCALE);
                }

                if (fontInfo.isItalic()) {
                    result.setWidth(result.getWidth() * ITALIC_SCALE);
                }

                return result;
            } finally {
                g.close();
            }
        } finally {
            font.dispose();
        }
    }

    /**
     * Opens a new GraphicsContext on each call and closes it, so the value is that context's
     * resolution rather than one stored for this image; getDpiY works the same way.
     */
    public float getDpiX() {
        GraphicsContext context = GraphicsContext.create();
        try {
            return context.getDpiX();
        } finally {
            context.close();
        }
    }

    public float getDpiY() {
        GraphicsContext context = GraphicsContext.create();
        try {
            return context.getDpiY();
        } finally {
            context.close();
        }
    }

    public int getPageUnit() {
        return pageUnit;
    }

    /**
     * Only stores the value; effects applied afterwards get it through setLevel, while effects
     * already applied or queued keep the one they were given.
     */
    public void setPageUnit(int value) {
        pageUnit = value;
    }

    public float getPageScale() {
        return pageScale;
    }

    public void setPageScale(float value) {
        pageScale = value;
    }

    public Region2 getClip() {
        return clip;
    }

    /**
     * Applies a ClipEffect carrying the region first, then stores it. A non-null region gets a
     * PaletteVisitor through setTransform that forwards each item it visits to onSourceChanged,
     * which applies a further ClipEffect built from that item. A null value still applies a
     * ClipEffect, with a null clip path, and installs no visitor.
     */
    public void setClip(Region2 value) {
        ClipEffect effect = new ClipEffect();
        effect.setClipPath(( value == null ) ? null : value);

        applyEffectInternal(effect);

        clip = value;
        if (clip != null) {
            clip.setTransform(new PaletteVisitor() {
                @Override
                public void visit(SerializableItem item) {
                    onSourceChanged(item);
                }
            });
        }
    }

    public Matrix2 getTransform() {
        return transform;
    }

    /**
     * The effect gets its own Matrix2, while the field keeps the caller's object. Later in-place
     * changes by resetTransform, concatTransform, translate, scale and rotate therefore reach the
     * caller's matrix. setTransformMode gets 0 here and 1 in the incremental operations.
     */
    public void setTransform(Matrix2 value) {
        TransformEffect effect = new TransformEffect();
        effect.setMatrixData(( value != null ) ? new Matrix2(value) : null);
        effect.setTransformMode(0);

        applyEffectInternal(effect);
        transform = value;
    }

    public boolean isRecording() {
        return recording;
    }

    public Image3 getSourceImage() {
        return sourceImage;
    }

    public int getOriginX() {
        return originX;
    }

    public void setOriginX(int originX) {
        this.originX = originX;
    }

    public int getOriginY() {
        return originY;
    }

    public void setOriginY(int originY) {
        this.originY = originY;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public void setOffsetY(int offsetY) {
        this.offsetY = offsetY;
    }

    /**
     * Resets the stored matrix in place when there is one, and applies a TransformEffect with a
     * new Matrix2 in mode 0, the mode setTransform uses.
     */
    public void resetTransform() {
        if (transform != null) {
            transform.reset();
        }

        TransformEffect effect = new TransformEffect();
        effect.setMatrixData(new Matrix2());
        effect.setTransformMode(0);

        applyEffectInternal(effect);
    }

    /**
     * Multiplies the stored matrix by matrix using Matrix2's default order, and applies a mode-1
     * effect that receives the caller's matrix object rather than a new Matrix2 as setTransform
     * gives it.
     */
    public void concatTransform(Matrix2 matrix) {
        if (transform != null) {
            transform.multiply(matrix);
        }

        TransformEffect effect = new TransformEffect();
        effect.setMatrixData(matrix);
        effect.setTransformMode(1);

        applyEffectInternal(effect);
    }

    /**
     * order reaches both the stored matrix's multiply and the effect's setMatrixOrder, so both are
     * combined in the same order.
     */
    public void concatTransform(Matrix2 matrix, int order) {
        if (transform != null) {
            transform.multiply(matrix, order);
        }

        TransformEffect effect = new TransformEffect();
        effect.setMatrixData(matrix);
        effect.setTransformMode(1);
        effect.setMatrixOrder(order);

        applyEffectInternal(effect);
    }

    /**
     * The effect gets a new Matrix2 holding only this translation, in mode 1; the stored matrix
     * gets the same translation when it exists. When transform is null only the effect is applied,
     * and getTransform keeps returning null.
     */
    public void translate(float offsetX, float offsetY) {
        if (transform != null) {
            transform.translate(offsetX, offsetY);
        }

        Matrix2 matrix = new Matrix2();
        matrix.translate(offsetX, offsetY);
        TransformEffect effect = new TransformEffect();
        effect.setMatrixData(matrix);
        effect.setTransformMode(1);

        applyEffectInternal(effect);
    }

    /**
     * The new matrix is built without order; order travels separately through setMatrixOrder,
     * matching the order given to the stored matrix.
     */
    public void translate(float offsetX, float offsetY, int order) {
        if (transform != null) {
            transform.translate(offsetX, offsetY, order);
        }

        Matrix2 matrix = new Matrix2();
        matrix.translate(offsetX, offsetY);
        TransformEffect effect = new TransformEffect();
        effect.setMatrixData(matrix);
        effect.setTransformMode(1);
        effect.setMatrixOrder(order);

        applyEffectInternal(effect);
    }

    /**
     * Same pattern as translate: the stored matrix is scaled in place when present, and a mode-1
     * effect carries a fresh scaling matrix. Example: scale(2, 3) followed by translate(1, 1)
     * applies two separate effects, not one combined matrix.
     */
    public void scale(float scaleX, float scaleY) {
        if (transform != null) {
            transform.scale(scaleX, scaleY);
        }

        Matrix2 matrix = new Matrix2();
        matrix.scale(scaleX, scaleY);

        TransformEffect effect = new TransformEffect();
        effect.setMatrixData(matrix);
        effect.setTransformMode(1);

        applyEffectInternal(effect);
    }

    public void scale(float scaleX, float scaleY, int order) {
        if (transform != null) {
            transform.scale(scaleX, scaleY, order);
        }

        Matrix2 matrix = new Matrix2();
        matrix.scale(scaleX, scaleY);

        TransformEffect effect = new TransformEffect();
        effect.setMatrixData(matrix);
        effect.setTransformMode(1);
        effect.setMatrixOrder(order);

        applyEffectInternal(effect);
    }

    /**
     * The angle goes unchanged to Matrix2.rotate for both the stored matrix and the effect's
     * matrix, so it is in whatever unit Matrix2 uses.
     */
    public void rotate(float angle) {
        if (transform != null) {
            transform.rotate(angle);
        }

        Matrix2 matrix = new Matrix2();
        matrix.rotate(angle);

        TransformEffect effect = new TransformEffect();
        effect.setMatrixData(matrix);
        effect.setTransformMode(1);

        applyEffectInternal(effect);
    }

    public void rotate(float angle, int order) {
        if (transform != null) {
            transform.rotate(angle, order);
        }

        Matrix2 matrix = new Matrix2();
        matrix.rotate(angle);

        TransformEffect effect = new TransformEffect();
        effect.setMatrixData(matrix);
        effect.setTransformMode(1);
        effect.setMatrixOrder(order);

        applyEffectInternal(effect);
    }

    /**
     * Starting while already recording first runs endRecording, which renders and disposes the
     * current queue, so its effects are drawn before the new recording begins; endRecording takes
     * the write lock again while this method holds it.
     */
    public void beginRecording() {
        lock.acquireWrite();

        try {
            if (recording) {
                endRecording();
            }

            // recording is set before recorder is created, and both happen under the lock that
            // applyEffectInternal takes before its second check of recording.
            recording = true;
            // The file-backed list is chosen when the source image's memory scope is limited;
            // otherwise actions stay in memory.
            if (sourceImage.getDisplaySettings().isLimited()) {
                recorder = new FileBackedEffectList(this);
            } else {
                recorder = new MemoryEffectList(this);
            }
        } finally {
            lock.releaseWrite();
        }
    }

    /**
     * Does nothing when not recording. Otherwise it clears the flag first, renders any queued
     * effects in one flushRecording pass, and disposes the queue in a finally block, so a
     * file-backed list's temp file is released even if rendering throws.
     */
    public void endRecording() {
        lock.acquireWrite();

        try {
            if (!recording) {
                return;
            }

            recording = false;

            try {
                // An empty queue is not rendered, so a recording that captured nothing leaves the
                // image untouched.
                if (recorder.getActions().size() > 0) {
                    flushRecording();
                }
            } finally {
                recorder.dispose();
                recorder = null;
            }
        } finally {
            lock.releaseWrite();
        }
    }

    /**
     * The color is handed to the ClearEffect through copyColorSettingsTo, and the effect then
     * takes the same route as any drawing call, including recording.
     */
    public void clear(ArgbColor color) {
        ClearEffect effect = new ClearEffect();
        effect.copyColorSettingsTo(color);

        applyEffectInternal(effect);
    }

    public void drawLine(Pen2 pen, IntPoint pt1, IntPoint pt2) {
        drawLine(pen, IntPoint.toFloatPoint(pt1), IntPoint.toFloatPoint(pt2));
    }

    /**
     * Only pen is checked; the points are stored as given. The int and coordinate overloads
     * convert to FloatPoint and end here.
     */
    public void drawLine(Pen2 pen, FloatPoint pt1, FloatPoint pt2) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }

        LineShape effect = new LineShape();
        effect.setStart(pt1);
        effect.setEnd(pt2);
        effect.setPenSource(pen);

        applyEffectInternal(effect);
    }

    public void drawLine(Pen2 pen, int x1, int y1, int x2, int y2) {
        drawLine(pen, new IntPoint(x1, y1), new IntPoint(x2, y2));
    }

    public void drawLine(Pen2 pen, float x1, float y1, float x2, float y2) {
        drawLine(pen, new FloatPoint(x1, y1), new FloatPoint(x2, y2));
    }

    /**
     * Each neighbouring pair becomes its own LineShape through drawLine, so n points give n - 1
     * separate effects; example: 4 points give segments 0-1, 1-2 and 2-3. Fewer than 2 points are
     * rejected before anything is drawn.
     */
    public void drawLines(Pen2 pen, IntPoint[] points) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }

        if (points == null) {
            throw new ArgumentNullException(PARAM_POINTS);
        }

        if (points.length < 2) {
            throw new ArgumentException("The points array should contain at least 2 elements.");
        }

        for (int i = 1; i < points.length; i++) {
            drawLine(pen, points[i - 1], points[i]);
        }
    }

    public void drawLines(Pen2 pen, FloatPoint[] points) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }

        if (points == null) {
            throw new ArgumentNullException(PARAM_POINTS);
        }

        if (points.length < 2) {
            throw new ArgumentException("The points array should contain at least 2 elements.");
        }

        for (int i = 1; i < points.length; i++) {
            drawLine(pen, points[i - 1], points[i]);
        }
    }

    /**
     * Converts and delegates; a null brush is reported by the float overload.
     */
    public void fillRectangle(Scalable brush, RectangleInt rect) {
        fillRectangle(brush, RectangleFloat.fromRectangleInt(rect));
    }

    /**
     * The Scalable brush is converted by BrushConverter.toBrush on every call, so fillRectangles
     * converts it once per rectangle.
     */
    public void fillRectangle(Scalable brush, RectangleFloat rect) {
        if (brush == null) {
            throw new ArgumentNullException(PARAM_BRUSH);
        }

        RectangleFillShape shape = new RectangleFillShape();
        shape.setBrush(BrushConverter.toBrush(brush));
        shape.setBounds(rect);

        applyEffectInternal(shape);
    }

    public void fillRectangle(Scalable brush, float x, float y, float width, float height) {
        fillRectangle(brush, new RectangleFloat(x, y, width, height));
    }

    public void fillRectangle(Scalable brush, int x, int y, int width, int height) {
        fillRectangle(brush, new RectangleFloat(x, y, width, height));
    }

    /**
     * Brush and array are checked before any rectangle is filled, so a null argument leaves the
     * image unchanged; an empty array fills nothing. Each rectangle becomes a separate effect.
     */
    public void fillRectangles(Scalable brush, RectangleInt[] rects) {
        if (brush == null) {
            throw new ArgumentNullException(PARAM_BRUSH);
        }

        if (rects == null) {
            throw new ArgumentNullException(PARAM_RECTS);
        }

        for (RectangleInt rect : rects) {
            fillRectangle(brush, rect);
        }
    }

    public void fillRectangles(Scalable brush, RectangleFloat[] rects) {
        if (brush == null) {
            throw new ArgumentNullException(PARAM_BRUSH);
        }

        if (rects == null) {
            throw new ArgumentNullException(PARAM_RECTS);
        }

        for (RectangleFloat rect : rects) {
            fillRectangle(brush, rect);
        }
    }

    /**
     * Outline only; the rectangle is stored as given, with no check of its width or height.
     */
    public void drawRectangle(Pen2 pen, RectangleFloat rect) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }

        RectangleOutlineShape shape = new RectangleOutlineShape();
        shape.setBounds(rect);
        shape.setPenSource(pen);

        applyEffectInternal(shape);
    }

    public void drawRectangle(Pen2 pen, RectangleInt rect) {
        drawRectangle(pen, RectangleFloat.fromRectangleInt(rect));
    }

    public void drawRectangle(Pen2 pen, float x, float y, float width, float height) {
        drawRectangle(pen, new RectangleFloat(x, y, width, height));
    }

    public void drawRectangle(Pen2 pen, int x, int y, int width, int height) {
        drawRectangle(pen, new RectangleFloat(x, y, width, height));
    }

    /**
     * Same checks as fillRectangles before the loop; each rectangle becomes its own outline
     * effect, and the pen is checked again inside drawRectangle.
     */
    public void drawRectangles(Pen2 pen, RectangleFloat[] rects) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }

        if (rects == null) {
            throw new ArgumentNullException(PARAM_RECTS);
        }

        for (RectangleFloat rect : rects) {
            drawRectangle(pen, rect);
        }
    }

    public void drawRectangles(Pen2 pen, RectangleInt[] rects) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }

        if (rects == null) {
            throw new ArgumentNullException(PARAM_RECTS);
        }

        for (RectangleInt rect : rects) {
            drawRectangle(pen, rect);
        }
    }

    /**
     * The bounding rectangle is handed over through copyRectangleTo; the int and coordinate
     * overloads build a RectangleFloat and end here.
     */
    public void drawEllipse(Pen2 pen, RectangleFloat rect) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }

        EllipseEffect shape = new EllipseEffect();
        shape.setPenSource(pen);
        shape.copyRectangleTo(rect);

        applyEffectInternal(shape);
    }

    public void drawEllipse(Pen2 pen, float x, float y, float width, float height) {
        drawEllipse(pen, new RectangleFloat(x, y, width, height));
    }

    public void drawEllipse(Pen2 pen, RectangleInt rect) {
        drawEllipse(pen, RectangleFloat.fromRectangleInt(rect));
    }

    public void drawEllipse(Pen2 pen, int x, int y, int width, int height) {
        drawEllipse(pen, new RectangleFloat(x, y, width, height));
    }

    /**
     * Checks pen and points but not the number of points; the array is passed to setPoints as
     * given. The IntPoint overload converts through PointConverter and relies on this method for
     * the null checks.
     */
    public void drawPolygon(Pen2 pen, FloatPoint[] points) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }

        if (points == null) {
            throw new ArgumentNullException(PARAM_POINTS);
        }

        PolygonOutlineShape effect = new PolygonOutlineShape();
        effect.setPenSource(pen);
        effect.setPoints(points);

        applyEffectInternal(effect);
    }

    public void drawPolygon(Pen2 pen, IntPoint[] points) {
        drawPolygon(pen, PointConverter.toInternalPointFArrayFromPoints(points));
    }

    /**
     * Draws at the image's own size: the destination takes its origin from point and its size from
     * image.getSize(), and the rectangle overload then applies mode 2 and no attributes.
     */
    public void drawImage(Image3 image, IntPoint point) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_SOURCE_IMAGE);
        }

        drawImage(image, new RectangleFloat(IntPoint.toFloatPoint(point), Size2.toSizeF(image.getSize())));
    }

    public void drawImage(Image3 image, FloatPoint point) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_SOURCE_IMAGE);
        }

        drawImage(image, new RectangleFloat(point, Size2.toSizeF(image.getSize())));
    }

    public void drawImage(Image3 image, float x, float y) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_SOURCE_IMAGE);
        }

        drawImage(image, new RectangleFloat(new FloatPoint(x, y), Size2.toSizeF(image.getSize())));
    }

    /**
     * Mode 2 is the unit used by every overload that does not take one.
     */
    public void drawImage(Image3 image, RectangleFloat rect) {
        drawImage(image, rect, 2, (ImageAttributes) null);
    }

    public void drawImage(Image3 image, RectangleInt rect, int mode) {
        drawImage(image, rect, mode, (ImageAttributes) null);
    }

    /**
     * The source defaults to the whole image, from (0,0) with size getWidth4 by getHeight4, so
     * only the destination, mode and attributes vary.
     */
    public void drawImage(Image3 image, RectangleFloat rect, int mode) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_SOURCE_IMAGE);
        }

        drawImage(image, new RectangleFloat(0, 0, (float) image.getWidth4(), (float) image.getHeight4()), rect, mode,
                (ImageAttributes) null);
    }

    public void drawImage(Image3 image, RectangleInt rect, int mode, ImageAttributes imageAttrs) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_SOURCE_IMAGE);
        }
        drawImage(image, new RectangleFloat(0, 0, (float) image.getWidth4(), (float) image.getHeight4()),
                RectangleFloat.fromRectangleInt(rect), mode, imageAttrs);
    }

    public void drawImage(Image3 image, RectangleFloat rect, int mode, ImageAttributes imageAttrs) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_SOURCE_IMAGE);
        }
        drawImage(image, new RectangleFloat(0, 0, (float) image.getWidth4(), (float) image.getHeight4()),
                rect, mode, imageAttrs);
    }

    public void drawImage(Image3 image, RectangleInt src, RectangleInt dest, int mode) {
        drawImage(image, RectangleFloat.fromRectangleInt(src), RectangleFloat.fromRectangleInt(dest), mode,
                (ImageAttributes) null);
    }

    public void drawImage(Image3 image, RectangleFloat src, RectangleFloat dest, int mode) {
        drawImage(image, src, dest, mode, (ImageAttributes) null);
    }

    public void drawImage(Image3 image, RectangleInt src, RectangleInt dest, int mode, ImageAttributes imageAttrs) {
        drawImage(image, RectangleFloat.fromRectangleInt(src), RectangleFloat.fromRectangleInt(dest), mode,
                imageAttrs);
    }

    /**
     * Final overload: the image is converted with ImageHelper.toBitmap, both rectangles with
     * RectangleConverter, mode becomes the image unit, and the attributes are stored even when
     * null.
     */
    public void drawImage(Image3 image, RectangleFloat src, RectangleFloat dest, int mode,
                          ImageAttributes imageAttrs) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_SOURCE_IMAGE);
        }
        ImageRectEffect effect = new ImageRectEffect();
        effect.setImage(ImageHelper.toBitmap(image));
        effect.setSrcRect(RectangleConverter.toRectangleF(dest));
        effect.setDestRect(RectangleConverter.toRectangleF(src));
        effect.setImageUnit(mode);
        effect.setImageAttributes(imageAttrs);

        applyEffectInternal(effect);
    }

    /**
     * Uses image.getBounds() as source, unit 2 and no attributes.
     */
    public void drawImageParallelogram(Image3 image, IntPoint[] destPoints) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_IMAGE);
        }

        drawImageParallelogram(image, destPoints, image.getBounds(), 2, (ImageAttributes) null);
    }

    public void drawImageParallelogram(Image3 image, IntPoint[] destPoints, RectangleInt srcRect) {
        drawImageParallelogram(image, destPoints, srcRect, 2, (ImageAttributes) null);
    }

    public void drawImageParallelogram(Image3 image, IntPoint[] destPoints, RectangleInt srcRect, int srcUnit) {
        drawImageParallelogram(image, destPoints, srcRect, srcUnit, (ImageAttributes) null);
    }

    /**
     * The point array is validated before conversion, so a wrong count is reported against
     * destPoints; image is checked by the float overload.
     */
    public void drawImageParallelogram(Image3 image, IntPoint[] destPoints, RectangleInt srcRect, int srcUnit,
                                       ImageAttributes imageAttrs) {
        if (destPoints == null) {
            throw new ArgumentNullException(PARAM_DEST_POINTS);
        }

        // Exactly three points are required, the upper-left, upper-right and lower-left corners; a
        // count of 2 or 4 is rejected.
        if (destPoints.length != 3) {
            throw new ArgumentOutOfRangeException(PARAM_DEST_POINTS,
                    "The array must contain exactly 3 points and represent the upper-left, upper-right, and " +
                            "lower-left corners of the parallelogram.");
        }

        drawImageParallelogram(image, PointConverter.toInternalPointFArrayFromPoints(destPoints),
                RectangleFloat.fromRectangleInt(srcRect), srcUnit, imageAttrs);
    }

    public void drawImageParallelogram(Image3 image, FloatPoint[] destPoints) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_IMAGE);
        }

        drawImageParallelogram(image, destPoints, new RectangleFloat(0, 0, image.getWidth4(), image.getHeight4()),
                2,
                (ImageAttributes) null);
    }

    public void drawImageParallelogram(Image3 image, FloatPoint[] destPoints, RectangleFloat srcRect) {
        drawImageParallelogram(image, destPoints, srcRect, 2, (ImageAttributes) null);
    }

    public void drawImageParallelogram(Image3 image, FloatPoint[] destPoints, RectangleFloat srcRect, int srcUnit) {
        drawImageParallelogram(image, destPoints, srcRect, srcUnit, (ImageAttributes) null);
    }

    /**
     * Unlike drawImage, the Image3 is given to the effect directly through setImageSource instead
     * of being converted to a bitmap.
     */
    public void drawImageParallelogram(Image3 image, FloatPoint[] destPoints, RectangleFloat srcRect, int srcUnit,
                                       ImageAttributes imageAttrs) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_IMAGE);
        }

        if (destPoints == null) {
            throw new ArgumentNullException(PARAM_DEST_POINTS);
        }

        if (destPoints.length != 3) {
            throw new ArgumentOutOfRangeException(PARAM_DEST_POINTS,
                    "The array must contain exactly 3 points and represent the upper-left, upper-right, and " +
                            "lower-left corners of the parallelogram.");
        }

        ImagePathEffect effect = new ImagePathEffect();
        effect.setImageSource(image);
        effect.setPoints(PointConverter.toPointFArray(destPoints));
        effect.setDestRect(RectangleConverter.toRectangleF(srcRect));
        effect.setImageUnit(srcUnit);
        effect.setImageAttributes(imageAttrs);

        applyEffectInternal(effect);
    }

    public void drawImage(Image3 image, float x, float y, float width, float height) {
        drawImage(image, new RectangleFloat(x, y, width, height));
    }

    /**
     * The size comes from getWidth4 and getHeight4, the same source size the mode overloads use.
     */
    public void drawImage(Image3 image, int x, int y) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_SOURCE_IMAGE);
        }

        drawImage(image, new RectangleFloat(x, y, image.getWidth4(), image.getHeight4()));
    }

    public void drawImage(Image3 image, RectangleInt rect) {
        drawImage(image, RectangleFloat.fromRectangleInt(rect));
    }

    public void drawImage(Image3 image, int x, int y, int width, int height) {
        drawImage(image, new RectangleFloat(x, y, width, height));
    }

    /**
     * The destination size is the image's own size; the rectangle overload builds the effect.
     */
    public void drawImageUnscaled(Image3 image, IntPoint point) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_SOURCE_IMAGE);
        }

        drawImageUnscaled(image, new RectangleInt(point, image.getSize()));
    }

    public void drawImageUnscaled(Image3 image, int x, int y) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_SOURCE_IMAGE);
        }

        drawImageUnscaled(image, new RectangleInt(x, y, image.getWidth4(), image.getHeight4()));
    }

    /**
     * The int rectangle is converted to float and then to RectangleF, and the image through
     * ImageHelper.toBitmap, the same conversions drawImageScaled uses with an ImageShape.
     */
    public void drawImageUnscaled(Image3 image, RectangleInt rect) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_SOURCE_IMAGE);
        }

        UnscaledImageEffect shape = new UnscaledImageEffect();
        shape.setImage(ImageHelper.toBitmap(image));
        shape.setDestRect(RectangleConverter.toRectangleF(RectangleFloat.fromRectangleInt(rect)));

        applyEffectInternal(shape);
    }

    public void drawImageUnscaled(Image3 image, int x, int y, int width, int height) {
        drawImageUnscaled(image, new RectangleInt(x, y, width, height));
    }

    /**
     * Builds an ImageShape for the given rectangle; only an int rectangle is accepted.
     */
    public void drawImageScaled(Image3 image, RectangleInt rect) {
        if (image == null) {
            throw new ArgumentNullException(PARAM_SOURCE_IMAGE);
        }

        ImageShape shape = new ImageShape();
        shape.setImage(ImageHelper.toBitmap(image));
        shape.setDestRect(RectangleConverter.toRectangleF(RectangleFloat.fromRectangleInt(rect)));

        applyEffectInternal(shape);
    }

    /**
     * Builds a RectangleFloat from the coordinates; the int overload widens its angles to float.
     */
    public void drawPie(Pen2 pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        drawPie(pen, new RectangleFloat(x, y, width, height), startAngle, sweepAngle);
    }

    /**
     * Builds an ArcEffect with the pen, the bounds through copyRectangleTo, and start and sweep
     * angles passed through unchanged.
     */
    public void drawPie(Pen2 pen, RectangleFloat rect, float startAngle, float sweepAngle) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }
        ArcEffect shape = new ArcEffect();
        shape.setPenSource(pen);
        shape.copyRectangleTo(rect);
        shape.setStartAngle(startAngle);
        shape.setSweepAngle(sweepAngle);

        applyEffectInternal(shape);
    }

    public void drawPie(Pen2 pen, int x, int y, int width, int height, int startAngle, int sweepAngle) {
        drawPie(pen, new RectangleFloat(x, y, width, height), (float) startAngle, (float) sweepAngle);
    }

    public void drawPie(Pen2 pen, RectangleInt rect, float startAngle, float sweepAngle) {
        drawPie(pen, RectangleFloat.fromRectangleInt(rect), startAngle, sweepAngle);
    }

    /**
     * Builds a PieOutlineShape with pen, bounds and both angles; angles are not normalized, so a
     * sweep of -90 or 450 reaches the shape as given.
     */
    public void drawArc(Pen2 pen, RectangleFloat rect, float startAngle, float sweepAngle) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }
        PieOutlineShape shape = new PieOutlineShape();
        shape.setPenSource(pen);
        shape.setBounds(rect);
        shape.setStartAngle(startAngle);
        shape.setSweepAngle(sweepAngle);

        applyEffectInternal(shape);
    }

    public void drawArc(Pen2 pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
        drawArc(pen, new RectangleFloat(x, y, width, height), startAngle, sweepAngle);
    }

    public void drawArc(Pen2 pen, RectangleInt rect, float startAngle, float sweepAngle) {
        drawArc(pen, RectangleFloat.fromRectangleInt(rect), startAngle, sweepAngle);
    }

    public void drawArc(Pen2 pen, int x, int y, int width, int height, int startAngle, int sweepAngle) {
        drawArc(pen, new RectangleFloat(x, y, width, height), (float) startAngle, (float) sweepAngle);
    }

    /**
     * Tension defaults to 0.5, here and in drawClosedCurve and fillClosedCurve.
     */
    public void drawCurve(Pen2 pen, FloatPoint[] points) {
        drawCurve(pen, points, 0.5f);
    }

    /**
     * Pen is checked first, then points for null through ArrayUtil.checkNotNull; the number of
     * points is not checked.
     */
    public void drawCurve(Pen2 pen, FloatPoint[] points, float tension) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }
        ArrayUtil.checkNotNull(points, PARAM_POINTS);

        CurveEffect effect = new CurveEffect();
        effect.setPenSource(pen);
        effect.setPoints(points);
        effect.setTension(tension);

        applyEffectInternal(effect);
    }

    public void drawCurve(Pen2 pen, FloatPoint[] points, int offset, int numberOfSegments) {
        drawCurve(pen, points, offset, numberOfSegments, 0.5f);
    }

    /**
     * Copies numberOfSegments points starting at offset into a new array and draws that as a whole
     * curve; example: offset 2 and numberOfSegments 3 draw points 2, 3 and 4. checkArrayRange
     * validates offset and count against the array before the copy.
     */
    public void drawCurve(Pen2 pen, FloatPoint[] points, int offset, int numberOfSegments, float tension) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }
        ArrayUtil.checkArrayRange(points, offset, numberOfSegments, PARAM_POINTS, "offset", "numberOfSegments");
        // The array is created through SystemArray, converted to a Java array and then filled by
        // System.arraycopy.
        FloatPoint[] segmentPoints = (FloatPoint[]) SystemArray.toJavaArray(
                SystemArray.createInstance(TypeHelper.getType(FloatPoint.class), numberOfSegments));
        System.arraycopy(points, offset, segmentPoints, 0, numberOfSegments);
        drawCurve(pen, segmentPoints, tension);
    }

    public void drawCurve(Pen2 pen, IntPoint[] points) {
        drawCurve(pen, PointConverter.toInternalPointFArrayFromPoints(points));
    }

    public void drawCurve(Pen2 pen, IntPoint[] points, float tension) {
        drawCurve(pen, PointConverter.toInternalPointFArrayFromPoints(points), tension);
    }

    public void drawCurve(Pen2 pen, IntPoint[] points, int offset, int numberOfSegments, float tension) {
        drawCurve(pen, PointConverter.toInternalPointFArrayFromPoints(points), offset, numberOfSegments, tension);
    }

    public void drawClosedCurve(Pen2 pen, FloatPoint[] points) {
        drawClosedCurve(pen, points, 0.5f);
    }

    /**
     * Same checks as drawCurve, but the points form a ClosedCurveEffect.
     */
    public void drawClosedCurve(Pen2 pen, FloatPoint[] points, float tension) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }
        ArrayUtil.checkNotNull(points, PARAM_POINTS);

        ClosedCurveEffect effect = new ClosedCurveEffect();
        effect.setPenSource(pen);
        effect.setPoints(points);
        effect.setTension(tension);

        applyEffectInternal(effect);
    }

    public void drawClosedCurve(Pen2 pen, IntPoint[] points) {
        drawClosedCurve(pen, PointConverter.toInternalPointFArrayFromPoints(points));
    }

    public void drawClosedCurve(Pen2 pen, IntPoint[] points, float tension) {
        drawClosedCurve(pen, PointConverter.toInternalPointFArrayFromPoints(points), tension);
    }

    public void drawBezier(Pen2 pen, float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        drawBezier(pen, new FloatPoint(x1, y1), new FloatPoint(x2, y2), new FloatPoint(x3, y3),
                new FloatPoint(x4, y4));
    }

    /**
     * Each point is handed over through a copy method of the effect, in the order start, first
     * control, second control, end.
     */
    public void drawBezier(Pen2 pen, FloatPoint pt1, FloatPoint pt2, FloatPoint pt3, FloatPoint pt4) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }

        BezierEffect effect = new BezierEffect();
        effect.setPenSource(pen);
        effect.copyStartPointTo(pt1);
        effect.copyControl1To(pt2);
        effect.copyControl2To(pt3);
        effect.copyEndPointTo(pt4);

        applyEffectInternal(effect);
    }

    public void drawBezier(Pen2 pen, IntPoint pt1, IntPoint pt2, IntPoint pt3, IntPoint pt4) {
        drawBezier(pen, IntPoint.toFloatPoint(pt1), IntPoint.toFloatPoint(pt2), IntPoint.toFloatPoint(pt3),
                IntPoint.toFloatPoint(pt4));
    }

    /**
     * Requires at least 4 points and a length of the form 3k + 1; each curve after the first
     * starts at the previous curve's end point. Example: 7 points draw curves 0-3 and 3-6, while 5
     * points fail because (5 - 1) % 3 is 1.
     */
    public void drawBeziers(Pen2 pen, IntPoint[] points) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }

        if (points == null) {
            throw new ArgumentNullException(PARAM_POINTS);
        }

        if (points.length < 4) {
            throw new ArgumentOutOfRangeException(PARAM_POINTS, "The points array should contain at least 4 points.");
        }

        if (((points.length - 1) % 3) != 0) {
            throw new ArgumentOutOfRangeException(PARAM_POINTS, "The points array should be a multiple of 3 plus 1.");
        }

        // The loop ends once fewer than 3 points follow i, which for a valid length happens
        // exactly at the last point.
        for (int i = 0; (i + 3) < points.length; i += 3) {
            drawBezier(pen, IntPoint.toFloatPoint(points[i]), IntPoint.toFloatPoint(points[i + 1]),
                    IntPoint.toFloatPoint(points[i + 2]),
                    IntPoint.toFloatPoint(points[i + 3]));
        }
    }

    public void drawBeziers(Pen2 pen, FloatPoint[] points) {
        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }

        if (points == null) {
            throw new ArgumentNullException(PARAM_POINTS);
        }

        if (points.length < 4) {
            throw new ArgumentOutOfRangeException(PARAM_POINTS, "The points array should contain at least 4 points.");
        }

        if (((points.length - 1) % 3) != 0) {
            throw new ArgumentOutOfRangeException(PARAM_POINTS, "The points array should be a multiple of 3 plus 1.");
        }

        for (int i = 0; (i + 3) < points.length; i += 3) {
            drawBezier(pen, points[i], points[i + 1], points[i + 2], points[i + 3]);
        }
    }

    /**
     * The point overloads use a zero-size layout rectangle at the point; a null format is passed
     * on as null.
     */
    public void drawString(String s, FontInfo font, Scalable brush, float x, float y) {
        drawString(s, font, brush, new RectangleFloat(x, y, 0, 0), (StringFormat) null);
    }

    public void drawString(String s, FontInfo font, Scalable brush, FloatPoint pt) {
        drawString(s, font, brush, new RectangleFloat(pt, FloatSize.getEmpty()), (StringFormat) null);
    }

    public void drawString(String s, FontInfo font, Scalable brush, float x, float y, StringFormat format) {
        drawString(s, font, brush, new RectangleFloat(x, y, 0, 0), format);
    }

    public void drawString(String s, FontInfo font, Scalable brush, FloatPoint pt, StringFormat format) {
        drawString(s, font, brush, new RectangleFloat(pt, FloatSize.getEmpty()), format);
    }

    public void drawString(String s, FontInfo font, Scalable brush, RectangleFloat layoutRectangle) {
        drawString(s, font, brush, layoutRectangle, (StringFormat) null);
    }

    /**
     * drawTextCore with false builds a plain TextShape; drawStringAligned passes true to get a
     * PathTextShape.
     */
    public void drawString(String s, FontInfo font, Scalable brush, RectangleFloat layoutRectangle,
                           StringFormat format) {
        drawTextCore(s, font, brush, layoutRectangle, format, false);
    }

    /**
     * The brush is converted with BrushConverter.toBrush and the rectangle set through setBounds;
     * the other overloads build a RectangleFloat and end here.
     */
    public void fillEllipse(Scalable brush, RectangleFloat rect) {
        if (brush == null) {
            throw new ArgumentNullException(PARAM_BRUSH);
        }

        EllipseFillShape shape = new EllipseFillShape();
        shape.setBrush(BrushConverter.toBrush(brush));
        shape.setBounds(rect);

        applyEffectInternal(shape);
    }

    public void fillEllipse(Scalable brush, float x, float y, float width, float height) {
        fillEllipse(brush, new RectangleFloat(x, y, width, height));
    }

    public void fillEllipse(Scalable brush, RectangleInt rect) {
        fillEllipse(brush, RectangleFloat.fromRectangleInt(rect));
    }

    public void fillEllipse(Scalable brush, int x, int y, int width, int height) {
        fillEllipse(brush, new RectangleFloat(x, y, width, height));
    }

    public void fillPie(Scalable brush, RectangleInt rect, float startAngle, float sweepAngle) {
        fillPie(brush, RectangleFloat.fromRectangleInt(rect), startAngle, sweepAngle);
    }

    /**
     * The angles reach PieFillShape unchanged; the int overload widens them to float.
     */
    public void fillPie(Scalable brush, RectangleFloat rect, float startAngle, float sweepAngle) {
        if (brush == null) {
            throw new ArgumentNullException(PARAM_BRUSH);
        }

        PieFillShape shape = new PieFillShape();
        shape.setBrush(BrushConverter.toBrush(brush));
        shape.setBounds(rect);
        shape.setStartAngle(startAngle);
        shape.setSweepAngle(sweepAngle);

        applyEffectInternal(shape);
    }

    public void fillPie(Scalable brush, float x, float y, float width, float height, float startAngle,
                        float sweepAngle) {
        fillPie(brush, new RectangleFloat(x, y, width, height), startAngle, sweepAngle);
    }

    public void fillPie(Scalable brush, int x, int y, int width, int height, int startAngle, int sweepAngle) {
        fillPie(brush, new RectangleFloat(x, y, width, height), (float) startAngle, (float) sweepAngle);
    }

    public void fillPolygon(Scalable brush, FloatPoint[] points) {
        // fillMode defaults to 0 and is passed on through setFillMode.
        fillPolygon(brush, points, 0);
    }

    /**
     * fillMode is not range-checked; it is stored on the shape through setFillMode.
     */
    public void fillPolygon(Scalable brush, FloatPoint[] points, int fillMode) {
        if (brush == null) {
            throw new ArgumentNullException(PARAM_BRUSH);
        }

        if (points == null) {
            throw new ArgumentNullException(PARAM_POINTS);
        }

        PolygonFillShape shape = new PolygonFillShape();
        shape.setBrush(BrushConverter.toBrush(brush));
        shape.setPoints(points);
        shape.setFillMode(fillMode);

        applyEffectInternal(shape);
    }

    public void fillPolygon(Scalable brush, IntPoint[] points) {
        fillPolygon(brush, points, 0);
    }

    /**
     * Converts element by element with IntPoint.toFloatPoint. The brush is checked by the float
     * overload after the conversion, so with both arguments null the exception names points.
     */
    public void fillPolygon(Scalable brush, IntPoint[] points, int fillMode) {
        if (points == null) {
            throw new ArgumentNullException(PARAM_POINTS);
        }

        FloatPoint[] floatPoints = new FloatPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            floatPoints[i] = IntPoint.toFloatPoint(points[i]);
        }

        fillPolygon(brush, floatPoints, fillMode);
    }

    /**
     * Defaults: fill mode 0 and tension 0.5.
     */
    public void fillClosedCurve(Scalable brush, FloatPoint[] points) {
        fillClosedCurve(brush, points, 0, 0.5f);
    }

    public void fillClosedCurve(Scalable brush, FloatPoint[] points, int fillMode) {
        fillClosedCurve(brush, points, fillMode, 0.5f);
    }

    public void fillClosedCurve(Scalable brush, FloatPoint[] points, int fillMode, float tension) {
        if (brush == null) {
            throw new ArgumentNullException(PARAM_BRUSH);
        }

        if (points == null) {
            throw new ArgumentNullException(PARAM_POINTS);
        }

        ClosedCurveShape shape = new ClosedCurveShape();
        shape.setBrush(BrushConverter.toBrush(brush));
        shape.setFillMode(fillMode);
        shape.setPoints(points);
        shape.setTension(tension);

        applyEffectInternal(shape);
    }

    public void fillClosedCurve(Scalable brush, IntPoint[] points) {
        fillClosedCurve(brush, points, 0, 0.5f);
    }

    public void fillClosedCurve(Scalable brush, IntPoint[] points, int fillMode) {
        fillClosedCurve(brush, points, fillMode, 0.5f);
    }

    /**
     * A null array is reported here before conversion; the brush is checked by the float overload.
     */
    public void fillClosedCurve(Scalable brush, IntPoint[] points, int fillMode, float tension) {
        if (points == null) {
            throw new ArgumentNullException(PARAM_POINTS);
        }

        FloatPoint[] floatPoints = new FloatPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            floatPoints[i] = IntPoint.toFloatPoint(points[i]);
        }

        fillClosedCurve(brush, floatPoints, fillMode, tension);
    }

    /**
     * Path is checked before pen, so with both null the exception names path. The GraphicsPath2
     * goes to the shape unconverted, while fillPath converts it with GraphicsPathConverter.
     */
    public void drawPath(Pen2 pen, GraphicsPath2 path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }

        if (pen == null) {
            throw new ArgumentNullException(PARAM_PEN);
        }

        PathOutlineShape shape = new PathOutlineShape();
        shape.setSource(path);
        shape.setPenSource(pen);

        applyEffectInternal(shape);
    }

    public void fillPath(Scalable brush, GraphicsPath2 path) {
        if (path == null) {
            throw new ArgumentNullException("path");
        }

        if (brush == null) {
            throw new ArgumentNullException(PARAM_BRUSH);
        }

        PathFillShape shape = new PathFillShape();
        shape.setPath(GraphicsPathConverter.toGraphicsPath(path));
        shape.setBrush(BrushConverter.toBrush(brush));

        applyEffectInternal(shape);
    }

    /**
     * Region is checked before brush; the region is converted with RegionConverter.toRegion before
     * it reaches the shape.
     */
    public void fillRegion(Scalable brush, Region2 region) {
        if (region == null) {
            throw new ArgumentNullException("region");
        }

        if (brush == null) {
            throw new ArgumentNullException(PARAM_BRUSH);
        }

        RegionFillShape shape = new RegionFillShape();
        shape.setBrush(BrushConverter.toBrush(brush));
        shape.setRegion(RegionConverter.toRegion(region));

        applyEffectInternal(shape);
    }

    /**
     * The font is created with an options provider that returns the source image's font cache, the
     * caller's format is copied with StringFormatCopier, and layoutArea bounds the measurement.
     * Unlike measureTextSize, no bold or italic widening is applied; font and context are released
     * in finally blocks.
     */
    public FloatSize measureString(String text, FontInfo fontInfo, FloatSize layoutArea, StringFormat format) {
        Font font = FontCache.createFont(fontInfo, new IOptionsProvider() {
            @Override
            public TempFontCache getOptions() {
                return sourceImage.getFontCache();
            }
        });
        try {
            GraphicsContext g = GraphicsContext.create();
            try {
                StringFormat stringFormat = StringFormatCopier.copyFormat(format);
                SizeF nativeResult = g.measureString(text, font,
                        new SizeF(layoutArea.getWidth(), layoutArea.getHeight()), stringFormat);

                return new FloatSize(nativeResult.getWidth(), nativeResult.getHeight());
            } finally {
                g.close();
            }
        } finally {
            font.dispose();
        }
    }

    /**
     * Builds a PathTextShape through drawTextCore; the coordinate overload uses a zero-size layout
     * rectangle and no format.
     */
    public void drawStringAligned(String s, FontInfo font, Scalable brush, float x, float y) {
        drawStringAligned(s, font, brush, new RectangleFloat(x, y, 0, 0), (StringFormat) null);
    }

    public void drawStringAligned(String s, FontInfo font, Scalable brush, RectangleFloat layoutRectangle,
                                  StringFormat format) {
        drawTextCore(s, font, brush, layoutRectangle, format, true);
    }

    /**
     * Entry point for effects built by the caller; after the null check it takes the same route as
     * the built-in drawing calls, including recording and Measurable handling.
     */
    public void applyEffect(RasterEffect effect) {
        if (effect == null) {
            throw new ArgumentNullException("effect");
        }

        applyEffectInternal(effect);
    }

    /**
     * Prepares the effect, queues it when recording, and otherwise applies it at once: a drawing
     * effect is rendered onto the image, a Measurable one only refreshes graphicsState.
     */
    private void applyEffectInternal(RasterEffect effect) {
        boolean applied = false;
        RectangleInt bounds = RectangleInt.empty();
        // simple stays true for drawing effects and becomes false for Measurable ones.
        boolean simple = true;

        // Measurable effects only update the clip and transform state instead of drawing.
        if (TypeHelper.isInstance(effect, Measurable.class)) {
            Measurable measurable = (Measurable) effect;
            // Measurable effects get the page unit and run against textMeasurer right away, even
            // while recording; they are not bounded and do not touch visibleRect.
            measurable.setLevel(getPageUnit());

            measure(measurable);
            simple = false;
        } else {
            // Origin and offset go into setWidth, setHeight, setScale and setQuality in exactly
            // this pairing, and the page unit into setLevel, before the bounds are captured.
            effect.setWidth(originX);
            effect.setHeight(originY);
            effect.setScale(offsetY);
            effect.setQuality(offsetX);
            effect.setLevel(pageUnit);

            // capture yields the effect's bounds on textMeasurer's graphics; they widen
            // visibleRect, or become it when it is empty. Example: visibleRect (0,0,10,10) and
            // bounds (5,5,10,10) give (0,0,15,15).
            effect.capture(textMeasurer.getGraphics()).copyTo(bounds);
            if (visibleRect.isEmpty()) {
                bounds.copyTo(visibleRect);
            } else {
                RectangleInt.union(visibleRect,
                        bounds).copyTo(visibleRect);
            }
        }

        // recording is read once without the lock and again under it; if a recording ends between
        // the two reads, the effect is not queued and is applied at once below.
        if (recording) {
            lock.acquireWrite();

            if (recording) {
                // A drawing effect with invalid bounds is dropped while recording: it is neither
                // queued nor drawn.
                if (simple && !bounds.isValid()) {
                    lock.releaseWrite();
                    return;
                }

                IGenericList<RasterEffect> actions = recorder.getActions();

                // A Measurable effect is queued only when something is already queued; otherwise
                // it falls through and updates graphicsState at once.
                if (simple || actions.size() > 0) {
                    recorder.addAction(effect);

                    // Size 1 means this effect started a fresh queue, either the first after
                    // beginRecording or the first after a full in-memory list was flushed inside
                    // addAction, so visibleRect is reset to its bounds alone.
                    if (actions.size() == 1) {
                        bounds.copyTo(visibleRect);
                    }

                    applied = true;
                }
            }

            lock.releaseWrite();
        }

        // Reached when not recording or when the effect was not queued.
        if (!applied) {
            if (simple) {
                drawSourceImage(effect);
            } else {
                // graphicsState takes textMeasurer's clip and transform after the Measurable
                // effect has run against it; every later render uses them.
                graphicsState.setClip(textMeasurer.getClip());
                graphicsState.setTransform(textMeasurer.getTransform());
            }
        }
    }

    /**
     * Runs the Measurable against textMeasurer's graphics; applyEffectInternal then copies that
     * context's clip and transform into graphicsState.
     */
    private void measure(Measurable measurable) {
        measurable.measure(textMeasurer.getGraphics());
    }

    /**
     * Renders a single effect. The area is the whole image when image.isContainedIn() is true,
     * otherwise the part of the image inside visibleRect; example: a 100×100 image and visibleRect
     * (90,90,20,20) render only (90,90,10,10).
     */
    private void drawSourceImage(RasterEffect effect) {
        List<RasterEffect> actions = new List<RasterEffect>();
        actions.addItem(effect);

        // The renderer works on the image returned by withOptions(null), while sourceImage itself
        // is the one marked dirty.
        Image3 image = sourceImage.withOptions((ImageOptionsBase) null);
        RectangleInt bounds = image.isContainedIn() ? image.getBounds()
                : RectangleInt.intersect(image.getBounds(), visibleRect);
        // With invalid bounds nothing is rendered, visibleRect keeps its area and the image is not
        // marked dirty.
        if (bounds.isValid()) {
            // beforeWrite is called only for a partial update of an image that is not seekable; a
            // full-image update or a seekable image skips it.
            if (!bounds.containsRect(image.getBounds())) {
                if (!image.isSeekable()) {
                    image.beforeWrite();
                }
            }

            PartialProcessor.processWithProgress(bounds,
                    new EffectsRenderer((RasterImage) image, actions, graphicsState), image);

            // visibleRect is emptied so that the next immediate effect renders only its own
            // bounds.
            RectangleInt.empty().copyTo(visibleRect);

            this.sourceImage.setDirty(true);
        }
    }

    /**
     * Renders every queued effect in one pass over the whole source image with the current
     * graphicsState. The finally block clears the queue and calls collectProcessors even when
     * rendering throws, so a failed batch is not rendered again. It takes no lock itself;
     * endRecording calls it under the lock, and the in-memory list calls it when full.
     */
    private void flushRecording() {
        try {
            PartialProcessor.processWithProgress(sourceImage.getBounds(),
                    new EffectsRenderer((RasterImage) sourceImage,
                            recorder.getActions(), graphicsState), sourceImage);
        } finally {
            recorder.getActions().clear();
            sourceImage.getDisplaySettings().collectProcessors();
        }
    }

    /**
     * Returns a new Matrix2 constructed from transform, or null when there is no transform.
     */
    private Matrix2 copyTransform() {
        if (transform == null) {
            return null;
        } else {
            return new Matrix2(transform);
        }
    }

    /**
     * Checks text, font and brush in that order; layoutRectangle and format are not checked. The
     * FontInfo is converted with FontConverter.toFont and the brush with BrushConverter.toBrush
     * before the shape is applied.
     */
    private void drawTextCore(
            String s, FontInfo font, Scalable brush, RectangleFloat layoutRectangle, StringFormat format,
            boolean drawPath) {
        if (s == null) {
            throw new ArgumentNullException("s");
        }

        if (font == null) {
            throw new ArgumentNullException("font");
        }

        if (brush == null) {
            throw new ArgumentNullException(PARAM_BRUSH);
        }

        TextShape shape;
        // drawPath chooses the subclass: PathTextShape for drawStringAligned, TextShape for
        // drawString; both are then filled in the same way.
        if (drawPath) {
            shape = new PathTextShape();
        } else {
            shape = new TextShape();
        }

        shape.setBrush(BrushConverter.toBrush(brush));
        shape.setBounds(layoutRectangle);
        shape.setFormat(format);
        shape.setFont(FontConverter.toFont(font));
        shape.setText(s);

        applyEffectInternal(shape);
    }

    /**
     * Called through the visitor installed by setClip; a null item is ignored, any other becomes a
     * ClipEffect through setClipRegion and takes the usual applyEffectInternal route.
     */
    public void onSourceChanged(SerializableItem item) {
        if (item != null) {
            ClipEffect effect = new ClipEffect();
            effect.setClipRegion(item);

            applyEffectInternal(effect);
        }
    }
}
