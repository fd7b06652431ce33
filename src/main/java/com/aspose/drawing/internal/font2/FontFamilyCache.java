/*
 * Groups one family's faces by their integer index and picks a face for a requested index. An
 * exact key wins; when matchStyle is false, the lookup falls back by clearing bit 4, 8, 2 or 1 in
 * turn, then tries key 0, then takes the first face the value iterator yields.
 */
package com.aspose.drawing.internal.font2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.Dictionary;

import java.util.Iterator;

public class FontFamilyCache {

	private final String name;
	private final Dictionary<Integer, FontFaceInfo> facesByIndex;

	public FontFamilyCache(String name) {
		this.name = name;
		this.facesByIndex = new Dictionary<Integer, FontFaceInfo>();
	}
	
	public final String getName() {
		return name;
	}
	
	public final int size() {
		return this.facesByIndex.size();
	}

	public final void addFace(FontFaceInfo faceInfo) {
		this.facesByIndex.set_Item(faceInfo.getIndex(), faceInfo);
	}

	/**
	 * With fontIndex 5 and matchStyle false the keys tried are 5, 1, 5, 5, 4 and 0 in that order;
	 * null comes back only for an empty cache, or when matchStyle is true and the exact key is
	 * missing.
	 */
	public final FontFaceInfo findFaceByStyle(int fontIndex, boolean matchStyle) {
		FontFaceInfo[] faceRef = { null };

		if (facesByIndex.tryGetValue(fontIndex, faceRef)) {
			return faceRef[0];
		} else if (matchStyle) {
			return null;
		}

		if (facesByIndex.tryGetValue(fontIndex & ~4, faceRef) ||
			facesByIndex.tryGetValue(fontIndex & ~8, faceRef) ||
			facesByIndex.tryGetValue(fontIndex & ~2, faceRef) ||
			facesByIndex.tryGetValue(fontIndex & ~1, faceRef) ||
			facesByIndex.tryGetValue(0, faceRef)) {
			return faceRef[0];
		}

		// fall back to the first available face
		Iterator iterator = facesByIndex.getValues().iterator();
		try {
			if (!iterator.hasNext()) {
				return null;
			}
			return (FontFaceInfo) iterator.next();
		} finally {
			// The iterator is disposed when it supports it, including after the early empty-cache
			// return.
			if (TypeHelper.canCast(iterator, Disposable.class)) {
				((Disposable) iterator).dispose();
			}
		}
	}
	
}
