/*
 * Forwards image-attribute settings to one held ImageAttributes instance and also records the wrap
 * mode, wrap color and clamp flag it is given. Every clear and set call goes straight through to
 * the held object, in some overloads for a given type value. The wrap-mode setters also update
 * local fields, and getWrapMode and getWrapColor read those fields back instead of asking the held
 * object. deepClone copies both the held attributes and the recorded wrap state, and dispose
 * releases the held attributes.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.Color;
import com.aspose.drawing.imaging.ColorMap;
import com.aspose.drawing.imaging.ColorMatrix;
import com.aspose.drawing.imaging.ColorPalette;
import com.aspose.drawing.imaging.ImageAttributes;
import com.aspose.drawing.internal.uri.DeepCloneable;
import com.aspose.drawing.internal.uri.Disposable;

public class ImageAttributesWrapper implements DeepCloneable, Disposable
{
    /**
     * Final instance filled in place by CloneTo, so the object this field refers to never changes;
     * it stays a default Color until a color-taking setWrapMode runs.
     */
    private final Color wrapColor = new Color();
    /**
     * Clamp flag recorded by the three-argument setWrapMode; it stays false unless that overload
     * is called, and it is read only when deepClone copies it.
     */
    private boolean wrapFlag;
    /**
     * Last mode passed to any setWrapMode overload and returned by getWrapMode; it is 0 before any
     * such call.
     */
    private int wrapMode;
    /**
     * Receives every forwarded call; only deepClone replaces it, and only on the new copy.
     */
    private ImageAttributes imageAttributes;

    public ImageAttributesWrapper()
    {
        // Starts with a fresh ImageAttributes, so forwarded calls have a target from the outset.
        imageAttributes = new ImageAttributes();
    }

    public ImageAttributesWrapper(ImageAttributes imageAttributes)
    {
        // Adopts the caller's instance as is, so later calls through this wrapper, dispose
        // included, act on that same object; passing null makes each forwarding method fail on its
        // first call.
        this.imageAttributes = imageAttributes;
    }

    /**
     * The clear and set methods below forward unchanged; the overloads with an int type pass that
     * value through to the held object, which decides how it applies.
     */
    public final void clearBrushRemapTable()
    {
        imageAttributes.clearBrushRemapTable();
    }

    public final void clearColorKey()
    {
        imageAttributes.clearColorKey();
    }

    public final void clearColorKey(int theType)
    {
        imageAttributes.clearColorKey(theType);
    }

    public final void clearColorMatrix()
    {
        imageAttributes.clearColorMatrix();
    }

    public final void clearColorMatrix(int theType)
    {
        imageAttributes.clearColorMatrix(theType);
    }

    public final void clearGamma()
    {
        imageAttributes.clearGamma();
    }

    public final void clearGamma(int theType)
    {
        imageAttributes.clearGamma(theType);
    }

    public final void clearNoOp()
    {
        imageAttributes.clearNoOp();
    }

    public final void clearNoOp(int theType)
    {
        imageAttributes.clearNoOp(theType);
    }

    public final void clearOutputChannel()
    {
        imageAttributes.clearOutputChannel();
    }

    public final void clearOutputChannel(int theType)
    {
        imageAttributes.clearOutputChannel(theType);
    }

    public final void clearOutputChannelColorProfile()
    {
        imageAttributes.clearOutputChannelColorProfile();
    }

    public final void clearOutputChannelColorProfile(int theType)
    {
        imageAttributes.clearOutputChannelColorProfile(theType);
    }

    public final void clearRemapTable()
    {
        imageAttributes.clearRemapTable();
    }

    public final void clearRemapTable(int theType)
    {
        imageAttributes.clearRemapTable(theType);
    }

    public final void clearThreshold()
    {
        imageAttributes.clearThreshold();
    }

    public final void clearThreshold(int theType)
    {
        imageAttributes.clearThreshold(theType);
    }

    @Override
    public final void dispose()
    {
        // Disposes the held attributes only; the wrap fields hold nothing that needs releasing.
        imageAttributes.dispose();
    }

    @Override
    public final Object deepClone()
    {
        // The no-arg constructor builds an ImageAttributes that is replaced at once by the clone
        // of this wrapper's one.
        ImageAttributesWrapper r = new ImageAttributesWrapper();
        r.imageAttributes = (ImageAttributes) this.imageAttributes.deepClone();
        r.wrapMode = this.wrapMode;
        r.wrapFlag = this.wrapFlag;
        // Writes the color into the clone's own final field instead of sharing this wrapper's
        // Color instance.
        this.wrapColor.CloneTo(r.wrapColor);
        return r;
    }

    public final void getAdjustedPalette(ColorPalette theColorPalette, int theType)
    {
        imageAttributes.getAdjustedPalette(theColorPalette, theType);
    }

    public final void setBrushRemapTable(ColorMap[] theMap)
    {
        imageAttributes.setBrushRemapTable(theMap);
    }

    public final void setColorKey(Color theColorLow, Color theColorHigh)
    {
        imageAttributes.setColorKey(theColorLow, theColorHigh);
    }

    public final void setColorKey(Color theColorLow, Color theColorHigh, int theType)
    {
        imageAttributes.setColorKey(theColorLow, theColorHigh, theType);
    }

    public final void setColorMatrices(ColorMatrix theColorMatrix, ColorMatrix theGrayMatrix)
    {
        imageAttributes.setColorMatrices(theColorMatrix, theGrayMatrix);
    }

    public final void setColorMatrices(ColorMatrix theColorMatrix, ColorMatrix theGrayMatrix, int theMode)
    {
        imageAttributes.setColorMatrices(theColorMatrix, theGrayMatrix, theMode);
    }

    public final void setColorMatrices(ColorMatrix theColorMatrix, ColorMatrix theGrayMatrix, int theMode, int theType)
    {
        imageAttributes.setColorMatrices(theColorMatrix, theGrayMatrix, theMode, (theType));
    }

    public final void setColorMatrix(ColorMatrix newColorMatrix)
    {
        imageAttributes.setColorMatrix(newColorMatrix);
    }

    public final void setColorMatrix(ColorMatrix theColorMatrix, int type)
    {
        imageAttributes.setColorMatrix(theColorMatrix, type);
    }

    public final void setColorMatrix(ColorMatrix theColorMatrix, int theMode, int theType)
    {
        imageAttributes.setColorMatrix(theColorMatrix, theMode, theType);
    }

    public final void setGamma(float theGamma)
    {
        imageAttributes.setGamma(theGamma);
    }

    public final void setGamma(float theGamma, int theType)
    {
        imageAttributes.setGamma(theGamma, theType);
    }

    public final void setNoOp()
    {
        imageAttributes.setNoOp();
    }

    public final void setNoOp(int theType)
    {
        imageAttributes.setNoOp(theType);
    }

    public final void setOutputChannel(int channelFlags)
    {
        imageAttributes.setOutputChannel(channelFlags);
    }

    public final void setOutputChannel(int channelFlags, int theType)
    {
        imageAttributes.setOutputChannel(channelFlags, theType);
    }

    public final void setOutputChannelColorProfile(String colorProfileFileName)
    {
        imageAttributes.setOutputChannelColorProfile(colorProfileFileName);
    }

    public final void setOutputChannelColorProfile(String colorProfileFileName, int theType)
    {
        imageAttributes.setOutputChannelColorProfile(colorProfileFileName, theType);
    }

    public final void setRemapTable(ColorMap[] theMap)
    {
        imageAttributes.setRemapTable(theMap);
    }

    public final void setRemapTable(ColorMap[] theMap, int theType)
    {
        imageAttributes.setRemapTable(theMap, theType);
    }

    public final void setThreshold(float theThreshold)
    {
        imageAttributes.setThreshold(theThreshold);
    }

    public final void setThreshold(float theThreshold, int theType)
    {
        imageAttributes.setThreshold(theThreshold, theType);
    }

    public final void setWrapMode(int theMode, Color theColor)
    {
        // Records mode and color but leaves wrapFlag as it was, so a clamp value stored earlier is
        // kept and carried into deepClone copies.
        wrapMode = theMode;
        theColor.CloneTo(this.wrapColor);
        imageAttributes.setWrapMode(theMode, theColor);
    }

    public final void setWrapMode(int wrapMode, Color color, boolean clamp)
    {
        this.wrapMode = wrapMode;
        color.CloneTo(this.wrapColor);
        this.wrapFlag = clamp;
        imageAttributes.setWrapMode(wrapMode, color, clamp);
    }

    public final int getWrapMode()
    {
        return wrapMode;
    }

    /**
     * Updates only the mode; wrapColor and wrapFlag keep whatever earlier overloads stored.
     */
    public final void setWrapMode(int theMode)
    {
        wrapMode = theMode;
        imageAttributes.setWrapMode(theMode);
    }

    public final Color getWrapColor()
    {
        // Returns wrapColor.Clone() rather than the field, so callers never receive the instance
        // this wrapper fills in place.
        return wrapColor.Clone();
    }

    public final ImageAttributes getImageAttributes()
    {
        // Returns the live instance; calls made directly on it, such as its own setWrapMode,
        // bypass the wrap fields, so getWrapMode and getWrapColor would not reflect them.
        return this.imageAttributes;
    }
}
