package com.aspose.drawing.internal.gradients;

import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.Scalable;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class BrushState extends Scalable {
    /**
     * Both colors are owned instances that the copy methods write into. The getters return these
     * same objects, so changing a returned color changes the state.
     */
    private final ArgbColor startPoints = new ArgbColor();
    private final ArgbColor endPoints = new ArgbColor();
    private int count;

    /**
    Gets the Start Points.

    @return the Start Points value.*/
    public ArgbColor getStartPoints() {
        return startPoints;
    }

    /**
    Copies the specified struct into Start Points.

    @param copyToStruct The struct to copy from.*/
    public void copyStartPointsTo(ArgbColor copyToStruct) {
        copyToStruct.copyTo(this.startPoints);
    }

    /**
    Gets the End Points.

    @return the End Points value.*/
    public ArgbColor getEndPoints() {
        return endPoints;
    }

    /**
    Copies the specified struct into End Points.

    @param copyToStruct The struct to copy from.*/
    public void copyEndPointsTo(ArgbColor copyToStruct) {
        copyToStruct.copyTo(this.endPoints);
    }

    /**
    Gets the Count.

    @return the Count value.*/
    public int getCount() {
        return count;
    }

    /**
    Sets the Count.

    @param value The Count value.*/
    public void setCount(int value) {
        count = value;
    }

    /**
     * Produces a new state with the same start color, end color and count.
     */
    @Override
    public Scalable copy() {
        BrushState result = new BrushState();
        // The argument is the source and the new object's field is the target, so this copies this
        // object's color into the result.
        result.copyStartPointsTo(this.startPoints);
        result.copyEndPointsTo(this.endPoints);
        result.setCount(this.getCount());
        return result;
    }
}
