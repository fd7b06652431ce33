/*
 * Holds the faces of one font family keyed by face index and picks a face for a requested index.
 * Faces are stored under each FontInfo's own face index. Lookup is either exact (strict) or falls
 * back step by step until some stored face is found.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.enums2.Hashtable2;

class FontFaceGroup {
    private final String familyName;
    /**
     * Keys are the Integer face indices from FontInfo.getFaceIndex, values are the FontInfo
     * records.
     */
    private final Hashtable2 facesByIndex;

    FontFaceGroup(String familyName) {
        this.familyName = familyName;
        this.facesByIndex = new Hashtable2();
    }

    String getFamilyName() {
        return this.familyName;
    }

    int getFaceCount() {
        return this.facesByIndex.size();
    }

    void addFace(FontInfo value) {
        this.facesByIndex.put(value.getFaceIndex(), value);
    }

    /**
     * With strict set, only an exact match is returned; otherwise null comes back only when the
     * group holds no faces at all.
     */
    FontInfo findFace(int faceIndex, boolean strict) {
        Object record = this.facesByIndex.get(faceIndex);
        if (record != null) {
            return (FontInfo) record;
        }
        if (strict) {
            return null;
        }
        // Fall back to faces with one flag bit cleared, then to face 0, then to any face
        record = this.facesByIndex.get(faceIndex & ~4);
        if (record != null) {
            return (FontInfo) record;
        }
        // For index 13 (binary 1101) the tries are 13, then 9, 5, 13 again (bit 2 is already
        // clear) and 12, then 0.
        record = this.facesByIndex.get(faceIndex & ~8);
        if (record != null) {
            return (FontInfo) record;
        }

        record = this.facesByIndex.get(faceIndex & ~2);
        if (record != null) {
            return (FontInfo) record;
        }

        record = this.facesByIndex.get(faceIndex & ~1);
        if (record != null) {
            return (FontInfo) record;
        }

        record = this.facesByIndex.get(0);
        if (record != null) {
            return (FontInfo) record;
        }
        // Last resort: the first face in the table's own iteration order, which need not be the
        // lowest index.
        java.util.Iterator enumerator = this.facesByIndex.values().iterator();
        FontInfo item = enumerator.hasNext() ? (FontInfo) enumerator.next() : null;
        return item;
    }
}
