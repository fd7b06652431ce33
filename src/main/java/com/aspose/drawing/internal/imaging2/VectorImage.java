/*
 * Base for vector images whose edits are not applied right away: resize, crop, rotate and flips
 * only update the float width and height and queue NodeProcessor actions, which runPostponed later
 * replays against a node tree. A TransformedCanvas starts with a DEFAULT_SCALE factor on both
 * axes, and the same factor scales crop rectangles and rotation shifts. Rasterizing goes through
 * ImageRenderer with options built by the overridable newOptions and newContext factories,
 * optionally adjusted by a three-element options array. disposeResources renders a page and
 * collects a StreamImageHolder for every Slide found in the resulting tree.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.PointF;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bounds.BoundsHelper;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.pathmodel.CompositeNode;
import com.aspose.drawing.internal.pathmodel.Slide;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.TransformedCanvas;
import com.aspose.drawing.internal.plugin.PluginHost;
import com.aspose.drawing.internal.rendering.ImageRenderer;
import com.aspose.drawing.internal.tiff6.FlatImageOptions;
import com.aspose.drawing.internal.tiff6.ViewState;
import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.NullableValue;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.visitors.BufferedNodeProcessor;
import com.aspose.drawing.internal.visitors.ImageScaleProcessor;
import com.aspose.drawing.internal.visitors.NodeProcessor;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class VectorImage extends Image3 {

    /**
     * Scale shared by the initial canvas matrix, the rectangle scaling in crop and flips, and the
     * translation that rotate adds.
     */
    protected static final float DEFAULT_SCALE = 0.75f;
    /**
     * Depth-first walk in child order: a Slide is added and not descended into, a CompositeNode
     * contributes its own Slides at its position, and other nodes are skipped.
     */
    private static List<Slide> collectPaths(CompositeNode root) {
        List<Slide> result = new List<Slide>();
        for (int i = 0, count = root.getChildCount(); i < count; i++) {
            SlideObject node = root.getChild(i);

            if (node instanceof Slide) {
                result.add((Slide) node);
            } else if (node instanceof CompositeNode) {
                result.addAll(collectPaths((CompositeNode) node));
            }
        }

        return result;
    }
    // Actions postponed on load and run later against the node tree
    private final List<NodeProcessor> postponedActions = new List<NodeProcessor>();
    /**
     * Canvas whose matrix the constructor sets; exposed through getMatrix and disposed together
     * with the image.
     */
    private final TransformedCanvas matrix = new TransformedCanvas();
    /**
     * Current size after transforms; both fields start at -1, are assigned by applyTransform and
     * rotate, and are read back as ints through getWidth4 and getHeight4.
     */
    protected float width = -1;
    protected float height = -1;

    public VectorImage() {
        // Scales both axes by DEFAULT_SCALE with no rotation or offset.
        matrix.setMatrix(new Matrix2(DEFAULT_SCALE, 0, 0, DEFAULT_SCALE, 0, 0));
    }

    @Override
    public void resize(int width, int height, int border) {
        int anotherBorder = 0;
        int spaceLeft = 0;
        int spaceTop = 0;
        // Values 1 to 5 crop an anchored window of the requested size instead of scaling; any
        // other value scales the whole image. For a 200x100 image resized to 150x80, case 3 crops
        // at (50, 20), case 5 at (25, 10), and the default scales by 0.75 and 0.8.
        switch (border) {
            case 4:
                spaceTop = getHeight4() - height;
                RectangleInt anotherRectBottomLeft = new RectangleInt(spaceLeft, spaceTop, width, height);
                crop(anotherRectBottomLeft);
                break;
            case 3:
                spaceTop = getHeight4() - height;
                spaceLeft = getWidth4() - width;
                RectangleInt anotherRectBottomRight = new RectangleInt(spaceLeft, spaceTop, width, height);
                crop(anotherRectBottomRight);
                break;
            case 5:
                // Each half is an integer division taken separately, so with odd sizes each term
                // is rounded down before subtracting.
                spaceTop = getHeight4() / 2 - height / 2;
                spaceLeft = getWidth4() / 2 - width / 2;
                RectangleInt anotherCenterBounds = new RectangleInt(spaceLeft, spaceTop, width, height);
                crop(anotherCenterBounds);
                break;
            case 2:
                spaceLeft = getWidth4() - width;
                RectangleInt toAnotherRectTopRight = new RectangleInt(spaceLeft, spaceTop, width, height);
                crop(toAnotherRectTopRight);
                break;
            case 1:
                RectangleInt toAnotherRectTopLeft = new RectangleInt(spaceLeft, spaceTop, width, height);
                crop(toAnotherRectTopLeft);
                break;
            default:
                // The 1f factor forces float division so the ratio is not truncated to a whole
                // number.
                float scaleX = 1f * width / getWidth4();
                float scaleY = 1f * height / getHeight4();
                RectangleFloat toAnotherRect = new RectangleFloat(anotherBorder, anotherBorder, width, height);
                // A bound of 1 leaves the target rectangle unscaled, unlike crop, which passes
                // DEFAULT_SCALE.
                applyTransform(toAnotherRect, scaleX, scaleY, 1);
                break;
        }
    }

    @Override
    public void resize(int width, int height, CompressionParameters params) {
        // The compression level doubles as the border mode, and null parameters give 0, which
        // falls through to the scaling branch.
        resize(width, height, params != null ? params.getLevel() : 0);
    }

    // Several rotate/flip types share a value, so the later branches repeat earlier ones
    @Override
    public void rotateFlip(int alignNo) {
        // Copy of the current bounds, changed below to serve as the target rectangle for flips.
        RectangleInt toAnotherRect = getBounds().copy();
        if (alignNo == 0) {
            return;
        }
        // Values 1 to 3 are plain rotations; 4 mirrors horizontally by scaling x by -1 with the
        // rectangle's left set to minus its width; 5 to 7 rotate first and then apply the same
        // horizontal mirror.
        if (alignNo == 1) {
            rotate(90);
        } else if (alignNo == 2) {
            rotate(180);
        } else if (alignNo == 3) {
            rotate(270);
        } else if (alignNo == 4) {
            // A negative left makes needTransition true in applyTransform, so the mirrored
            // rectangle is also queued as the clip.
            toAnotherRect.setLeft(-toAnotherRect.getWidth());
            applyTransform(RectangleFloat.fromRectangleInt(toAnotherRect), -1, 1, DEFAULT_SCALE);
        } else if (alignNo == 5) {
            rotate(90);
            // Bounds are read again after rotate instead of reusing the copy taken on entry.
            getBounds().copyTo(toAnotherRect);
            toAnotherRect.setLeft(-toAnotherRect.getWidth());
            applyTransform(RectangleFloat.fromRectangleInt(toAnotherRect), -1, 1, DEFAULT_SCALE);
        } else if (alignNo == 6) {
            rotate(180);
            getBounds().copyTo(toAnotherRect);
            toAnotherRect.setLeft(-toAnotherRect.getWidth());
            applyTransform(RectangleFloat.fromRectangleInt(toAnotherRect), -1, 1, DEFAULT_SCALE);
        } else if (alignNo == 7) {
            rotate(270);
            getBounds().copyTo(toAnotherRect);
            toAnotherRect.setLeft(-toAnotherRect.getWidth());
            applyTransform(RectangleFloat.fromRectangleInt(toAnotherRect), -1, 1, DEFAULT_SCALE);
        } else if (alignNo == 6) {
            getBounds().copyTo(toAnotherRect);
            toAnotherRect.setTop(-toAnotherRect.getHeight());
            applyTransform(RectangleFloat.fromRectangleInt(toAnotherRect), 1, -1, DEFAULT_SCALE);
        } else if (alignNo == 7) {
            rotate(90);
            getBounds().copyTo(toAnotherRect);
            toAnotherRect.setTop(-toAnotherRect.getHeight());
            applyTransform(RectangleFloat.fromRectangleInt(toAnotherRect), 1, -1, DEFAULT_SCALE);
        } else if (alignNo == 4) {
            rotate(180);
            getBounds().copyTo(toAnotherRect);
            toAnotherRect.setTop(-toAnotherRect.getHeight());
            applyTransform(RectangleFloat.fromRectangleInt(toAnotherRect), 1, -1, DEFAULT_SCALE);
        } else if (alignNo == 5) {
            rotate(270);
            getBounds().copyTo(toAnotherRect);
            toAnotherRect.setTop(-toAnotherRect.getHeight());
            applyTransform(RectangleFloat.fromRectangleInt(toAnotherRect), 1, -1, DEFAULT_SCALE);
        } else if (alignNo == 2) {
            getBounds().copyTo(toAnotherRect);
            toAnotherRect.setLeft(-toAnotherRect.getWidth());
            toAnotherRect.setTop(-toAnotherRect.getHeight());
            applyTransform(RectangleFloat.fromRectangleInt(toAnotherRect), -1, -1, DEFAULT_SCALE);
        } else if (alignNo == 3) {
            rotate(90);
            getBounds().copyTo(toAnotherRect);
            toAnotherRect.setLeft(-toAnotherRect.getWidth());
            toAnotherRect.setTop(-toAnotherRect.getHeight());
            applyTransform(RectangleFloat.fromRectangleInt(toAnotherRect), -1, -1, DEFAULT_SCALE);
        } else if (alignNo == 0) {
            rotate(180);
            getBounds().copyTo(toAnotherRect);
            toAnotherRect.setLeft(-toAnotherRect.getWidth());
            toAnotherRect.setTop(-toAnotherRect.getHeight());
            applyTransform(RectangleFloat.fromRectangleInt(toAnotherRect), -1, -1, DEFAULT_SCALE);
        } else {
            // Any value outside 0 to 7 reaches this branch and is rejected.
            if (alignNo != 1) {
                throw (new ArgumentOutOfRangeException("rotateFlipType", alignNo, null));
            }
            rotate(270);
            getBounds().copyTo(toAnotherRect);
            toAnotherRect.setLeft(-toAnotherRect.getWidth());
            toAnotherRect.setTop(-toAnotherRect.getHeight());
            applyTransform(RectangleFloat.fromRectangleInt(toAnotherRect), -1, -1, DEFAULT_SCALE);
        }
    }

    @Override
    public void crop(RectangleInt rect) {
        checkNotDisposed();

        // The crop window becomes the new size, and its float copy is passed through
        // RectangleFloat.scale with DEFAULT_SCALE inside applyTransform.
        RectangleFloat dest = RectangleFloat.fromRectangleInt(rect);
        applyTransform(dest, 1, 1, DEFAULT_SCALE);
    }

    @Override
    public void rotate(float angle)
    {
        Matrix2 m = new Matrix2();
        m.rotate(angle);

        // The four corners of the current image, taken in order around the rectangle.
        PointF[] arrPoints = new PointF[]{
                new PointF(0, 0),
                new PointF(0, getHeight()),
                new PointF(getWidth(), getHeight()),
                new PointF(getWidth(), 0f)
        };

        m.transformPoints(arrPoints);
        // The bounding box of the turned corners gives the new width and height.
        BoundsHelper.BoundsAccumulator bounds = BoundsHelper.boundsOf(arrPoints);

        float resultWidth = bounds.max.getX() - bounds.min.getX();
        float resultHeight = bounds.max.getY() - bounds.min.getY();
        // Corners pushed to negative coordinates are shifted back to zero. If the corners span x
        // from -100 to 0 and y from 0 to 200, the size becomes 100x200 and the x shift is 100,
        // scaled to 75 by DEFAULT_SCALE.
        float minusX = bounds.min.getX() < 0 ? -bounds.min.getX() : 0;
        float minusY = bounds.min.getY() < 0 ? -bounds.min.getY() : 0;
        // 1 - append order
        m.translate(minusX * DEFAULT_SCALE, minusY * DEFAULT_SCALE, 1);

        width = resultWidth;
        height = resultHeight;

        // An empty NullableValue gives the queued processor no clip rectangle.
        postpone(new ImageScaleProcessor(m, new NullableValue<RectangleFloat>()));
    }

    protected final void applyTransform(RectangleFloat toAnotherRect, float matrixScaleX, float matrixScaleY,
                                        float bound) {
        // The target rectangle's size becomes the image size before any scaling is applied to it.
        width = toAnotherRect.getWidth();
        height = toAnotherRect.getHeight();
        // Decided from the unscaled rectangle: a nonzero left or top sends a copy of the rectangle
        // with the processor as its clip, while a rectangle at the origin sends none.
        boolean needTransition = toAnotherRect.getLeft() != 0 || toAnotherRect.getTop() != 0;

        // A bound of 1 skips the scaling; crop and the flips in rotateFlip pass DEFAULT_SCALE.
        if (bound != 1) {
            toAnotherRect = RectangleFloat.scale(toAnotherRect, bound);
        }

        // The scale factors fill the diagonal, and the translation is the negated left and top
        // edges of the possibly scaled rectangle.
        Matrix2 m = new Matrix2(matrixScaleX, 0, 0, matrixScaleY, -toAnotherRect.getLeftEdge(),
                -toAnotherRect.getTopEdge());

        NullableValue<RectangleFloat> toAnotherRectF =
                needTransition ? new NullableValue<RectangleFloat>(toAnotherRect.copy()) : new NullableValue<RectangleFloat>();
        postpone(new ImageScaleProcessor(m, toAnotherRectF));
    }

    private static void applyOptions(ViewState resources, Object[] options) {
        // Exactly three entries are needed: a colour, then two values convertible to int; a wrong
        // count or any failed conversion returns with the resources unchanged.
        if ((options != null ? options.length : 0) != 3) {
            return;
        }
        ArgbColor newArgument = new ArgbColor();
        try {
            TypeHelper.cast(options[0], ArgbColor.class).copyTo(newArgument);
        } catch (RuntimeException ex) {
            return;
        }

        int newFillBorder;
        try {
            newFillBorder = Base64Encoder.toInt32(options[1]);
        } catch (RuntimeException ex) {
            return;
        }

        int newStrokeBorder;
        try {
            newStrokeBorder = Base64Encoder.toInt32(options[2]);
        } catch (RuntimeException ex) {
            return;
        }

        // Applied only after all three conversions succeed, so the resources are never partly
        // updated.
        resources.copyFillBrush(newArgument);
        resources.setWidth(newFillBorder);
        resources.setHeight(newStrokeBorder);
    }

    @Override
    public int getWidth4() {
        // The float width is converted with TypeHelper.toInt and keeps the -1 start value until a
        // transform assigns the field.
        return TypeHelper.toInt(width);
    }

    @Override
    public int getHeight4() {
        return TypeHelper.toInt(height);
    }

    public final boolean hasPostponedActions() {
        // True once any transform or action has been queued; nothing in this class removes
        // entries.
        return !postponedActions.isEmpty();
    }

    @Override
    public ImageOptionsBase getDefaultOptions(Object[] options) {
        // Builds options through the overridable factories, then lets a three-element options
        // array override the colour and two sizes on their resources.
        ImageOptionsBase newOptions = buildOptions();
        applyOptions(newOptions.getResources(), options);
        return newOptions;
    }

    public StreamImageHolder[] disposeResources() {
        List<StreamImageHolder> result = new List<StreamImageHolder>();

        // Renders with fresh FlatImageOptions and an empty rectangle, then wraps the stream of
        // every Slide in the resulting tree in a StreamImageHolder flagged true.
        CompositeNode root = renderPage(new FlatImageOptions(), 2, RectangleInt.empty());
        List<Slide> paths = collectPaths(root);
        for (Slide slide : paths) {
            result.add(new StreamImageHolder(slide.getStream(), true));
        }

        invokeHook(PluginHost.getNoSupportKey());

        return result.toArray(new StreamImageHolder[0]);
    }

    @Override
    public Image3 withOptions(ImageOptionsBase options) {
        if (options == null) {
            throw new TiffReadException("Please specify the image options to rasterize vector image");
        }

        return ImageRenderer.renderToImage(this, options, getBounds());
    }

    public final TransformedCanvas getMatrix() {
        return matrix;
    }

    public void addClearAction() {
        // Queues a BufferedNodeProcessor with no path; it runs in call order among the transform
        // actions.
        postpone(new BufferedNodeProcessor());
    }

    public final ImageOptionsBase buildOptions() {
        // newOptions and newContext are the overridable parts; the context is attached as the
        // options' resources, which getDefaultOptions then adjusts.
        ImageOptionsBase newOptions = newOptions();
        newOptions.setResources(newContext());
        return newOptions;
    }

    public ImageOptionsBase newOptions() {
        return new FlatImageOptions();
    }

    public ViewState newContext() {
        return new ViewState();
    }

    public void addAction(PathState path) {
        postpone(new BufferedNodeProcessor(path));
    }

    protected void postpone(NodeProcessor action) {
        // Queued under the list's own lock, the same lock runPostponed holds while replaying.
        synchronized (postponedActions) {
            postponedActions.add(action);
        }
    }

    @Override
    public GuidFormatter getSettings() {
        return GuidFormatter.EMPTY;
    }

    public void runPostponed(SlideObject repo, RectangleFloat clip) {
        // Replays with a fresh Matrix2 as the starting transform.
        runPostponed(repo, clip, new Matrix2());
    }

    public void runPostponed(SlideObject target, RectangleFloat clip, Matrix2 matrix) {
        synchronized (postponedActions) {
            // Actions run in the order they were queued; a failing action is logged at FINEST and
            // the rest still run. The list is not cleared, so each call replays every action.
            for (NodeProcessor action : postponedActions) {
                try {
                    action.process(target, clip, matrix);
                } catch (RuntimeException ex) {
                    Logger.getAnonymousLogger().log(Level.FINEST,
                            StringFormatter.concat(new String[]{"RunPostponedActions Exception:\n ", ex.getMessage()}));
                }
            }
        }
    }

    @Override
    protected void onDisposed() {
        // The canvas is disposed before the base class finishes its own disposal.
        matrix.dispose();
        super.onDisposed();
    }
}
