package com.aspose.drawing.internal.pathsegments;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.enums2.CollectionBase;

import java.util.Iterator;

public class PathSegmentList extends CollectionBase {

	public final void add(PathSegment segment) {
		// Appended in order, with no null or duplicate check.
		this.getInnerList().add(segment);
	}

	public final PathSegment getSegment(int i) {
		// Index i is passed to the list unchecked.
		return (PathSegment) this.getList().get(i);
	}

	@Override
	public Object getItem(int i) {
		return this.getSegment(i);
	}

	/**
	 * Returns true if any segment's runtime type is exactly the given type instance.
	 */
	public final boolean containsType(RuntimeType type) {
		Iterator iterator = getInnerList().iterator();
		try {
			while (iterator.hasNext()) {
				PathSegment segment = (PathSegment) iterator.next();
				// This is an identity comparison, so a segment of a subclass of the given type
				// does not match.
				if (ObjectUtils.getType(segment) == type) {
					return true;
				}
			}
			return false;
		} finally {
			// Runs on every exit, including the early return, so a disposable iterator is always
			// released.
			if (TypeHelper.is(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}

}
