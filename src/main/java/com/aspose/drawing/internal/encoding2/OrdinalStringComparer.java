/*
 * Orders strings with StringFormatter.compareOrdinal through one shared instance. Both arguments
 * are cast to String, so other types throw ClassCastException.
 */
package com.aspose.drawing.internal.encoding2;

import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.Comparator;

public class OrdinalStringComparer implements Comparator {

    public static final Comparator INSTANCE = new OrdinalStringComparer();

    private OrdinalStringComparer() {
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return StringFormatter.compareOrdinal((String) obj1, (String) obj2);
    }
}
