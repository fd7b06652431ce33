/*
 * Reads and writes path resources stored in TIFF tag number 34377 of a tag set passed in at
 * construction. Reading collects the resources of every matching entry, in order. Writing changes
 * or adds the entry in a copy of the tags and then stores the whole tag array back into the set.
 */
package com.aspose.drawing.internal.pathresource2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.tiffhelpers.TagUtils;
import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff6.TiffTagSet;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class PathResourceStore
{
    public PathResourceStore(TiffTagSet options)
    {
        if (options == null)
        {
            throw new ArgumentNullException("options");
        }
        this.options = options;
    }

    public final List<PathResource> getResources()
    {
        List<PathResource> resources = new List<PathResource>();
        // Several entries may carry this tag number, and their resources are joined in entry
        // order.
        Iterator<TiffTagEntry> iterator = getEntries().iterator();
        try
        {
            while (iterator.hasNext())
            {
                resources.addRange(TagUtils.getResources(iterator.next()));
            }
        }
        finally
        {
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        return resources;
    }

    public final void setResources(List<PathResource> value)
    {
        if (value == null)
        {
            throw new ArgumentNullException("resources");
        }
        // The tags are worked on as a list because getOrCreateTag may need to add an entry.
        List<TiffTagEntry> entries = new List(SystemArray.<TiffTagEntry>setValueAt(options.getTags()));
        TiffTagEntry entry = TagUtils.getOrCreateTag(entries, 34377);
        TagUtils.setResources(entry, value);
        // The change shows in the tag set only after the array is written back here.
        options.setTags(entries.toArray(new TiffTagEntry[0]));
    }

    private IGenericEnumerable<TiffTagEntry> getEntries()
    {
        return TagUtils.getTagsOfType(SystemArray.<TiffTagEntry>setValueAt(options
                                                                                   .getTags()),
                                      34377);
    }

    /**
     * Shared with the caller, since changes are written into this tag set itself.
     */
    private final TiffTagSet options;
}
