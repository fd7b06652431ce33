/*
 * Equality comparer for LogFont keys: two fonts are equal when their pitch-and-family byte, face
 * name and derived style flags all match. The hash mixes the same three fields using the
 * multiplier 397. The untyped interface methods cast their arguments to LogFont and then delegate
 * to the typed ones.
 */
package com.aspose.drawing.internal.fontlookup;

import com.aspose.drawing.internal.bmp2.LogFont;
import com.aspose.drawing.internal.uri.ByteUtils;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;
import com.aspose.drawing.system.collections.Generic.IGenericEqualityComparer;

public class FontKeyComparer implements IGenericEqualityComparer {
    public static final FontKeyComparer instance = new FontKeyComparer();

    public static FontKeyComparer getInstance() {
        return instance;
    }

    public final boolean keysEqual(LogFont x, LogFont y) {
        if (x == null && y == null) {
            return true;
        }

        // The both-null case returned above, so exactly one null here means the keys are unequal.
        if (x == null | y == null) {
            return false;
        }

        return keysMatch(x, y);
    }

    /**
     * A null LogFont hashes to 0. Otherwise the unsigned pitch-and-family byte times 397 is XORed
     * with the face name's hash, and that result times 397 is XORed with the hash of the style
     * flags.
     */
    public final int computeHash(LogFont obj) {
        int result;

        if (ObjectUtils.referenceEquals(obj, null)) {
            result = 0;
        } else {
            result = (ByteUtils.toUnsignedInt(obj.pitchAndFamily) * 397) ^
                    obj.faceName.hashCode();
            result = (result * 397) ^ EnumExtensions.getHashCode_Int32(FontFactory.toStyleFlags(obj));
        }

        return result;
    }

    private boolean keysMatch(LogFont x, LogFont y) {
        return (x.pitchAndFamily == y.pitchAndFamily) &&
                StringFormatter.areEqual(x.faceName, y.faceName) &&
                FontFactory.toStyleFlags(x) == FontFactory.toStyleFlags(y);
    }

    @Override
    public boolean equals(Object obj_x, Object obj_y) {
        return keysEqual((LogFont) obj_x, (LogFont) obj_y);
    }

    @Override
    public int hashCode(Object obj) {
        return computeHash((LogFont) obj);
    }

    @Override
    public int hashCodeT(Object obj) {
        return computeHash((LogFont) obj);
    }

    @Override
    public boolean equalsT(Object obj_x, Object obj_y) {
        return keysEqual((LogFont) obj_x, (LogFont) obj_y);
    }
}
