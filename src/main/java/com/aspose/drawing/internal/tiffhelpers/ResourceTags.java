/*
 * Defines which image resource ids count as path resources, 2000 to 2997 plus the end tag 2999,
 * and filters or converts collections by that rule. toResourceBlocks turns path resources into
 * blocks through BlockConverter. withoutResourceTags drops such blocks so TagUtils can replace
 * them. Both loops dispose the iterator in a finally block when it is Disposable.
 */
package com.aspose.drawing.internal.tiffhelpers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imageresources.ImageResourceBlock;
import com.aspose.drawing.internal.pathresource2.PathResource;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public final class ResourceTags {
    private static final short minTag = 2000; // 0x07D0
    private static final short maxTag = 2997; // 0x0BB5

    private static final short endTag = 2999; // 0x0BB7

    public static boolean isResourceTag(short tag) {
        // The range check is inclusive. 2998 returns false, as does any id outside 2000 to 2997
        // other than 2999.
        return (tag >= minTag && tag <= maxTag) || tag == endTag;
    }

    public static boolean isEndTag(short tag) {
        return tag == endTag;
    }

    public static List<ImageResourceBlock> toResourceBlocks(IGenericEnumerable<PathResource> pathResources) {
        if (pathResources == null) {
            throw new ArgumentNullException("resources");
        }

        List<ImageResourceBlock> result = new List<ImageResourceBlock>();
        Iterator iterator = pathResources.iterator();
        try {
            while (iterator.hasNext()) {
                // Keeps input order. A null element makes toBlock throw, and the iterator is still
                // disposed in the finally block.
                result.addItem(BlockConverter.toBlock((PathResource) iterator.next()));
            }
        } finally {
            if (TypeHelper.isType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }

    public static List<ImageResourceBlock> withoutResourceTags(IGenericEnumerable<ImageResourceBlock> blocks) {
        if (blocks == null) {
            throw new ArgumentNullException("blocks");
        }

        List<ImageResourceBlock> result = new List<ImageResourceBlock>();
        Iterator iterator = blocks.iterator();
        try {
            while (iterator.hasNext()) {
                ImageResourceBlock block = (ImageResourceBlock) iterator.next();
                // Keeps only blocks whose id fails isResourceTag, in input order.
                if (!isResourceTag(block.getId())) {
                    result.addItem(block);
                }
            }
        } finally {
            if (TypeHelper.isType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }
}
