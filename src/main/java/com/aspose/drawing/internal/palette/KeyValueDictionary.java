/*
 * A dictionary kept as a plain list of KeyValuePair entries in insertion order and searched
 * linearly on every lookup. Keys are compared with the optional comparer when one is set,
 * otherwise with equals, and checkKey rejects null keys before any search. Lookups walk the list
 * with an iterator and dispose it in a finally block when it is Disposable, while set_Item walks
 * by index so it can replace an entry in place. Each keyed operation costs time proportional to
 * the number of entries.
 */
package com.aspose.drawing.internal.palette;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.IGenericCollection;
import com.aspose.drawing.system.collections.Generic.IGenericDictionary;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.IGenericEqualityComparer;
import com.aspose.drawing.system.collections.Generic.IGenericList;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class KeyValueDictionary<TKey,TValue> implements IGenericDictionary
{
    /**
     * Entry list in insertion order; addItem keeps keys unique, and set_Item replaces a matching
     * entry at its existing position.
     */
    private final IGenericList<KeyValuePair<TKey,TValue>> pairs;
    
    private final Class<TKey> keyType;
    
    /**
     * Read by tryGetValue to get the default value written for a missing key, and by getValues to
     * create its result array.
     */
    private final Class<TValue> valueType;
    
    /**
     * May be null; keysEqual then falls back to equals on the stored key.
     */
    private IGenericEqualityComparer<TKey> comparer; 
    
    public KeyValueDictionary(Class<TKey> keyType,Class<TValue> valueType)
    {
        this.keyType = keyType;
        this.valueType = valueType;
        pairs = new List<KeyValuePair<TKey,TValue>>();
    }
    
    public KeyValueDictionary(Class<TKey> keyType,Class<TValue> valueType,IGenericEqualityComparer<TKey> comparer)
    {
        this.keyType = keyType;
        this.valueType = valueType;
        pairs = new List<KeyValuePair<TKey,TValue>>();
        this.comparer = comparer; 
    }
    
    /**
     * Builds a new List from the source dictionary's entries and uses the given comparer rather
     * than the source's.
     */
    public KeyValueDictionary(Class<TKey> keyType,Class<TValue> valueType,KeyValueDictionary<TKey,TValue> pairs,IGenericEqualityComparer<TKey> comparer)
    {
        this.keyType = keyType;
        this.valueType = valueType;
        this.pairs = new List(pairs.pairs);
        this.comparer = comparer; 
    }
    
    /**
     * The comparer stays null here, so keys are compared with equals whatever comparer the source
     * had.
     */
    public KeyValueDictionary(Class<TKey> keyType,Class<TValue> valueType,KeyValueDictionary<TKey,TValue> pairs)
    {
        this.keyType = keyType;
        this.valueType = valueType;
        this.pairs = new List(pairs.pairs);
    }
    
    private static <TKey> void checkKey(TKey key)
    {
        if (key == null)
            throw new ArgumentNullException("Key cannot be null");
    }
    
    /**
     * Throws on a key already present by keysEqual, so the list never holds two equal keys; the
     * check costs a full scan before the append.
     */
    @Override
    public final void addItem(Object key, Object value)
    {
        checkKey(key);
        if (containsKey(key))
            throw new ArgumentException("An element with the same key already exists");
        this.pairs.addItem(new KeyValuePair(key,value));
    }
    
    public final void add(KeyValuePair<TKey,TValue> item)
    {
        this.addItem(item.getKey(),item.getValue());
    }
    
    /**
     * Returns the value of the first entry whose key matches, or throws KeyNotFoundException when
     * none does. The iterator is disposed in finally on both paths.
     */
    @Override
    public final Object get_Item(Object key)
    {
        checkKey(key);
        Iterator iterator = pairs.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair pair = (KeyValuePair)iterator.next();
                if (keysEqual((TKey)pair.getKey(),(TKey)key))
                    return pair.getValue();
            }
        }
        finally
        {
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        throw new com.aspose.drawing.internal.Exceptions.Collections.Generic.KeyNotFoundException();
    }
    
    /**
     * Replaces the first matching entry with a new pair at the same index, or appends when no key
     * matches. The index i lets the match be replaced in place.
     */
    @Override
    public final void set_Item(Object key, Object value)
    {
        checkKey(key);
        
        int i = 0;
        while (i < pairs.size())
        {
            KeyValuePair pair = pairs.get_Item(i);
            if (keysEqual((TKey)pair.getKey(), (TKey)key))
            {
                pairs.set_Item(i, new KeyValuePair(key,value));
                return;
            }
            i++;
        }
        pairs.addItem(new KeyValuePair(key,value));
    }
    
    /**
     * value works as an out parameter and must have length at least 1. Slot 0 gets the found
     * value, or TypeHelper's default for valueType when the key is missing, in which case false is
     * returned.
     */
    @Override
    public final boolean tryGetValue(Object key,Object[] value)
    {
        checkKey(key);
        
        Iterator iterator = pairs.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair pair = (KeyValuePair)iterator.next();
                if (keysEqual((TKey)pair.getKey(),(TKey)key))
                {
                    value[0] = pair.getValue();
                    return true;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
        value[0] = TypeHelper.defaultValue(this.valueType);
        return false;
    }
    
    /**
     * Matches the whole pair through the list's containsItem, not keysEqual, so the comparer plays
     * no part.
     */
    public final boolean containsPair(KeyValuePair<TKey,TValue> item)
    {
        return pairs.containsItem(item);
    }
    
    @Override
    public final boolean containsKey(Object key)
    {
        checkKey(key);
        Iterator iterator = pairs.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair pair = (KeyValuePair)iterator.next();
                if (keysEqual((TKey)pair.getKey(),(TKey)key))
                    return true;
            }
            return false;
        }
        finally
        {
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
    }
    
    @Override
    public final void clear()
    {
        pairs.clear();
    }
    
    /**
     * Like containsPair, this matches the whole pair through the list, not by key.
     */
    public final boolean removePair(KeyValuePair<TKey,TValue> item)
    {
        return pairs.removeItem(item);
    }
    
    /**
     * Removes the first entry whose key matches and returns straight from inside the loop, so the
     * iterator is never advanced after the list changes.
     */
    @Override
    public final boolean removeItemByKey(Object key)
    {
        checkKey(key);
        Iterator iterator = pairs.iterator();
        try
        {
            while (iterator.hasNext())
            {
                KeyValuePair pair = (KeyValuePair)iterator.next();
                if (keysEqual((TKey)pair.getKey(),(TKey)key))
                {
                    return pairs.removeItem(pair);
                }
            }
            return false;
        }
        finally
        {
            if (TypeHelper.isInstance(iterator, Disposable.class))
                ((Disposable)iterator).dispose();
        }
    }
    
    @Override
    public final IGenericCollection<TKey> getKeys()
    {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }
    
    /**
     * Copies values in list order into an array created for valueType and returns what
     * SystemArray.setValueAt gives for it.
     */
    @Override
    public final IGenericCollection<TValue> getValues()
    {
        Object[] vals = (Object[])TypeHelper.newArray(this.valueType,new int[]{pairs.size()});
        for (int i=0;i<pairs.size();i++)
        {
            vals[i] = pairs.get_Item(i).getValue();
        }
        return SystemArray.setValueAt(vals);
    }
    
    @Override
    public final IGenericEnumerator<KeyValuePair<TKey,TValue>> iterator()
    {
        return this.pairs.iterator();
    }
    
    public final void copyPairsTo(KeyValuePair<TKey,TValue>[] to,int idx)
    {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }
    
    @Override
    public final int size()
    {
        return this.pairs.size();
    }
    
    @Override
    public final boolean isReadOnly()
    {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }
    
    /**
     * one is the stored key. Stored keys passed checkKey when they were added, so without a
     * comparer equals is called on a non-null object.
     */
    private boolean keysEqual(TKey one, TKey two)
    {
        if (this.comparer != null)
            return this.comparer.equals(one,two); 
        return one.equals(two);
    }
    
    /**
     * Bridges the untyped collection interface to the pair methods; rItem must be a KeyValuePair
     * or the cast throws ClassCastException.
     */
    @Override
    public boolean removeItem(Object rItem)
    {
        return this.removePair((KeyValuePair)rItem);
    }
    
    @Override
    public void copyToTArray(Object[] rArray, int rIndex)
    {
        this.copyPairsTo((KeyValuePair[])rArray,rIndex);
    }

    @Override
    public boolean containsItem(Object rItem)
    {
        return this.containsPair((KeyValuePair)rItem);
    }

    /**
     * Routes through add and addItem, so the null-key and duplicate-key checks still apply.
     */
    @Override
    public void addItem(Object rItem)
    {
        this.add((KeyValuePair)rItem);
    }
}
