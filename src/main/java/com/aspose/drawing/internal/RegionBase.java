/*
 * Wraps a Region2 and offers region operations over Rectangle, RectangleF, GraphicsPath and other
 * RegionBase inputs. Float inputs are rounded to integer rectangles and rectangle inputs are
 * reduced to IntRect edges. Paths become regions by being clipped against their own integer
 * bounds. Each input is then combined into innerRegion with an operation code. Transforms either
 * rescan the region as a path or map its bounds, and scans are read back from the run encoding of
 * innerRegion. The infinite rectangle is both the default region and the shape that isInfinite
 * checks for.
 */
package com.aspose.drawing.internal;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.Rectangle;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.RegionData;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.geometry2.GeometryConverter;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.raster2.FloatRectangle;
import com.aspose.drawing.internal.raster2.IntRect;
import com.aspose.drawing.internal.raster2.Matrix2;
import com.aspose.drawing.internal.raster2.PathData;
import com.aspose.drawing.internal.raster2.Region2;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class RegionBase implements Disposable {
    /**
     * Shared by every instance and returned as-is by getInfinite; its right and bottom edges are
     * -4194304 + 8388608 = 4194304.
     */
    protected static Rectangle infinite = new Rectangle(-4194304, -4194304, 8388608, 8388608);
    /**
     * Public, and replaced outright by reset and by transform, so a reference taken earlier to
     * this Region2 stops following this object after those calls.
     */
    public Region2 innerRegion;

    public static Rectangle getInfinite() {
        return infinite;
    }

    public RegionBase() {
        // Starts as the infinite rectangle, passed through RectangleF and FloatRectangle before
        // being converted to IntRect.
        this.innerRegion = new Region2(RegionHelper.convertRectToIntegerRect(GeometryConverter.fromRectangleF(RectangleF.to_RectangleF(infinite))));
    }

    public RegionBase(RectangleF rectangle) {
        // Each of x, y, width and height is rounded on its own, so x=1.4 with width=2.4 gives x=1,
        // width=2 and a right edge of 3, not round(3.8)=4.
        this(new Rectangle(TypeHelper.toInt(MathUtil.round((double) rectangle.getX(), 0)), TypeHelper.toInt(MathUtil.round((double) rectangle.getY(), 0)), TypeHelper.toInt(MathUtil.round((double) rectangle.getWidth(), 0)), TypeHelper.toInt(MathUtil.round((double) rectangle.getHeight(), 0))));
    }

    public RegionBase(Rectangle rectangle) {
        IntRect intRect = new IntRect();
        // Edges are passed as given here, without the min/max ordering that the combine methods
        // apply.
        intRect.setBounds(rectangle.getLeft(), rectangle.getTop(), rectangle.getRight(), rectangle.getBottom());
        this.innerRegion = new Region2(intRect);
    }

    public RegionBase(GraphicsPath path) {
        this.innerRegion = new Region2();
        // The path is clipped against a region built from its own bounds after they are converted
        // to integers.
        IntRect clipBounds = RegionHelper.convertRectToIntegerRect(path.getInternalPath().computeBounds());
        this.innerRegion.clipPath(path.getInternalPath(), new Region2(clipBounds));
    }

    public RegionBase(RegionData regionData) {
        this.innerRegion = RegionHelper.createSkiaRegionFromRegionData(regionData);
    }

    public RegionBase(Region2 region) {
        // Stores the given object by reference rather than copying it.
        this.innerRegion = region;
    }

    public Region2 getInnerRegion() {
        return this.innerRegion;
    }

    /**
     * Nothing is released here; the region stays usable after the call.
     */
    @Override
    public void dispose() {
    }

    public boolean isEqualTo(RegionBase region, Graphics g) {
        // The Graphics argument is not used; equality is whatever Region2.equals decides.
        return this.innerRegion.equals(region.getInnerRegion());
    }

    public RegionBase copy() {
        // The infinite region built by this constructor is discarded at once in favour of a clone
        // of innerRegion.
        RegionBase region = new RegionBase();
        region.innerRegion = new Region2(this.innerRegion.clone());
        return region;
    }

    public void reset() {
        this.innerRegion = new Region2();
        // A new Region2 replaces the current object instead of the old one being reset, and it is
        // then set directly to the infinite edges.
        this.innerRegion.setRect(infinite.getLeft(), infinite.getTop(), infinite.getRight(), infinite.getBottom());
    }

    public void makeEmpty() {
        this.innerRegion.setEmpty();
    }

    public void union(RectangleF rect) {
        // Rounds the way the RectangleF constructor does, then uses the integer overload; the
        // other RectangleF overloads do the same.
        union(new Rectangle(TypeHelper.toInt(MathUtil.round((double) rect.getX(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getY(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getWidth(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getHeight(), 0))));
    }

    public void union(Rectangle rect) {
        IntRect intRect = new IntRect();
        // min/max put the edges in order, so a negative size still gives a valid rectangle: x=10
        // with width=-4 yields left 6 and right 10.
        intRect.setBounds(MathUtil.min(rect.getLeft(), rect.getRight()), MathUtil.min(rect.getTop(), rect.getBottom()), MathUtil.max(rect.getLeft(), rect.getRight()), MathUtil.max(rect.getTop(), rect.getBottom()));
        // Operation code 1; the other combine methods pass 0 for replace, 2 for intersect, 3 for
        // xor, 4 for exclude and Region2.REVERSE_DIFFERENCE for complement.
        this.innerRegion.combineWithRect(intRect, 1);
    }

    public void union(GraphicsPath rect) {
        // The path is first made into a region through the GraphicsPath constructor and is then
        // combined like any other region.
        union(new RegionBase(rect));
    }

    public void union(RegionBase region) {
        this.innerRegion.combineWithRegion(region.innerRegion, 1);
    }

    public void intersect(RectangleF rect) {
        intersect(new Rectangle(TypeHelper.toInt(MathUtil.round((double) rect.getX(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getY(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getWidth(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getHeight(), 0))));
    }

    public void intersect(Rectangle rect) {
        IntRect intRect = new IntRect();
        intRect.setBounds(MathUtil.min(rect.getLeft(), rect.getRight()), MathUtil.min(rect.getTop(), rect.getBottom()), MathUtil.max(rect.getLeft(), rect.getRight()), MathUtil.max(rect.getTop(), rect.getBottom()));
        this.innerRegion.combineWithRect(intRect, 2);
    }

    public void intersect(GraphicsPath rect) {
        intersect(new RegionBase(rect));
    }

    public void intersect(RegionBase region) {
        this.innerRegion.combineWithRegion(region.getInnerRegion(), 2);
    }

    public RegionData toRegionData() {
        return RegionData.fromData(RegionHelper.createRegionData(this.innerRegion));
    }

    public void xor(RectangleF rect) {
        xor(new Rectangle(TypeHelper.toInt(MathUtil.round((double) rect.getX(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getY(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getWidth(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getHeight(), 0))));
    }

    public void xor(Rectangle rect) {
        IntRect intRect = new IntRect();
        intRect.setBounds(MathUtil.min(rect.getLeft(), rect.getRight()), MathUtil.min(rect.getTop(), rect.getBottom()), MathUtil.max(rect.getLeft(), rect.getRight()), MathUtil.max(rect.getTop(), rect.getBottom()));
        this.innerRegion.combineWithRect(intRect, 3);
    }

    public void xor(GraphicsPath rect) {
        xor(new RegionBase(rect));
    }

    public void xor(RegionBase region) {
        this.innerRegion.combineWithRegion(region.getInnerRegion(), 3);
    }

    public void replace(RectangleF rect) {
        replace(new Rectangle(TypeHelper.toInt(MathUtil.round((double) rect.getX(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getY(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getWidth(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getHeight(), 0))));
    }

    public void replace(Rectangle rect) {
        IntRect intRect = new IntRect();
        intRect.setBounds(MathUtil.min(rect.getLeft(), rect.getRight()), MathUtil.min(rect.getTop(), rect.getBottom()), MathUtil.max(rect.getLeft(), rect.getRight()), MathUtil.max(rect.getTop(), rect.getBottom()));
        this.innerRegion.combineWithRect(intRect, 0);
    }

    public void replace(GraphicsPath rect) {
        replace(new RegionBase(rect));
    }

    public void replace(RegionBase region) {
        this.innerRegion.combineWithRegion(region.getInnerRegion(), 0);
    }

    public void exclude(RectangleF rect) {
        exclude(new Rectangle(TypeHelper.toInt(MathUtil.round((double) rect.getX(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getY(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getWidth(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getHeight(), 0))));
    }

    public void exclude(Rectangle rect) {
        IntRect intRect = new IntRect();
        intRect.setBounds(MathUtil.min(rect.getLeft(), rect.getRight()), MathUtil.min(rect.getTop(), rect.getBottom()), MathUtil.max(rect.getLeft(), rect.getRight()), MathUtil.max(rect.getTop(), rect.getBottom()));
        this.innerRegion.combineWithRect(intRect, 4);
    }

    public void exclude(GraphicsPath rect) {
        exclude(new RegionBase(rect));
    }

    public void exclude(RegionBase region) {
        this.innerRegion.combineWithRegion(region.getInnerRegion(), 4);
    }

    /**
     * Makes this region the part of the given rectangle that lies outside it.
     */
    public void complement(RectangleF rect) {
        complement(new Rectangle(TypeHelper.toInt(MathUtil.round((double) rect.getX(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getY(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getWidth(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getHeight(), 0))));
    }

    /**
     * Makes this region the part of the given rectangle that lies outside it.
     */
    public void complement(Rectangle rect) {
        IntRect intRect = new IntRect();
        intRect.setBounds(MathUtil.min(rect.getLeft(), rect.getRight()), MathUtil.min(rect.getTop(), rect.getBottom()), MathUtil.max(rect.getLeft(), rect.getRight()), MathUtil.max(rect.getTop(), rect.getBottom()));
        getInnerRegion().combineWithRect(intRect, Region2.REVERSE_DIFFERENCE);
    }

    /**
     * Makes this region the part of the given path's area that lies outside it.
     */
    public void complement(GraphicsPath path) {
        complement(new RegionBase(path));
    }

    /**
     * Makes this region the part of the given region that lies outside it.
     */
    public void complement(RegionBase region) {
        getInnerRegion().combineWithRegion(region.getInnerRegion(), Region2.REVERSE_DIFFERENCE);
    }

    public void translate(float dx, float dy) {
        // Offsets are rounded to whole pixels, so dx=0.4 moves nothing and dx=1.6 moves by 2.
        translate(TypeHelper.toInt(MathUtil.round((double) dx, 0)), TypeHelper.toInt(MathUtil.round((double) dy, 0)));
    }

    public void translate(int dx, int dy) {
        this.innerRegion.translate(dx, dy);
    }

    public void transform(Matrix matrix) {
        if (matrix == null) {
            throw new ArgumentNullException("matrix");
        } else if (matrix.isIdentity() || isInfinite()) {
        } else {
            // Only a region whose isComplex() is true, under an axis-aligned matrix, takes the
            // bounds route below; every other case is converted to a path and rescanned.
            if (!this.innerRegion.isComplex() || !matrix.getNativeMatrix().isAxisAligned()) {
                PathData pathData = new PathData();
                // A one-slot array serves as an out parameter; toPath may place its result there,
                // so the slot is read back instead of the local.
                PathData[] pathDatas = {pathData};
                boolean converted = this.innerRegion.toPath(pathDatas);
                PathData regionPath = pathDatas[0];
                if (!converted) {
                    // If the conversion fails, the region is left as it was.
                    return;
                }
                PathData transformedPath = new PathData();
                regionPath.transform(matrix.getNativeMatrix(), transformedPath);
                IntRect clipBounds = RegionHelper.convertRectToIntegerRect(transformedPath.computeBounds());
                this.innerRegion = new Region2();
                // A new Region2 replaces the old one, filled by clipping the transformed path to
                // its own integer bounds.
                this.innerRegion.clipPath(transformedPath, new Region2(clipBounds));
                return;
            }
            IntRect bounds = this.innerRegion.getBounds();
            // Only the top-left and bottom-right corners are mapped, which is enough because an
            // axis-aligned matrix keeps the edges horizontal and vertical.
            Point[] corners = {new Point(bounds.left, bounds.top), new Point(bounds.right, bounds.bottom)};
            matrix.transformPoints(corners);
            IntRect intRect = new IntRect();
            intRect.setBounds(corners[0].getX(), corners[0].getY(), corners[1].getX(), corners[1].getY());
            // normalize is called because mirroring can reverse the corner order: scaling x by -1
            // maps left 0 and right 10 to 0 and -10.
            intRect.normalize();
            this.innerRegion = new Region2(intRect);
        }
    }

    public RectangleF getBounds(Graphics g) {
        // The Graphics argument is not used; width and height come from the integer bounds.
        IntRect bounds = this.innerRegion.getBounds();
        return new RectangleF((float) bounds.left, (float) bounds.top, (float) bounds.width(), (float) bounds.height());
    }

    public RectangleF[] getRegionScans(Matrix matrix) {
        if (matrix == null) {
            throw new ArgumentNullException("matrix");
        } else if (this.innerRegion.isEmpty()) {
            // An empty region yields a zero-length array rather than null.
            return (RectangleF[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(RectangleF.class), 0));
        } else {
            // When isComplex() is true, only the bounding rectangle is returned, transformed, as a
            // single scan.
            if (this.innerRegion.isComplex()) {
                IntRect bounds = this.innerRegion.getBounds();
                return new RectangleF[]{transformRect(new RectangleF((float) bounds.left, (float) bounds.top, (float) bounds.width(), (float) bounds.height()), matrix)};
            }
            int[] runs = this.innerRegion.toRuns();
            // The band data starts at index 5: band count, rectangle count, first top
            int index = 5;
            int bandCount = runs[index++];
            int rectCount = runs[index++];
            int top = runs[index++];
            // rectCount sizes the array, so it must match the total span count read below, or
            // rectIndex runs past the end.
            RectangleF[] rects = (RectangleF[]) SystemArray.toJavaArray(SystemArray.createInstance(TypeHelper.typeOf(RectangleF.class), rectCount));
            int rectIndex = 0;
            // Example: bandCount=1, rectCount=1 and top=0, then bottom=10, spanCount=1, left=2 and
            // right=8, give one rectangle with left 2, top 0, right 8 and bottom 10.
            for (int band = 0; band < bandCount; band++) {
                int bottom = runs[index++];
                int spanCount = runs[index++];
                for (int span = 0; span < spanCount; span++) {
                    int left = runs[index++];
                    int right = runs[index++];
                    // Each span is transformed on its own by transformRect and written into slot
                    // rectIndex through CloneTo.
                    transformRect(RectangleF.fromLTRB((float) left, (float) top, (float) right, (float) bottom), matrix).CloneTo(rects[rectIndex++]);
                }
                // The next band starts where this one ends.
                top = bottom;
                // Skips the one value that follows each band's spans.
                index++;
            }
            return rects;
        }
    }

    public final boolean isEmpty(Graphics g) {
        // Unlike isVisible, these checks reject a null Graphics even though the region test does
        // not use it.
        if (g == null) {
            throw new ArgumentNullException("g");
        } else {
            return this.innerRegion.isEmpty();
        }
    }

    public final boolean isInfinite(Graphics g) {
        if (g != null) {
            return isInfinite();
        }
        throw new ArgumentNullException("g");
    }

    public final boolean isVisible(float x, float y) {
        return isVisible(new PointF(x, y), null);
    }

    public final boolean isVisible(PointF point) {
        return isVisible(point, null);
    }

    public final boolean isVisible(float x, float y, Graphics g) {
        return isVisible(new PointF(x, y), g);
    }

    public final boolean isVisible(PointF point, Graphics g) {
        // Rounds the point, so (1.6, 2.4) is tested as (2, 2).
        return isVisible(new Point(TypeHelper.toInt(MathUtil.round((double) point.getX(), 0)), TypeHelper.toInt(MathUtil.round((double) point.getY(), 0))), g);
    }

    public final boolean isVisible(float x, float y, float width, float height) {
        return isVisible(new RectangleF(x, y, width, height), (Graphics) null);
    }

    public final boolean isVisible(RectangleF rect) {
        return isVisible(rect, (Graphics) null);
    }

    public final boolean isVisible(float x, float y, float width, float height, Graphics g) {
        return isVisible(new RectangleF(x, y, width, height), g);
    }

    public final boolean isVisible(RectangleF rect, Graphics g) {
        return isVisible(new Rectangle(TypeHelper.toInt(MathUtil.round((double) rect.getX(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getY(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getWidth(), 0)), TypeHelper.toInt(MathUtil.round((double) rect.getHeight(), 0))), g);
    }

    public final boolean isVisible(int x, int y, Graphics g) {
        return isVisible(new Point(x, y), g);
    }

    public final boolean isVisible(Point pt) {
        return isVisible(pt, null);
    }

    public boolean isVisible(Point point, Graphics g) {
        // g is not used here, which is why the overloads above can pass null.
        return this.innerRegion.containsPoint(point.getX(), point.getY());
    }

    public final boolean isVisible(int x, int y, int width, int height) {
        return isVisible(new Rectangle(x, y, width, height), null);
    }

    public final boolean isVisible(Rectangle rect) {
        return isVisible(rect, null);
    }

    public final boolean isVisible(int x, int y, int width, int height, Graphics g) {
        return isVisible(new Rectangle(x, y, width, height), g);
    }

    public boolean isVisible(Rectangle rect, Graphics g) {
        IntRect intRect = new IntRect();
        // Edges are used as given here, without the min/max ordering of the combine methods, and
        // containsRect decides the result.
        intRect.setBounds(rect.getLeft(), rect.getTop(), rect.getRight(), rect.getBottom());
        return this.innerRegion.containsRect(intRect);
    }

    public PathData getRegionPath() {
        PathData pathData = new PathData();
        PathData[] pathDatas = {pathData};
        // The success flag from toPath is ignored, so on failure the caller gets whatever PathData
        // the slot holds.
        this.innerRegion.toPath(pathDatas);
        return pathDatas[0];
    }

    public void flush() {
    }

    public static boolean isInfiniteRegion(Region2 region) {
        // Only a region for which isComplex() is true can count as infinite, and its bounds must
        // then match all four edges of infinite exactly.
        if (!region.isComplex()) {
            return false;
        }
        IntRect bounds = region.getBounds();
        return bounds.left == infinite.getLeft() && bounds.top == infinite.getTop() && bounds.right == infinite.getRight() && bounds.bottom == infinite.getBottom();
    }

    /**
     * Mask bit 2 scales, bit 1 translates and bit 4 skews. Each is applied in that order when set.
     */
    private static RectangleF transformRect(RectangleF rectangle, Matrix matrix) {
        RectangleF result = rectangle;
        // Identity returns the very object that was passed in.
        if (matrix.isIdentity()) {
            return result;
        }
        Matrix2 nativeMatrix = matrix.getNativeMatrix();
        int typeMask = nativeMatrix.getTypeMask();
        // Taken before the translation below, which may write into rectangle itself.
        FloatRectangle source = GeometryConverter.fromRectangleF(rectangle);
        if ((typeMask & 2) != 0) {
            // Scaling acts before the translation, as a matrix does. With scale 2 and translate 5,
            // x=1 becomes 1*2+5=7.
            float x = rectangle.getX() * nativeMatrix.getScaleX();
            float y = rectangle.getY() * nativeMatrix.getScaleY();
            float width = rectangle.getWidth() * nativeMatrix.getScaleX();
            float height = rectangle.getHeight() * nativeMatrix.getScaleY();
            // A negative scale flips the rectangle: x=1 and width=3 with scale -1 give x=-1 and
            // width=-3, corrected to x=-4 and width=3, which covers -4..-1.
            if (width < 0.0f) {
                x += width;
                width = 0.0f - width;
            }
            if (height < 0.0f) {
                y += height;
                height = 0.0f - height;
            }
            // This is a new RectangleF, so the translation below then leaves the caller's
            // rectangle untouched.
            result = new RectangleF(x, y, width, height);
        }
        if ((typeMask & 1) != 0) {
            // Translation is written into result. When only bit 1 is set, that is the passed
            // rectangle itself.
            result.setX(result.getX() + nativeMatrix.getTranslateX());
            result.setY(result.getY() + nativeMatrix.getTranslateY());
        }
        if ((typeMask & 4) != 0) {
            // The bounds of the rectangle mapped by the whole matrix overwrite result, replacing
            // anything computed above.
            FloatRectangle mapped = new FloatRectangle();
            nativeMatrix.transform(mapped, source);
            RectangleF.fromLTRB(mapped.left, mapped.top, mapped.right, mapped.bottom).CloneTo(result);
        }
        return result;
    }

    protected boolean isInfinite() {
        return isInfiniteRegion(this.innerRegion);
    }
}
