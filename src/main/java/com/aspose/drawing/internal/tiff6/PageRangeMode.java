/*
 * Defines page selection modes as int constants and registers their names through Enum.register in
 * a static initializer. PageSelection's mode field uses the same numbers: 0 for page indices or a
 * single range, 1 for titles, 2 for an array of ranges, and 4 from its no-argument constructor.
 */
package com.aspose.drawing.internal.tiff6;

import com.aspose.drawing.system.Enum;

public final class PageRangeMode extends Enum {
    public static final int pages = 0;
    public static final int titles = 1;
    public static final int range = 2;
    public static final int timeInterval = 3;
    public static final int allPages = 4;

    private PageRangeMode() {
    }

    static {
        Enum.register(new PageRangeModeConstants());
    }

    private static final class PageRangeModeConstants extends SimpleEnum {
        PageRangeModeConstants() {
            super(PageRangeMode.class, Integer.class);
            addConstant("Pages", (long) pages);
            addConstant("Titles", (long) titles);
            addConstant("Range", (long) range);
            addConstant("TimeInterval", (long) timeInterval);
            addConstant("AllPages", (long) allPages);
        }
    }
}
