/*
 * Pairs a cap type code with a payload object and turns the pair into a drawing cap.
 * toCustomLineCap reads the type to decide which payload class to expect. Type 1 casts the payload
 * to PenData and copies its values onto an AdjustableArrowCap. Any other type casts it to
 * CustomLineCapData and builds a CustomLineCap whose fill and stroke paths are chosen by flag
 * bits. byteSize adds 8 bytes to the payload's own size.
 */
package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.drawing2d.AdjustableArrowCap;
import com.aspose.drawing.drawing2d.CustomLineCap;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.gdiplus.CustomLineCapDataType;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/// <summary>
/// Specifies information for a custom-defined line cap.
/// </summary>
public class CustomLineCapData2 extends VersionedRecord
{
    private int capType;

    public final int getCapType()
    {
        return capType;
    }

    public final void setCapType(int value)
    {
        capType = value;
    }

    /**
     * Declared with the base payload type. The concrete class has to match capType, or the casts
     * in toCustomLineCap throw ClassCastException.
     */
    private UnsupportedData capData;

    public final UnsupportedData getCapData()
    {
        return capData;
    }

    public final void setCapData(UnsupportedData value)
    {
        capData = value;
    }

    @Override
    public String toString()
    {
        return StringFormatter.format("{0}, Type: {1}, CustomLineCapData: {2}", new Object[]{super.toString(), EnumExtensions.toString(CustomLineCapDataType.class, capType), capData});
    }

    protected final boolean valueEquals(CustomLineCapData2 other)
    {
        return capType == other.capType && ObjectUtils.areEqual(capData, other.capData);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;
        if (ObjectUtils.referenceEquals(this, obj))
            return true;
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
            return false;
        return valueEquals((CustomLineCapData2) obj);
    }

    @Override
    public int hashCode()
    {
        int result = capType;
        result = (result * 397) ^ (capData != null ? capData.hashCode() : 0);
        return result;
    }

    @Override public int byteSize()
    {
        // capData must be set. With null this throws NullPointerException, and a payload that is a
        // plain UnsupportedData throws WmfDataException from its byteSize.
        return 8 + capData.byteSize();
    }

    /// <summary>
    /// Return CustomLineCap representation of the current CustomLineCapData2.
    /// </summary>
    /// <returns>The CustomLineCap representation of the current CustomLineCapData2.</returns>
    public final CustomLineCap toCustomLineCap()
    {
        // Type 1 holds adjustable arrow cap data, any other type holds path based cap data.
        if (getCapType() == 1)
        {
            PenData penData = (PenData) getCapData();
            AdjustableArrowCap cap = new AdjustableArrowCap(penData.getOffsetX(), penData.getOffsetY(), penData.isEnabled());
            cap.setMiddleInset(penData.getMiterLimit());
            // The flags and count from PenData become the start and end stroke caps, each narrowed
            // to int.
            cap.setStrokeCaps((int) penData.getFlags(), (int) penData.getCount());
            cap.setStrokeJoin(penData.getMode());
            cap.setWidthScale(penData.getHeight());
            return cap;
        }
        else
        {
            CustomLineCapData customLineCapData = (CustomLineCapData) getCapData();
            GraphicsPath fillPath = null;
            GraphicsPath strokePath = null;

            // Bit 0x1 selects a fill path taken from the header payload, and bit 0x2 selects a
            // stroke path taken from the body payload. Example: flags 3 builds both paths, while
            // flags 2 builds only the stroke path and leaves fillPath null.
            if ((customLineCapData.getFlags() & 0x00000001L) > 0L)
            {
                fillPath = customLineCapData.getOptionalData().getHeader().getPayload().toGraphicsPath();
            }

            if ((customLineCapData.getFlags() & 0x00000002L) > 0L)
            {
                strokePath = customLineCapData.getOptionalData().getBody().getPayload().toGraphicsPath();
            }

            // Either path may still be null here when its flag bit is clear.
            CustomLineCap cap = new CustomLineCap(fillPath, strokePath);
            cap.setBaseCap((int) customLineCapData.getBaseCap());
            cap.setBaseInset(customLineCapData.getBaseInset());
            cap.setStrokeCaps((int) customLineCapData.getStrokeStartCap(), (int) customLineCapData.getStrokeEndCap());
            cap.setStrokeJoin(customLineCapData.getStrokeJoin());
            cap.setWidthScale(customLineCapData.getWidthScale());
            return cap;
        }
    }
}
