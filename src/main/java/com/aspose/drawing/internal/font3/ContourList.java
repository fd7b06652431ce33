/*
 * Collects a glyph's outline points, which arrive as relative deltas. Each delta is multiplied by
 * the constructor's scale and converted with UnitConverter, and a running absolute position is
 * kept, so every GlyphPoint carries both its delta and its absolute coordinates. Points are read
 * back by index or by iteration in the order they were added.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.font2.GlyphPoint;
import com.aspose.drawing.internal.encoding2.UnitConverter;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.List;

class ContourList implements IGenericEnumerable<GlyphPoint>
{
    private final List<GlyphPoint> points = new List<>();
    private final float scale;

    /**
     * Running absolute position: the sum of every scaled delta passed to addPoint. setCurrentX and
     * setCurrentY overwrite it.
     */
    private int currentX;
    private int currentY;

    public ContourList() { this(1f); }

    public ContourList(float scale)
    {
        this.scale = scale;
    }

    public GlyphPoint getPoint(int i)
    {
        // Out-of-range indexes, including -1 on an empty list, give null instead of throwing.
        return (i >= 0 && i < this.points.size()) ? this.points.get_Item(i) : null;
    }

    public void addPoint(int x, int y, boolean onCurve, boolean homePoint)
    {
        int scaledX = UnitConverter.pointsToTwipsRounded(x * this.scale);
        int scaledY = UnitConverter.pointsToTwipsRounded(y * this.scale);

        this.currentX += scaledX;
        this.currentY += scaledY;

        GlyphPoint point = new GlyphPoint(scaledX, scaledY, this.currentX, this.currentY, onCurve, homePoint);
        // Two end points in a row are collapsed by dropping the new one, although the running
        // position above has already moved by its delta.
        if (this.last() != null && this.last().isEndPoint() && point.isEndPoint())
        {
            return;
        }

        this.points.addItem(point);
    }

    public int size()
    {
        return this.points.size();
    }

    private GlyphPoint last()
    {
        return this.getPoint(this.points.size() - 1);
    }

    final void setCurrentX(int value)
    {
        this.currentX = value;
    }

    final void setCurrentY(int value)
    {
        this.currentY = value;
    }

    final float getScale()
    {
        return this.scale;
    }

    @Override
    public IGenericEnumerator<GlyphPoint> iterator()
    {
        return this.points.iterator();
    }
}
