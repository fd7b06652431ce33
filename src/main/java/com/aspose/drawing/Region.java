package com.aspose.drawing;

import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.drawing2d.Matrix;
import com.aspose.drawing.drawing2d.RegionData;
import com.aspose.drawing.internal.RegionBase;
import com.aspose.drawing.internal.RegionEx;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.raster2.PathData;
import com.aspose.drawing.internal.raster2.Region2;
import com.aspose.drawing.internal.uri.Disposable;

/**
 * Describes the interior of a graphics shape composed of rectangles and paths.
 */
public final class Region implements Disposable {
	/**
	 * The implementation is chosen per instance at construction from Features.getVectorRegions.
	 * Changing that flag later leaves existing regions on their old implementation, so two regions
	 * combined here may hold different RegionBase subtypes.
	 */
	private RegionBase regionBase;

	/**
	 * Initializes a new Region object.
	 */
	public Region() {
		// Every public constructor repeats the same choice. A new constructor must do the same to
		// follow the flag.
		this.regionBase = Features.getVectorRegions() ? new RegionEx() : new RegionBase();
	}

	/**
	 * Initializes a new Region object.
	 * @param rect Structure that represents the interior of this
	 * Region.
	 */
	public Region(RectangleF rect) {
		this.regionBase = Features.getVectorRegions() ? new RegionEx(rect) : new RegionBase(rect);
	}

	/**
	 * Initializes a new Region object.
	 * @param rect Structure that represents the interior of this
	 * Region.
	 */
	public Region(Rectangle rect) {
		this.regionBase = Features.getVectorRegions() ? new RegionEx(rect) : new RegionBase(rect);
	}

	/**
	 * Initializes a new Region object.
	 * @param path The GraphicsPath object that defines the
	 * interior of this Region.
	 */
	public Region(GraphicsPath path) {
		this.regionBase = Features.getVectorRegions() ? new RegionEx(path) : new RegionBase(path);
	}

	/**
	 * Initializes a region object.
	 * @param rgnData The RegionData object that defines the interior of
	 * this region.
	 */
	public Region(RegionData rgnData) {
		this.regionBase = Features.getVectorRegions() ? new RegionEx(rgnData) : new RegionBase(rgnData);
	}

	/**
	 * Package-private entry point used by fromNative.
	 */
	Region(Region2 region) {
		this.regionBase = Features.getVectorRegions() ? new RegionEx(region) : new RegionBase(region);
	}

	/**
	 * A failed cast is swallowed and leaves rex null, which selects copy(); a RegionEx goes
	 * through copyEx. A null rgn passes the cast and throws NullPointerException at rgn.copy().
	 */
	Region(RegionBase rgn) {
		RegionEx rex = null;

		try {
			rex = (RegionEx) rgn;
		} catch	(ClassCastException e) {
		}

		if (rex == null)
			this.regionBase = rgn.copy();
		else
			this.regionBase = rex.copy2();
	}
	
	/**
	 * Builds through the Region2 constructor, so the flag decides the implementation.
	 */
	public static Region fromNative(Region2 nativeRegion){
		return new Region(nativeRegion);
	}

	/**
	 * Goes through the RegionBase constructor, which uses copyEx when base is a RegionEx and copy
	 * otherwise.
	 */
	public static Region fromBase(RegionBase base) {
		return new Region(base);
	}
	
	/**
	 * Returns the implementation's inner region object, not a new Region.
	 */
	public Region2 getNative() {
		return this.regionBase.getInnerRegion();
	}

	/**
	 * Has no effect; there is nothing to release.
	 */	
	@Override
	public void dispose() {
	}

	/**
	 * Tests whether the given Region equals this Region on the given drawing surface.
	 * @param region The Region object to test for equality with this
	 * Region.
	 * @param g The Graphics object on which the drawing will occur.
	 * @return a {@link Boolean} value.
	 */
	public boolean equals(Region region, Graphics g) {
		// g is not used. The comparison is between this region's innerRegion field and the other's
		// getNative(), and every call is logged under "Region.Equals". A null region throws
		// NullPointerException.
		UsageLogger.logUsage("Region.Equals");
		return this.regionBase.innerRegion.equals(region.getNative());
	}

