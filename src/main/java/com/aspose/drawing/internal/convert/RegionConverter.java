/*
 * Rebuilds a public Region from an internal Region2 by replaying the operations in its item list,
 * where each item's getSize value picks the operation and getValue holds its operand. The first
 * item sets the starting shape, and every later item is applied in order through applyRegionOp.
 * Items whose operand is itself a Region2 are converted by calling toRegion recursively.
 */
package com.aspose.drawing.internal.convert;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imaging2.GraphicsPath2;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.imaging2.RectangleFloat;
import com.aspose.drawing.internal.imaging2.Region2;
import com.aspose.drawing.internal.geometry2.SerializableItem;

public final class RegionConverter
{
    private RegionConverter()
    {
    }

    public static com.aspose.drawing.Region toRegion(Region2 region)
    {
        com.aspose.drawing.Region resultRegion = null;

        if (region != null)
        {
            SerializableItem[] items = region.toArray();
            if (items.length > 0)
            {
                // Code 3 starts from a path and code 4 from a rectangle; for any other first code
                // the loop below starts at index 1, so that first item is not applied.
                if (items[0].getSize() == 3)
                {
                    GraphicsPath2 path = (GraphicsPath2) items[0].getValue();
                    resultRegion = new com.aspose.drawing.Region(GraphicsPathConverter.toGraphicsPath(path));
                }
                else if (items[0].getSize() == 4)
                {
                    RectangleFloat rc = TypeHelper.unbox(items[0].getValue(), RectangleFloat.class);
                    resultRegion = new com.aspose.drawing.Region(RectangleConverter.toRectangleF(rc));
                }
            }

            // An empty item list, or a first item with another code, starts from new Region() as
            // constructed by the public API.
            if (resultRegion == null)
            {
                resultRegion = new com.aspose.drawing.Region();
            }

            // For items [(3, pathA), (9, rectB), (5, regionC)] the result is pathA intersected
            // with rectB, then with converted regionC excluded.
            for (int idx = 1; idx < items.length; idx++)
            {
                resultRegion = applyRegionOp(items[idx], resultRegion);
            }
        }

        return resultRegion;
    }

    /**
     * Applies one operation to region and returns the result, which is a new Region for codes 3
     * and 4 and the same mutated object otherwise; callers must keep the returned value. Codes 0–2
     * complement, 5–7 exclude, 8–10 intersect, 14–16 union and 17–19 xor with a path, rectangle or
     * region operand in the order the cases show; codes outside 0–19 leave the region unchanged.
     */
    public static com.aspose.drawing.Region applyRegionOp(SerializableItem item, com.aspose.drawing.Region region)
    {
        com.aspose.drawing.Region regionWalker = region;
        switch (item.getSize())
        {
            case 0:
                GraphicsPath2 path = (GraphicsPath2) item.getValue();
                regionWalker.complement(GraphicsPathConverter.toGraphicsPath(path));
                break;
            case 1:
                RectangleFloat rc = TypeHelper.unbox(item.getValue(), RectangleFloat.class);
                regionWalker.complement(RectangleConverter.toRectangleF(rc));
                break;
            case 2:
                Region2 region2 = (Region2) item.getValue();
                regionWalker.complement(toRegion(region2));
                break;
            case 3:
                GraphicsPath2 path2 = (GraphicsPath2) item.getValue();
                regionWalker = new com.aspose.drawing.Region(GraphicsPathConverter.toGraphicsPath(path2));
                break;
            case 4:
                RectangleFloat rc2 = TypeHelper.unbox(item.getValue(), RectangleFloat.class);
                regionWalker = new com.aspose.drawing.Region(RectangleConverter.toRectangleF(rc2));
                break;
            case 5:
                Region2 region5 = (Region2) item.getValue();
                regionWalker.exclude(toRegion(region5));
                break;
            case 6:
                GraphicsPath2 path6 = (GraphicsPath2) item.getValue();
                regionWalker.exclude(GraphicsPathConverter.toGraphicsPath(path6));
                break;
            case 7:
                RectangleFloat rc7 = TypeHelper.unbox(item.getValue(), RectangleFloat.class);
                regionWalker.exclude(RectangleConverter.toRectangleF(rc7));
                break;
            case 8:
                GraphicsPath2 path8 = (GraphicsPath2) item.getValue();
                regionWalker.intersect(GraphicsPathConverter.toGraphicsPath(path8));
                break;
            case 9:
                RectangleFloat rc9 = TypeHelper.unbox(item.getValue(), RectangleFloat.class);
                regionWalker.intersect(RectangleConverter.toRectangleF(rc9));
                break;
            case 10:
                Region2 region10 = (Region2) item.getValue();
                regionWalker.intersect(toRegion(region10));
                break;
            case 11:
                // Codes 11 and 12 take no operand and reset the region to empty or infinite.
                regionWalker.makeEmpty();
                break;
            case 12:
                regionWalker.makeInfinite();
                break;
            case 13:
                Matrix2 matrix = (Matrix2) item.getValue();
                // MatrixConverter replaces non-finite elements before the transform is applied.
                regionWalker.transform(MatrixConverter.toMatrix(matrix));
                break;
            case 14:
                GraphicsPath2 path14 = (GraphicsPath2) item.getValue();
                regionWalker.union(GraphicsPathConverter.toGraphicsPath(path14));
                break;
            case 15:
                RectangleFloat rc15 = TypeHelper.unbox(item.getValue(), RectangleFloat.class);
                regionWalker.union(RectangleConverter.toRectangleF(rc15));
                break;
            case 16:
                Region2 region16 = (Region2) item.getValue();
                regionWalker.union(toRegion(region16));
                break;
            case 17:
                GraphicsPath2 path17 = (GraphicsPath2) item.getValue();
                regionWalker.xor(GraphicsPathConverter.toGraphicsPath(path17));
                break;
            case 18:
                RectangleFloat rc18 = TypeHelper.unbox(item.getValue(), RectangleFloat.class);
                regionWalker.xor(RectangleConverter.toRectangleF(rc18));
                break;
            case 19:
                Region2 region19 = (Region2) item.getValue();
                regionWalker.xor(toRegion(region19));
                break;
        }
        return regionWalker;
    }
}
