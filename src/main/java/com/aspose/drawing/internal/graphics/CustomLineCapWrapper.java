/*
 * Holds a CustomLineCap together with the fill and outline paths it was built from. Cap properties
 * are forwarded to the cap, and the paths are kept for equality, cloning and disposal. The public
 * constructors pass the same path objects to the cap and also keep them, so the wrapper and the
 * cap share them. The protected constructor leaves all three fields null for a subclass to fill,
 * and deepClone, dispose, equals and hashCode treat the paths as optional.
 */
package com.aspose.drawing.internal.graphics;

import com.aspose.drawing.drawing2d.CustomLineCap;
import com.aspose.drawing.drawing2d.GraphicsPath;
import com.aspose.drawing.internal.uri.DeepCloneable;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.ObjectUtils;

public class CustomLineCapWrapper implements DeepCloneable, Disposable, Cloneable
{
    /**
     * Protected so a subclass can store a more specific cap here. The accessors, deepClone and
     * dispose dereference it without a null check, so it must be set before they are called.
     */
    protected CustomLineCap lineCap;
    private GraphicsPath fillPath;
    private GraphicsPath outlinePath;

    protected CustomLineCapWrapper(){}

    public CustomLineCapWrapper(GraphicsPath fillPath, GraphicsPath strokePath)
    {
        this.fillPath = fillPath;
        this.outlinePath = strokePath;
        this.lineCap = new CustomLineCap(fillPath, strokePath);
    }

    public CustomLineCapWrapper(GraphicsPath fillPath, GraphicsPath strokePath, int baseCap)
    {
        this.fillPath = fillPath;
        this.outlinePath = strokePath;
        this.lineCap = new CustomLineCap(fillPath, strokePath, baseCap);
    }

    public CustomLineCapWrapper(GraphicsPath fillPath, GraphicsPath strokePath, int baseCap, float baseInset)
    {
        this.fillPath = fillPath;
        this.outlinePath = strokePath;
        this.lineCap = new CustomLineCap(fillPath, strokePath, baseCap, baseInset);
    }

    public final CustomLineCap getCustomLineCap()
    {
        return this.lineCap;
    }

    public final int getBaseCap() { return this.lineCap.getBaseCap(); }

    public final void setBaseCap(int value) { this.lineCap.setBaseCap(value); }

    public final float getBaseInset()
    {
        return this.lineCap.getBaseInset();
    }

    public final void setBaseInset(float value) { this.lineCap.setBaseInset(value); }

    public final int getStrokeJoin() { return this.lineCap.getStrokeJoin(); }

    public final void setStrokeJoin(int value) { this.lineCap.setStrokeJoin(value); }

    public final float getWidthScale() { return this.lineCap.getWidthScale(); }

    public final void setWidthScale(float value) { this.lineCap.setWidthScale(value); }

    public final GraphicsPath getFillPath() { return this.fillPath; }

    public final GraphicsPath getOutlinePath() { return this.outlinePath; }

    /**
     * Returns nothing; the caps are reported through the two arrays the caller supplies.
     */
    public final void getStrokeCaps(int[] startCap, int[] endCap)
    {
        this.lineCap.getStrokeCaps(startCap, endCap);
    }

    public final void setStrokeCaps(int startCap, int endCap)
    {
        this.lineCap.setStrokeCaps(startCap, endCap);
    }

    @Override
    public final Object deepClone()
    {
        // super.clone keeps the runtime type, so an ArrowCapWrapper clones to an ArrowCapWrapper.
        CustomLineCapWrapper clone;
        try
        {
            // Object.clone copies every field by reference first; the lines below replace them so
            // that the clone does not keep the original's references.
            clone = (CustomLineCapWrapper) super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            // This cannot happen while the class implements Cloneable; the checked exception is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
        clone.lineCap = (CustomLineCap) this.lineCap.deepClone();
        // Subclasses built through the protected constructor have no paths.
        clone.fillPath = this.fillPath != null ? (GraphicsPath) this.fillPath.deepClone() : null;
        clone.outlinePath = this.outlinePath != null ? (GraphicsPath) this.outlinePath.deepClone() : null;
        return clone;
    }

    @Override
    public final void dispose()
    {
        // Also disposes the paths that were passed to a constructor, so the caller must not reuse
        // those path objects afterwards.
        this.lineCap.dispose();
        if (this.fillPath != null)
            this.fillPath.dispose();
        if (this.outlinePath != null)
            this.outlinePath.dispose();
    }

    protected final boolean equalsCustomCap(CustomLineCapWrapper other)
    {
        return ObjectUtils.areEqual(this.lineCap, other.lineCap) && ObjectUtils.areEqual(this.fillPath, other.fillPath) && ObjectUtils.areEqual(this.outlinePath, other.outlinePath);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (ObjectUtils.referenceEquals(null, obj))
            return false;
        if (ObjectUtils.referenceEquals((Object)this, obj))
            return true;
        // An exact runtime type match means a subclass instance never equals a base instance,
        // which keeps this consistent with ArrowCapWrapper's override.
        if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
            return false;
        return this.equalsCustomCap((CustomLineCapWrapper)obj);
    }

    @Override
    public int hashCode()
    {
        // Each step multiplies the running value by 397 and XORs in the next field's hash, so
        // field order matters. With all three fields null the result is 0. With only lineCap set
        // and hashing to 5, the steps give 5, then 1985, then 788045.
        int hashCode = 0;
        hashCode = (hashCode * 397) ^ (this.lineCap != null ? this.lineCap.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (this.fillPath != null ? this.fillPath.hashCode() : 0);
        hashCode = (hashCode * 397) ^ (this.outlinePath != null ? this.outlinePath.hashCode() : 0);
        return hashCode;
    }
}