	/**
	 * Creates an exact copy of this Region.
	 * @return The Region that this method creates.
	 */
	public Region deepClone() {
		// Shares the RegionBase constructor with fromBase, so a RegionEx is cloned through copyEx.
		return new Region(this.regionBase);
	}

	/**
	 * Initializes this Region object to an infinite interior.
	 */
	public void makeInfinite() {
		// makeInfinite is done by the implementation's reset, whereas reset() on this class calls
		// flush. The two names do not do the same thing.
		this.regionBase.reset();
	}

	/**
	 * Initializes this Region object to an empty interior.
	 */
	public void makeEmpty() {
		// Empties the interior without changing the implementation subtype chosen at construction.
		this.regionBase.makeEmpty();
	}

	/**
	 * Updates this Region to the intersection of itself with the given RectangleF.
	 * @param rect Structure to intersect with this Region.
	 */
	public void intersect(RectangleF rect) {
		this.regionBase.intersect(rect);
	}

	/**
	 * Updates this Region to the intersection of itself with the given Rectangle.
	 * @param rect Structure to intersect with this Region.
	 */
	public void intersect(Rectangle rect) {
		this.regionBase.intersect(rect);
	}

	/**
	 * Updates this Region to the intersection of itself with the given GraphicsPath.
	 * @param path GraphicsPath to intersect with this Region.
	 */
	public void intersect(GraphicsPath path) {
		this.regionBase.intersect(path);
	}

	/**
	 * Updates this Region to the intersection of itself with the given Region.
	 * @param region Region to intersect with this Region.
	 */
	public void intersect(Region region) {
		// Passes the other region's implementation object, which may be a different subtype if the
		// flag changed between the two constructions.
		this.regionBase.intersect(region.regionBase);
	}

	/**
	 * Updates this Region to the union of itself with the given RectangleF.
	 * @param rect Structure to unite with this Region.
	 */
	public void union(RectangleF rect) {
		this.regionBase.union(rect);
	}

	/**
	 * Updates this Region to the union of itself with the given Rectangle.
	 * @param rect Structure to unite with this Region.
	 */
	public void union(Rectangle rect) {
		this.regionBase.union(rect);
	}

	/**
	 * Updates this Region to the union of itself with the given GraphicsPath.
	 * @param path GraphicsPath to unite with this Region.
	 */
	public void union(GraphicsPath path) {
		this.regionBase.union(path);
	}

	/**
	 * Updates this Region to the union of itself with the given Region.
	 * @param region Region to unite with this Region.
	 */
	public void union(Region region) {
		// Same pairing of implementations as intersect(Region); the same applies to xor, exclude
		// and complement.
		this.regionBase.union(region.regionBase);
	}

	/**
	 * Returns the region data that represents this region
	 * @return The RegionData that represents this region.
	 */
	public RegionData getRegionData() {
		return this.regionBase.toRegionData();
	}

	/**
	 * Updates this Region to the union minus the intersection of itself with the given RectangleF.
	 * @param rect RectangleF structure to xor with this
	 * Region.
	 */
	public void xor(RectangleF rect) {
		this.regionBase.xor(rect);
	}

	/**
	 * Updates this Region to the union minus the intersection of itself with the given Rectangle.
	 * @param rect Rectangle structure to xor with this
	 * Region.
	 */
	public void xor(Rectangle rect) {
		this.regionBase.xor(rect);
	}

	/**
	 * Updates this Region to the union minus the intersection of itself with the given GraphicsPath.
	 * @param path GraphicsPath to xor with this
	 * Region.
	 */
	public void xor(GraphicsPath path) {
		this.regionBase.xor(path);
	}

	/**
	 * Updates this Region to the union minus the intersection of itself with the given Region.
	 * @param region The Region object to xor with this
	 * Region.
	 */
	public void xor(Region region) {
		this.regionBase.xor(region.regionBase);
	}

