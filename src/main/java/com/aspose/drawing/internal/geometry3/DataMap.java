/*
 * Maps long keys to TransformState values and rejects null values. get returns null for a missing
 * key, copy is shallow, and contentEquals compares entries by value through
 * TransformState.isSameAs. Both loops dispose the iterator in finally if it is Disposable.
 */
package com.aspose.drawing.internal.geometry3;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

public class DataMap 
{
    public static final long MAGIC = 1936876899L;
    private final Dictionary<Long, TransformState> items = new Dictionary<Long, TransformState>();

    public final int size() 
    {
        return items.size();
    }

    public final void put(long key, TransformState data) 
    {
        if (data == null) 
        {
            throw new ArgumentNullException("data");
        }
        // set_Item replaces the value of an existing key instead of failing on a duplicate.
        items.set_Item(key, data);
    }

    public final TransformState get(long key) 
    {
    	TransformState[] r = new TransformState[] {null};
    	// A missing key leaves the slot null; since put rejects null values, a null result always
    	// means the key is absent.
    	items.tryGetValue(key, r);
        return r[0];
    }

    /**
     * The copy gets the same TransformState references, so changing a value through the copy also
     * changes the original; TransformState.copy gives independent values.
     */
    public final DataMap copy() 
    {
        DataMap copy = new DataMap();
        Iterator<KeyValuePair<Long, TransformState>> iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair<Long, TransformState> kv = iterator.next();
                copy.items.addItem(kv.getKey(), kv.getValue());
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        return copy;
    }

    public final boolean contentEquals(DataMap other) 
    {
        // With equal sizes, finding every key of this map in the other also proves the key sets
        // are equal.
        if ((other == null) || (items.size() != other.items.size())) 
        {
            return false;
        }
        Iterator<KeyValuePair<Long, TransformState>> iterator = items.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair<Long, TransformState> kv = iterator.next();
                // Values are compared by field, so two distinct TransformState objects with equal
                // fields match.
                if (!other.items.containsKey(kv.getKey()) || !kv.getValue().isSameAs(other.items.get_Item(kv.getKey()))) 
                {
                    return false;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstanceOf(iterator, Disposable.class))
            {
                ((Disposable) iterator).dispose();
            }
        }
        return true;
    }
}
