package com.aspose.drawing.internal.gradients;

import com.aspose.drawing.drawing2d.Blend;
import com.aspose.drawing.drawing2d.ColorBlend;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.brushes.BrushFactory;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.FloatPoint;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.Scalable;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Path gradient carrying a start color, a list of position colors and a Blend, on top of the
 * points or path held by PathGradientBase. Every constructor lets the base validate and store the
 * geometry, then gives the start color and the one-entry position list values from
 * ArgbColor.knownColor164() and sets the default Blend. duplicate rebuilds the geometry from the
 * points when there are any, or else from the same GraphicsPath2, and then copies fill mode, start
 * color, positions, Blend and path.
 */
@SerializableAttribute
public final class BlendPathGradient extends PathGradientBase {
    /**
     * Backing list for getPositions and setPositions; the field is final, so setPositions empties
     * and refills it instead of replacing it.
     */
    private final List<ArgbColor> positions;
    /**
     * Assigned once from knownColor164(); copyStartPointsTo writes into this object.
     */
    private final ArgbColor startPoints;
    private Blend blend;

    public BlendPathGradient(FloatPoint[] points) {
        super(points);
        this.positions = new List<ArgbColor>();
        this.startPoints = ArgbColor.knownColor164();
        this.blend = BrushFactory.createDefaultBlend();
        // The list starts with one entry, so getPositions returns a one-element array until
        // setPositions replaces the contents.
        positions.addItem(ArgbColor.knownColor164());
    }

    public BlendPathGradient(FloatPoint[] points, int mode) {
        super(points, mode);
        this.positions = new List<ArgbColor>();
        this.startPoints = ArgbColor.knownColor164();
        this.blend = BrushFactory.createDefaultBlend();
        positions.addItem(ArgbColor.knownColor164());
    }

    public BlendPathGradient(IntPoint[] points) {
        super(points);
        this.positions = new List<ArgbColor>();
        this.startPoints = ArgbColor.knownColor164();
        this.blend = BrushFactory.createDefaultBlend();
        positions.addItem(ArgbColor.knownColor164());
    }

    public BlendPathGradient(IntPoint[] points, int mode) {
        super(points, mode);
        this.positions = new List<ArgbColor>();
        this.startPoints = ArgbColor.knownColor164();
        this.blend = BrushFactory.createDefaultBlend();
        positions.addItem(ArgbColor.knownColor164());
    }

    public BlendPathGradient(GraphicsPath2 path) {
        super(path);
        this.positions = new List<ArgbColor>();
        this.startPoints = ArgbColor.knownColor164();
        this.blend = BrushFactory.createDefaultBlend();
        positions.addItem(ArgbColor.knownColor164());
    }

    @Deprecated
    public ColorBlend getColorBlend() {
        throw new NotImplementedException();
    }

    @Deprecated
    public void setColorBlend(ColorBlend o) {
        throw new NotImplementedException();
    }

    /**
    Gets the Start Points.

    @return the Start Points value.*/
    public ArgbColor getStartPoints() {
        return this.startPoints;
    }

    /**
    Copies the specified struct into Start Points.

    @param copyToStruct The struct to copy from.*/
    public void copyStartPointsTo(ArgbColor copyToStruct) {
        copyToStruct.copyTo(this.startPoints);
    }

    public ArgbColor[] getPositions() {
        // Builds a new array from the list's current contents on each call.
        return positions.toArray(new ArgbColor[0]);
    }

    public void setPositions(ArgbColor[] value) {
        // A null array is rejected before the list is cleared, so a failed call keeps the old
        // positions.
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        positions.clear();
        positions.addRange(SystemArray.getValueAt(value));
    }

    /**
    Gets the Blend.

    @return the Blend value.*/
    public Blend getBlend() {
        return this.blend;
    }

    /**
    Sets the Blend.

    @param value The Blend value.*/
    public void setBlend(Blend value) {
        BrushFactory.validateBlend(value, "value");
        this.blend = value;
    }

    public void rotate(float angle) {
        throw new NotImplementedException();
    }

    public void translate(float dx, float dy) {
        throw new NotImplementedException();
    }

    public void scale(float kf) {
        throw new NotImplementedException();
    }

    public void multiplyTransform(float dx, float dy) {
        throw new NotImplementedException();
    }

    public BlendPathGradient duplicate() {
        // A gradient built from a path has no points, so its copy is built from the same path.
        BlendPathGradient result = this.getPoints() != null
                ? new BlendPathGradient(this.getPoints(), this.getFillMode()) : new BlendPathGradient(this.getPath2());
        // Needed for the path branch, whose constructor takes no mode; for the points branch it
        // sets the same value again.
        result.setFillMode(this.getFillMode());
        result.copyStartPointsTo(this.getStartPoints());
        // Passes a separate array, so the new gradient never shares an array with this one;
        // setPositions then refills its own list.
        result.setPositions(copyPositions());
        // The Blend is stored by reference, so both gradients hold the same object.
        result.setBlend(this.getBlend());
        result.setPath(this.getPath());
        return result;
    }

    /**
     * Copies element references into a new array of the same length; the ArgbColor objects
     * themselves are shared, not cloned.
     */
    private ArgbColor[] copyPositions() {
        ArgbColor[] source = this.getPositions();
        ArgbColor[] dst = new ArgbColor[source.length];
        for (int i = 0; i < source.length; ++i) {
            dst[i] = source[i];
        }
        return dst;
    }

    @Override
    public Scalable copy() {
        return duplicate();
    }
}