	/**
	 * Updates this Region object to the portion of its interior that does not intersect with the given RectangleF.
	 * @param rect Structure to exclude from this Region.
	 */
	public void exclude(RectangleF rect) {
		this.regionBase.exclude(rect);
	}

	/**
	 * Updates this Region object to the portion of its interior that does not intersect with the given Rectangle.
	 * @param rect Rectangle structure to exclude from this Region.
	 */
	public void exclude(Rectangle rect) {
		this.regionBase.exclude(rect);
	}

	/**
	 * Updates this Region object to the portion of its interior that does not intersect with the given GraphicsPath.
	 * @param path GraphicsPath to exclude from this Region.
	 */
	public void exclude(GraphicsPath path) {
		this.regionBase.exclude(path);
	}

	/**
	 * Updates this Region object to the portion of its interior that does not intersect with the given Region.
	 * @param region The Region object to exclude from this Region.
	 */
	public void exclude(Region region) {
		this.regionBase.exclude(region.regionBase);
	}

	/**
	 * Updates this Region object to the portion of the given RectangleF that does not intersect with this Region object.
	 * @param rect RectangleF structure to complement with this Region.
	 */
	public void complement(RectangleF rect) {
		this.regionBase.complement(rect);
	}

	/**
	 * Updates this Region object to the portion of the given Rectangle that does not intersect with this Region object.
	 * @param rect Rectangle structure to complement with this Region.
	 */
	public void complement(Rectangle rect) {
		this.regionBase.complement(rect);
	}

	/**
	 * Updates this Region object to the portion of the given GraphicsPath that does not intersect with this Region object.
	 * @param path GraphicsPath to complement with this Region. 
	 */
	public void complement(GraphicsPath path) {
		this.regionBase.complement(path);
	}

	/**
	 * Updates this Region object to the portion of the given Region that does not intersect with this Region object.
	 * @param region The Region object to complement with this Region.
	 */
	public void complement(Region region) {
		this.regionBase.complement(region.regionBase);
	}

	/**
	 * Offsets the coordinates of this Region by the specified amount.
	 * @param dx The amount to offset this Region object on the x-axis.
	 * @param dy The amount to offset this Region object on the y-axis.
	 */
	public void translate(float dx, float dy) {
		// The float and int overloads go to separate overloads of the implementation rather than
		// one converting to the other.
		this.regionBase.translate(dx, dy);
	}

	/**
	 * Offsets the coordinates of this Region by the specified amount.
	 * @param dx The amount to offset this Region object on the x-axis.
	 * @param dy The amount to offset this Region object on the y-axis.
	 */
	public void translate(int dx, int dy) {
		this.regionBase.translate(dx, dy);
	}

	/**
	 * Transforms this Region by the specified Matrix.
	 * @param matrix The Matrix object that specifies the transformation.
	 */
	public void transform(Matrix matrix) {
		// The matrix is forwarded as given.
		this.regionBase.transform(matrix);
	}

	/**
	 * Returns a RectangleF structure that represents a rectangle that bounds this Region on the given drawing surface.
	 * @param g The Graphics object on which the drawing will occur.
	 * @return A RectangleF structure that represents a rectangle that bounds this Region on the given drawing surface.
	 */
	public RectangleF getBounds(Graphics g) {
		// The Graphics argument is passed through; this class does no clipping or scaling of its
		// own.
		return this.regionBase.getBounds(g);
	}

	/**
	 * Forwards the matrix unchanged to the implementation; no Graphics is involved here.
	 */
	public RectangleF[] getRegionScans(Matrix matrix) {
		return this.regionBase.getRegionScans(matrix);
	}

	/**
	 * Tests whether this Region has an empty interior on a given drawing surface.
	 * @param g The Graphics object on which the drawing will occur.
	 * @return <b>true</b> if this Region has an empty interior on the drawing surface; otherwise, <b>false</b>.
	 */
	public boolean isEmpty(Graphics g) {
		// Emptiness and infiniteness are judged by the implementation with the given Graphics, not
		// by this class.
		return this.regionBase.isEmpty(g);
	}

