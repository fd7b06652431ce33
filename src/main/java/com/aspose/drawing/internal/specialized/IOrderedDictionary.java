package com.aspose.drawing.internal.specialized;

import com.aspose.drawing.internal.enums2.ICollectionView;
import com.aspose.drawing.internal.enums2.IDictionary;

/**
 * A dictionary whose entries keep their order and are also reached by index.
 */
public interface IOrderedDictionary extends IDictionary {
    /**
     * Sets the value of the key, adding the key at the end when it isn't there.
     */
    void put(Object key, Object value);

    void remove(Object key);

    ICollectionView values();

    Object getValueAt(int index);

    void setValueAt(int index, Object value);

    void insert(int index, Object key, Object value);

    void removeAt(int index);
}
