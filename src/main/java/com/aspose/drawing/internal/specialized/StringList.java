/*
 * Ordered list of strings kept in one untyped ArrayList. Each method forwards to that list, and
 * reads cast the stored object back to String. Strings enter only through the typed add, set,
 * insert and addRange methods, which keeps those casts valid. The list reports itself as not
 * synchronized and uses itself as its sync root.
 */
package com.aspose.drawing.internal.specialized;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.enums2.ArrayList;
import com.aspose.drawing.internal.enums2.ICollection;
import com.aspose.drawing.internal.enums2.ICollectionView;
import com.aspose.drawing.internal.enums2.IEnumerator;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class StringList implements ICollectionView<String>, ICollection<String> {

    private ArrayList items = new ArrayList();

    public String get(int index) {
        return (String) items.get(index);
    }

    public void set(int index, String value) {
        items.set(index, value);
    }

    @Override
    public int size() {
        return items.size();
    }

    public int add(String value) {
        // Returns whatever ArrayList.add returns, passed through unchanged.
        return items.add(value);
    }

    public void addRange(String[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // A null array is rejected first. Otherwise the String array is boxed into a SystemArray
        // and viewed as a collection, so ArrayList.addRange can append all of its elements.
        items.addRange((ICollectionView) SystemArray.boxing((Object) value));
    }

    public void clear() {
        items.clear();
    }

    public boolean contains(String value) {
        return items.contains(value);
    }

    public void copyTo(String[] array, int index) {
        // Boxes the String array and routes to the SystemArray overload below, which skips the
        // copy entirely for an empty list.
        this.copyTo(SystemArray.boxing((Object) array), index);
    }

    public int indexOf(String value) {
        return items.indexOf(value);
    }

    public void insert(int index, String value) {
        items.insert(index, value);
    }

    public boolean isFixedSize() {
        return false;
    }

    @Override
    public boolean isSynchronized() {
        return false;
    }

    public void remove(String value) {
        items.remove(value);
    }

    public void removeAt(int index) {
        items.removeAt(index);
    }

    @Override
    public Object getSyncRoot() {
        return this;
    }

    @Override
    public void copyTo(SystemArray target, int start) {
        // An empty list returns here without passing target or start to ArrayList.copyTo.
        if (items.size() == 0) {
            return;
        }

        items.copyTo(target, start);
    }

    @Override
    public IEnumerator iterator() {
        // Iterates the backing ArrayList directly, so elements come out as Object and callers cast
        // them to String.
        return items.iterator();
    }

}