	/**
	 * Tests whether this Region has an infinite interior on a given drawing surface.
	 * @param g The Graphics object on which the drawing will occur.
	 * @return Returns <b>true</b> if this Region has an infinite interior on the drawing surface; otherwise, <b>false</b>.
	 */
	public boolean isInfinite(Graphics g) {
		return this.regionBase.isInfinite(g);
	}

	/**
	 * Tests whether the specified point is contained within this Region object.
	 * @param x The x-coordinate of the point to test.
	 * @param y The y-coordinate of the point to test.
	 * @return <b>true</b> if the point is contained within the Region object; otherwise, <b>false</b>.
	 */
	public boolean isVisible(float x, float y) {
		// Overloads without a Graphics argument call the implementation's own overloads, not the
		// Graphics versions with a null argument.
		return this.regionBase.isVisible(x, y);
	}

	/**
	 * Tests whether the specified point is contained within this Region object.
	 * @param point A PointF structure that represents the point to test.
	 * @return <b>true</b> if the point is contained within the Region object; otherwise, <b>false</b>.
	 */
	public boolean isVisible(PointF point) {
		return this.regionBase.isVisible(point);
	}

	/**
	 * Tests whether the specified point is contained within this Region on a given drawing surface.
	 * @param x The x-coordinate of the point to test.
	 * @param y The y-coordinate of the point to test.
	 * @param g The Graphics object on which the drawing will occur.
	 * @return <b>true</b> if the point is contained within the Region object; otherwise, <b>false</b>.
	 */
	public boolean isVisible(float x, float y, Graphics g) {
		return this.regionBase.isVisible(x, y, g);
	}

	/**
	 * Tests whether the specified point is contained within this Region on a given drawing surface.
	 * @param point A PointF structure that represents the point to test.
	 * @param g The Graphics object on which the drawing will occur.
	 * @return <b>true</b> if the point is contained within the Region object; otherwise, <b>false</b>.
	 */
	public boolean isVisible(PointF point, Graphics g) {
		return this.regionBase.isVisible(point, g);
	}

	/**
	 * Tests whether the specified rectangle intersects with this Region on a given drawing surface.
	 * @param x The x-coordinate of the upper-left corner of the rectangle to test.
	 * @param y The y-coordinate of the upper-left corner of the rectangle to test.
	 * @param width The width of the rectangle to test.
	 * @param height The height of the rectangle to test.
	 * @return <b>true</b> if the rectangle intersects with this Region object; otherwise, returns <b>false</b>.
	 */
	public boolean isVisible(float x, float y, float width, float height) {
		// Float and int rectangle tests stay separate down to the implementation.
		return this.regionBase.isVisible(x, y, width, height);
	}

	/**
	 * Tests whether the specified rectangle intersects with this Region on a given drawing surface.
	 * @param rect A RectangleF structure that represents the rectangle to test.
	 * @return <b>true</b> if the rectangle intersects with this Region object; otherwise, <b>false</b>.
	 */
	public boolean isVisible(RectangleF rect) {
		return this.regionBase.isVisible(rect);
	}

	/**
	 * Tests whether the specified rectangle intersects with this Region on a given drawing surface.
	 * @param x The x-coordinate of the upper-left corner of the rectangle to test.
	 * @param y The y-coordinate of the upper-left corner of the rectangle to test.
	 * @param width The width of the rectangle to test.
	 * @param height The height of the rectangle to test.
	 * @param g The Graphics object on which the drawing will occur.
	 * @return Returns <b>true</b> if the rectangle intersects with this Region object; otherwise, <b>false</b>.
	 */
	public boolean isVisible(float x, float y, float width, float height, Graphics g) {
		return this.regionBase.isVisible(x, y, width, height, g);
	}

	/**
	 * Tests whether the specified rectangle intersects with this Region on a given drawing surface.
	 * @param rect A RectangleF structure that represents the rectangle to test.
	 * @param g The Graphics object on which the drawing will occur.
	 * @return Returns <b>true</b> if the rectangle intersects with this Region object; otherwise, <b>false</b>.
	 */
	public boolean isVisible(RectangleF rect, Graphics g) {
		return this.regionBase.isVisible(rect, g);
	}

