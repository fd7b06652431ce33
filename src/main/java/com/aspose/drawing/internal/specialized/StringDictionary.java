/*
 * Case-insensitive string-to-string map built on one Hashtable2. Every key-taking method
 * lowercases the key with the invariant culture before reaching the table, so "Color" and "COLOR"
 * hit the same entry. Null keys are rejected with ArgumentNullException, while values are stored
 * as given. As a result, keys and iteration expose the lowercased forms, not the spelling the
 * caller used.
 */
package com.aspose.drawing.internal.specialized;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.enums2.ICollection;
import com.aspose.drawing.internal.enums2.ICollectionView;
import com.aspose.drawing.internal.enums2.IEnumerator;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public class StringDictionary implements ICollection {
    private Hashtable2 table = new Hashtable2();

    public int getCount() {
        return this.table.size();
    }

    public boolean isReadOnly() {
        return false;
    }

    public String get(String key) {
        if (key == null)
            throw new ArgumentNullException("key");
        // Lowercasing with the invariant culture makes the lookup independent of the current
        // locale. The cast to String holds because set and add only store String values.
        return (String) table.get(StringFormatter.toLower(key, Culture.getInvariantCulture()));
    }

    public void set(String key, String value) {
        if (key == null)
            throw new ArgumentNullException("key");
        // set goes through put, so an existing key is replaced; add below uses Hashtable2.add
        // instead.
        table.put(StringFormatter.toLower(key, Culture.getInvariantCulture()), value);
    }

    public ICollectionView keys() {
        return table.keys();
    }

    public ICollectionView values() {
        return table.getValuesView();
    }

    public Object getSyncRoot() {
        return table.getSyncRoot();
    }

    public void add(String key, String value) {
        if (key == null)
            throw new ArgumentNullException("key");
        // The key is folded to lowercase the same way as in get, so an entry added as "Width" is
        // found by get("WIDTH").
        table.add(StringFormatter.toLower(key, Culture.getInvariantCulture()), value);
    }

    public void clear() {
        table.clear();
    }

    public boolean containsKey(String key) {
        if (key == null)
            throw new ArgumentNullException("key");
        // Only the key is folded here; the presence check itself is done by the table.
        return table.containsKey(StringFormatter.toLower(key, Culture.getInvariantCulture()));
    }

    public boolean containsValue(String value) {
        // Values are compared as stored, with no case folding, unlike keys.
        return table.containsValue(value);
    }

    public void copyTo(SystemArray target, int start) {
        table.copyTo(target, start);
    }

    @Override
    public IEnumerator iterator() {
        // Yields the table's own elements, whose keys are the lowercased forms.
        return table.iterator();
    }

    public void remove(String key) {
        if (key == null)
            throw new ArgumentNullException("key");
        // Removal uses the same lowercasing, so remove("KEY") deletes an entry added as "key".
        table.remove(StringFormatter.toLower(key, Culture.getInvariantCulture()));
    }

}
