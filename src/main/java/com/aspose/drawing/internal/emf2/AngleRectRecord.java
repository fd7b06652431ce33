package com.aspose.drawing.internal.emf2;

import com.aspose.drawing.internal.emfplus.BoundsData;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 The {@link AngleRectRecord} object defines an arc by its bounding rectangle and angles.
 */
public class AngleRectRecord extends BrushRecord
{
    /**
     Initializes a new instance of the {@link AngleRectRecord} class.
     */
    public AngleRectRecord()
    {
        this.setType((short)0x4010);
    }

    /**
     Initializes a new instance of the {@link AngleRectRecord} class by using the specified record.
     */
    public AngleRectRecord(EmfPlusRecord record)
    {
        super(record);
    }

    public final boolean isFlag14()
    {
        return this.getFlag(14);
    }

    public final void setFlag14(boolean value)
    {
        this.setFlag(14, value);
    }

    private float startAngle;

    /**
     Gets the angle of the starting point of the arc.
     */
    public final float getStartAngle()
    {
        return startAngle;
    }
    
    /**
     * Only one 360 is added, so -30 becomes 330 but -400 stays at -40. Values of 360 or more are
     * kept.
     */
    public final void setStartAngle(float value)
    {
        // a negative angle is stored as its positive equivalent by adding 360
        startAngle = value < 0 ? 360 + value : value;
    }
    
    private float sweepAngle;

    /**
     Gets the angle between the endpoint of the arc and the starting point of the arc.
    */
    public final float getSweepAngle()
    {
        return sweepAngle;
    }
    
    /**
     * Unlike ArcRecord2, the sweep is stored here without a range check.
     */
    public final void setSweepAngle(float value)
    {
    	sweepAngle = value;
    }

    private BoundsData rect;

    /**
     Gets the bounding rectangle.
    */
    public final BoundsData getRect()
    {
        return rect;
    }
    
    public final void setRect(BoundsData value)
    {
        rect = value;
    }

    /**
     Brush index (4 bytes) plus start and sweep angles (8 bytes) plus the size of the {@link #getRect()} field.
    */
    @Override
    public int getBodySize()
    {
        return 4 + 8 + this.rect.byteSize();
    }

    protected final boolean isEqualTo(AngleRectRecord other)
    {
        // The brush id, both angles (compared with Single.isEqual) and the rect must all match.
        return getBrushId() == other.getBrushId() &&
                 Single.isEqual(startAngle, other.startAngle) && Single.isEqual(sweepAngle, other.sweepAngle) &&
                 ObjectUtils.areEqual(rect, other.rect);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;
        
        if (ObjectUtils.referenceEquals(this, obj))
            return true;
        
        // The cast to AngleRectRecord relies on this type check passing first.
        return ObjectUtils.getType(obj) != ObjectUtils.getType(this)
                ? false
                : isEqualTo((AngleRectRecord)obj);
    }

    @Override
    public int hashCode()
    {
        // The brush id and the raw float bits of both angles are mixed with the multiplier 397,
        // and a null rect adds 0.
        return ((getBrushId() * 397 ^ Single.toBits(startAngle)) * 397 ^ Single.toBits(sweepAngle)) * 397 ^ (rect != null ? rect.hashCode() : 0);
    }

    @Override
    public String toString()
    {
        return StringFormatter.format("{0}, StartAngle: {1}, SweepAngle: {2}, RectData: {3}", new Object[]{super.toString(), startAngle, sweepAngle, rect});
    }
}
