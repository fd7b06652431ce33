/*
 * An abstract BitmapRenderer holding one Bgra32Image owner, set at construction and replaceable
 * later through setOwner.
 */
package com.aspose.drawing.internal.raster2;

public abstract class BoundItem extends BitmapRenderer
{
    public final Bgra32Image getOwner()
    {
        return this.owner;
    }
    public final void setOwner(Bgra32Image value)
    {
        this.owner = value;
    }
    private Bgra32Image owner;
    
    /**
     * The owner is stored as given, with no check here.
     */
    protected BoundItem(Bgra32Image owner)
    {
        setOwner(owner);
    }
}
