package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.geometry2.ObservableList;
import com.aspose.drawing.internal.geometry2.PaletteVisitor;
import com.aspose.drawing.internal.geometry2.SerializableItem;
import com.aspose.drawing.internal.variants.Variant10;
import com.aspose.drawing.internal.variants.Variant14;
import com.aspose.drawing.internal.variants.Variant3;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * A region kept as the list of operations that built it, each a SerializableItem whose size is
 * the operation code that convert.RegionConverter replays (3 starts from a path, 14 unites a
 * path, and so on). An empty list stands for the infinite region.
 */
@SerializableAttribute
public class Region2
{
    private final ObservableList operations = new ObservableList();

    /**
     * Creates the infinite region.
     */
    public Region2()
    {
    }

    /**
     * Creates the region inside the path.
     */
    public Region2(GraphicsPath2 path)
    {
        operations.addItem(new Variant3(path));
    }

    /**
     * Sets the listener that sees every operation added from now on.
     */
    public void setTransform(PaletteVisitor listener)
    {
        operations.listener = listener;
    }

    /**
     * Unites the region inside the path with this region.
     */
    public void union(GraphicsPath2 path)
    {
        operations.addItem(new Variant14(path));
    }

    /**
     * Intersects this region with the other one.
     */
    public void intersect(Region2 other)
    {
        operations.addItem(new Variant10(other));
    }

    /**
     * Returns a region with the same operations; the listener is not copied.
     */
    public Region2 copy()
    {
        Region2 result = new Region2();
        for (SerializableItem item : toArray())
        {
            result.operations.addItem(item);
        }
        return result;
    }

    /**
     * Returns the operations in the order they were added.
     */
    public SerializableItem[] toArray()
    {
        SerializableItem[] result = new SerializableItem[operations.size()];
        for (int i = 0; i < result.length; i++)
        {
            result[i] = (SerializableItem) operations.get_Item(i);
        }
        return result;
    }
}
