/*
 * Maps integer keys to values, with key 0 acting as a default for any key that has no entry of its
 * own.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.system.collections.Generic.Dictionary;

public class DefaultingMap<T> {
   private final Class<T> type;

   private Dictionary<Integer, T> entries;

   public DefaultingMap(Class<T> type) {
      this.type = type;
      entries = new Dictionary<Integer, T>();
   }

   public final void put(int key, T val) {
      this.entries.set_Item(key, val);
   }

   public final T get(int key) {
      T val = null;
      if(this.entries.containsKey(key))
         return this.entries.get_Item(key);

      // The fallback is looked up on each get; with no exact key and no entry under 0, the result
      // is null.
      if(this.entries.containsKey(0))
         return this.entries.get_Item(0);

      return val;
   }

   public final void remove(int key) {
      this.entries.removeItemByKey(key);
   }

   public final DefaultingMap<T> copy() {
      DefaultingMap<T> map = new DefaultingMap<T>(this.type);
      // The copy gets a new Dictionary built from the current entries, so later puts and removes
      // on either map go to separate dictionaries.
      map.entries = new Dictionary<Integer, T>(this.entries);

      return map;
   }
}
