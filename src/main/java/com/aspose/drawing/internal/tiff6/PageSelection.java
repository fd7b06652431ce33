/*
 * Describes which pages to select: by indices, by titles, by ranges flattened into indices, or all
 * pages, plus an optional RectangleInt copied into a held options value. Each constructor fills in
 * its data first and calls setMode last, because setMode throws ArgumentException when modes 0, 1
 * or 2 lack their data. setMode calls the overridable onModeChanged hook before that check, so the
 * hook sees the new value even when validation then fails.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.collections.StyleSet;
import com.aspose.drawing.internal.imaging2.PageRange;
import com.aspose.drawing.internal.imaging2.RectangleInt;

public class PageSelection {
    /**
     * Final and created empty; applyOptions copies into it instead of replacing it, so getOptions
     * returns the same instance for the object's whole life.
     */
    private final RectangleInt options = RectangleInt.empty();
    private boolean modified = false;
    private int[] pageIndices;
    private String[] pageTitles;
    private UnsignedPair pageFilter;
    private ViewState[] rangeItems;
    private String[] pageLabels;
    /**
     * 4 is a mode that validateMode accepts with no data present.
     */
    private int mode = 4;

    public PageSelection() {
        setMode(4);
    }

    public PageSelection(int[] numbers) {
        setPageIndices(numbers);
        setMode(0);
    }

    public PageSelection(int[] numbers, RectangleInt header) {
        setPageIndices(numbers);
        applyOptions(header);
        setMode(0);
    }

    public PageSelection(String[] titles) {
        // Stored without checks; a null or empty array makes the following setMode(1) throw.
        pageTitles = titles;
        setMode(1);
    }

    public PageSelection(String[] titles, RectangleInt header) {
        pageTitles = titles;
        applyOptions(header);
        setMode(1);
    }

    public PageSelection(PageRange[] ranges) {
        // The ranges become page indices, and the mode is then 2, which validateMode checks
        // against those indices.
        setItems(ranges);
        setMode(2);
    }

    public PageSelection(PageRange[] ranges, RectangleInt header) {
        setItems(ranges);
        applyOptions(header);
        setMode(2);
    }

    public PageSelection(PageRange pageRange) {
        // A single range also becomes page indices, but it is given mode 0, the same as explicit
        // numbers, not the mode 2 of the array constructor.
        setItems(new PageRange[]{pageRange});
        setMode(0);
    }

    public PageSelection(PageRange pageRange, RectangleInt header) {
        setItems(new PageRange[]{pageRange});
        applyOptions(header);
        setMode(0);
    }

    public PageSelection(int number) {
        // A negative number throws in validatePageIndices before any mode is set.
        setPageIndices(new int[]{number});
        setMode(0);
    }

    public PageSelection(int number, RectangleInt header) {
        setPageIndices(new int[]{number});
        applyOptions(header);
        setMode(0);
    }

    /**
     * Throws on the first negative index it meets. A null array fails with NullPointerException at
     * length, and an empty array passes here but is later rejected by setMode for modes 0 and 2.
     */
    private static void validatePageIndices(int[] numbers) {
        int[] values = numbers;
        int count = numbers.length;
        for (int index = 0; index < count; ++index) {
            int pageIndex = values[index];
            if (pageIndex < 0) {
                throw new ArgumentException("Page index can not be lower than 0");
            }
        }
    }

    public int[] getPageIndices() {
        return pageIndices;
    }

    public void setPageIndices(int[] value) {
        validatePageIndices(value);
        pageIndices = value;
    }

    public String[] getPageTitles() {
        return pageTitles;
    }

    public void setPageTitles(String[] value) {
        pageTitles = value;
    }

    public final UnsignedPair getPageFilter() {
        return pageFilter;
    }

    public final void setPageFilter(UnsignedPair value) {
        pageFilter = value;
    }

    public final ViewState[] getRangeItems() {
        return rangeItems;
    }

    public final void setRangeItems(ViewState[] value) {
        rangeItems = value;
    }

    public RectangleInt getOptions() {
        return options;
    }

    public void applyOptions(RectangleInt header) {
        // Copies header's values into the held options; a null header throws NullPointerException.
        header.copyTo(options);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        // The hook runs before validation and before assignment, so getMode still returns the old
        // mode inside it, and a failed check leaves the mode unchanged.
        onModeChanged(value);
        validateMode(value);
        mode = value;
    }

    public String[] getPageLabels() {
        return pageLabels;
    }

    public void setPageLabels(String[] value) {
        pageLabels = value;
    }

    public final boolean getModified() {
        return modified;
    }

    public final void setModified(boolean value) {
        modified = value;
    }

    public void setItems(PageRange[] ranges) {
        // Gathers the pages of every range into a StyleSet and stores its array form through
        // setPageIndices, so the negative-index check applies to them too.
        StyleSet set = new StyleSet();
        PageRange[] items = ranges;
        int count = ranges.length;
        for (int index = 0; index < count; ++index) {
            PageRange range = items[index];
            // A null element in ranges throws NullPointerException here.
            set.addAll(range.getPages());
        }
        setPageIndices(set.toArray());
    }

    /**
     * Empty by default; subclasses can override it to react to a requested mode before it is
     * validated and stored.
     */
    protected void onModeChanged(int value) {
    }

    private void validateMode(int mode) {
        switch (mode) {
            case 0:
            case 2:
                // Modes 0 and 2 both need at least one page index, because ranges are stored as
                // indices.
                if (pageIndices == null || pageIndices.length == 0) {
                    throw new ArgumentException("Pages array must be initialized before mode is changes to Pages");
                }
                break;
            case 1:
                if (pageTitles == null || pageTitles.length == 0) {
                    throw new ArgumentException("PageTitles array must be initialized before mode is changes to Titles");
                }
                break;
            // Any other value, including 3, 4 or a number outside the defined modes, is accepted
            // with no check.
            default:
                break;
        }
    }
}
