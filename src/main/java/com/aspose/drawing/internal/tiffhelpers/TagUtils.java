/*
 * Provides static helpers for TIFF tag entry lists and for the path resources packed inside one
 * tag's byte value. Lookups scan the entries in order and return either the first match or a
 * filtered list. getOrCreateTag appends a new TiffByteValue when no match exists. Resource access
 * decodes the tag value into image resource blocks with ImageResourceCodec, uses ResourceTags and
 * BlockConverter to pick out or replace the path-resource blocks, and re-encodes them. Each loop
 * disposes its iterator in a finally block when the iterator is Disposable.
 */
package com.aspose.drawing.internal.tiffhelpers;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.imageresources.ImageResourceBlock;
import com.aspose.drawing.internal.imageresources.ImageResourceCodec;
import com.aspose.drawing.internal.pathresource2.PathResource;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiffvalue.TiffByteValue;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public final class TagUtils {
    private TagUtils() {
    }

    public static List<TiffTagEntry> getTagsOfType(IGenericEnumerable<TiffTagEntry> entries, int type) {
        if (entries == null) {
            throw new ArgumentNullException("tags");
        }

        List<TiffTagEntry> result = new List<TiffTagEntry>();
        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                TiffTagEntry entry = (TiffTagEntry) iterator.next();
                // Matches on tag id alone, keeping every match in input order, and does not check
                // the entry's class.
                if (entry.getTagIdValue() == type) {
                    result.addItem(entry);
                }
            }
        } finally {
            if (TypeHelper.isType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return result;
    }

    public static TiffByteValue getOrCreateTag(List<TiffTagEntry> entries, int tagType) {
        if (entries == null) {
            throw new ArgumentNullException("tags");
        }

        // Only an entry that is a TiffByteValue with this id counts. If an entry with the same id
        // but another class exists, it is skipped, and a second entry with that id gets added.
        TiffByteValue existing = findTag(TiffByteValue.class, entries, tagType);
        if (existing != null) {
            return existing;
        }

        TiffByteValue created = new TiffByteValue(tagType);
        // The new entry is appended to the caller's list, so this call changes that list.
        entries.addItem(created);
        return created;
    }

    public static List<PathResource> getResources(TiffTagEntry entry) {
        if (entry == null) {
            throw new ArgumentNullException("tag");
        }

        List<PathResource> resources = new List<PathResource>();
        // A tag with a null value yields an empty list. Otherwise, only blocks with resource ids,
        // 2000 to 2997 or 2999, become PathResource objects, in block order.
        Iterator iterator = getBlocks(entry).iterator();
        try {
            while (iterator.hasNext()) {
                ImageResourceBlock block = (ImageResourceBlock) iterator.next();
                if (ResourceTags.isResourceTag(block.getId())) {
                    resources.addItem(BlockConverter.toResource(block));
                }
            }
        } finally {
            if (TypeHelper.isType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
        return resources;
    }

    public static void setResources(TiffTagEntry entry, IGenericEnumerable<PathResource> pathResources) {
        if (entry == null) {
            throw new ArgumentNullException("tag");
        }
        if (pathResources == null) {
            throw new ArgumentNullException("resources");
        }

        // Blocks with other ids come first in their original order, followed by the given
        // resources. Any earlier path resources in the tag are therefore replaced rather than
        // merged before the list is serialized back into the value.
        List<ImageResourceBlock> blocks = ResourceTags.withoutResourceTags(getBlocks(entry));
        blocks.addRange(ResourceTags.toResourceBlocks(pathResources));
        entry.setValue(ImageResourceCodec.serializeAll(blocks));
    }

    public static <T extends TiffTagEntry> T findTag(Class<T> clazz, IGenericEnumerable<TiffTagEntry> entries, int type) {
        if (entries == null) {
            throw new ArgumentNullException("tags");
        }

        Iterator iterator = entries.iterator();
        try {
            while (iterator.hasNext()) {
                TiffTagEntry entry = (TiffTagEntry) iterator.next();
                // Returns the first entry that is an instance of clazz and has the id. The finally
                // block still disposes the iterator on this early return.
                if (TypeHelper.isInstance(entry, clazz) && entry.getTagIdValue() == type) {
                    return (T) entry;
                }
            }
            return null;
        } finally {
            if (TypeHelper.isType(iterator, Disposable.class)) {
                ((Disposable) iterator).dispose();
            }
        }
    }

    private static List<ImageResourceBlock> getBlocks(TiffTagEntry entry) {
        // A non-null value must be a byte array, since it is cast before decoding, and a null
        // value gives a fresh empty list.
        return entry.getValue() != null
                ? ImageResourceCodec.deserialize(TypeHelper.cast(entry.getValue(), byte[].class))
                : new List<ImageResourceBlock>();
    }
}