	/**
	 * Tests whether the specified point is contained within this Region object.
	 * @param point A Point structure that represents the point to test.
	 * @return <b>true</b> if the point is contained within the Region object; otherwise, <b>false</b>.
	 */
	public boolean isVisible(Point point) {
		return this.regionBase.isVisible(point);
	}

	/**
	 * Tests whether the specified point is contained within this Region on a given drawing surface.
	 * @param x The x-coordinate of the point to test.
	 * @param y The y-coordinate of the point to test.
	 * @param g The Graphics object on which the drawing will occur.
	 * @return <b>true</b> if the point is contained within the Region object; otherwise, <b>false</b>.
	 */
	public boolean isVisible(int x, int y, Graphics g) {
		return this.regionBase.isVisible(x, y, g);
	}

	/**
	 * Tests whether the specified point is contained within this Region on a given drawing surface.
	 * @param point A point structure that represents the point to test.
	 * @param g The Graphics object on which the drawing will occur.
	 * @return <b>true</b> if the point is contained within the Region object; otherwise, <b>false</b>.
	 */
	public boolean isVisible(Point point, Graphics g) {
		return this.regionBase.isVisible(point, g);
	}

	/**
	 * Tests whether the specified rectangle intersects with this Region on a given drawing surface.
	 * @param x The x-coordinate of the upper-left corner of the rectangle to test.
	 * @param y The y-coordinate of the upper-left corner of the rectangle to test.
	 * @param width The width of the rectangle to test.
	 * @param height The height of the rectangle to test.
	 * @return <b>true</b> if the rectangle intersects with this Region object; otherwise, <b>false</b>.
	 */
	public boolean isVisible(int x, int y, int width, int height) {
		return this.regionBase.isVisible(x, y, width, height);
	}

	/**
	 * Tests whether the specified rectangle intersects with this Region on a given drawing surface.
	 * @param rect A Rectangle structure that represents the rectangle to test.
	 * @return <b>true</b> if the rectangle intersects with this Region object; otherwise, <b>false</b>.
	 */
	public boolean isVisible(Rectangle rect) {
		return this.regionBase.isVisible(rect);
	}

	/**
	 * Tests whether the specified rectangle intersects with this Region on a given drawing surface.
	 * @param x The x-coordinate of the upper-left corner of the rectangle to test.
	 * @param y The y-coordinate of the upper-left corner of the rectangle to test.
	 * @param width The width of the rectangle to test.
	 * @param height The height of the rectangle to test.
	 * @param g The Graphics object on which the drawing will occur.
	 * @return <b>true</b> if the rectangle intersects with this Region object; otherwise, <b>false</b>.
	 */
	public boolean isVisible(int x, int y, int width, int height, Graphics g) {
		return this.regionBase.isVisible(x, y, width, height, g);
	}

	/**
	 * Tests whether the specified rectangle intersects with this Region on a given drawing surface.
	 * @param rect A Rectangle structure that represents the rectangle to test.
	 * @param g The Graphics object on which the drawing will occur.
	 * @return <b>true</b> if the rectangle intersects with this Region object; otherwise, <b>false</b>.
	 */
	public boolean isVisible(Rectangle rect, Graphics g) {
		return this.regionBase.isVisible(rect, g);
	}

	/**
	 * Returns PathData object that represents the region.
	 * @return PathData object that represents the region.
	 */
	public PathData getNativeData() {
		// Returns the implementation's path form of the region.
		return this.regionBase.getRegionPath();
	}

	/**
	 * Flushes the underlying region implementation.
	 */
	public void reset() {
		// Calls flush, not the reset that makeInfinite uses.
		this.regionBase.flush();
	}

	/**
	 * Checks whether the given native region has no interior.
	 */
	public static boolean isNativeEmpty(Region2 nativeRegion) {
		// Static, so it works on a Region2 without a Region wrapped around it.
		return nativeRegion.isEmpty();
	}
}
