package com.aspose.drawing.internal.lists;

/**
 * A table of values reached by small int ids, such as the JPEG tables by their table id; kept and
 * enumerated in ascending id order.
 *
 * @param <T> the value type
 */
public class ObjectList<T> extends com.aspose.drawing.internal.collections.IntKeyedList<T> {
    /**
     * @param id the id
     * @return the value under the id, or null
     */
    public T getTable(int id) {
        return get(id);
    }

    /**
     * @return the tables in ascending id order
     */
    public java.util.Collection<T> getTables() {
        return values();
    }
}
