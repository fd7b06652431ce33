/*
 * Ordered store of PathSegmentList subpaths: add appends to the inner list, and getSubpath and
 * getItem cast an indexed entry back.
 */
package com.aspose.drawing.internal.pathsegments;

import com.aspose.drawing.internal.enums2.CollectionBase;

public class SubpathList extends CollectionBase {

    public final void add(PathSegmentList subpath) {
        this.getInnerList().add(subpath);
    }

    public final PathSegmentList getSubpath(int i) {
        return (PathSegmentList) this.getList().get(i);
    }

    @Override
    public Object getItem(int i) {
        return this.getSubpath(i);
    }
}
