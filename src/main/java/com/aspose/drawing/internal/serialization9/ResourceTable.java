/*
 * Keeps a list of binary resources, each with an integer id and a cached hash of its bytes.
 * Writers call registerData to get an id, reusing the id of identical bytes; readers call getData
 * with an id after entries were added through addEntry. writeResources emits all entries as Base64
 * text under a "Resources" element, but only when the owner is a ContentWriter.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.crypto2.DigestHelper;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.Base64Encoder;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Arrays;
import java.util.Iterator;

public class ResourceTable {
   private final List<ResourceTable.ResourceEntry> entries = new List<>();
   private final ElementRegistry owner;
   /**
    * Ids from registerData start at 1 and rise by one for each new distinct content.
    */
   private int nextKey = 1;

   public ResourceTable(ElementRegistry owner) {
      this.owner = owner;
   }

   private static int computeHash(byte[] data) {
      return DigestHelper.hash(data).hashCode();
   }

   /**
    * Adds the entry with the given key as is, with no duplicate check and no change to nextKey.
    */
   public void addEntry(int key, byte[] data) {
      this.entries.addItem(new ResourceTable.ResourceEntry(key, data));
   }

   /**
    * For example, registering bytes A, then B, then A again returns 1, 2 and 1, and the table
    * holds two entries.
    */
   public int registerData(byte[] data) {
      ResourceTable.ResourceEntry[] entry = new ResourceTable.ResourceEntry[]{null};
      boolean found = this.tryFindByData(data, entry);
      if (found) {
         return entry[0].getId();
      } else {
         ResourceTable.ResourceEntry newEntry = new ResourceTable.ResourceEntry(this.nextKey++, data);
         this.entries.addItem(newEntry);
         return newEntry.getId();
      }
   }

   public byte[] getData(int key) {
      ResourceTable.ResourceEntry[] entry = new ResourceTable.ResourceEntry[]{null};
      boolean found = this.tryFindById(key, entry);
      if (found) {
         return entry[0].getData();
      } else {
         // A missing key is an error rather than a null result, so callers do not need to check
         // for null.
         throw new ArgumentException(StringFormatter.format("Key '{0}' is not found.", new Object[]{Integer.valueOf(key)}));
      }
   }

   // Entries are matched by the hash of their content and then by the content itself.
   private boolean tryFindByData(byte[] data, ResourceTable.ResourceEntry[] entry) {
      // Comparing hashes first skips the full array comparison for most entries whose content
      // differs.
      int hash = computeHash(data);
      Iterator iterator = this.entries.iterator();

      try {
         ResourceTable.ResourceEntry e;
         do {
            if (!iterator.hasNext()) {
               entry[0] = null;
               return false;
            }

            e = (ResourceTable.ResourceEntry)iterator.next();
         } while(e.getHash() != hash || !Arrays.equals(e.getData(), data));

         entry[0] = e;
         return true;
      } finally {
         if (TypeHelper.isInstance(iterator, Disposable.class)) {
            ((Disposable)iterator).dispose();
         }
      }
   }

   /**
    * Returns the first entry with a matching id, so if addEntry added the same key twice, the
    * later entry is never found.
    */
   private boolean tryFindById(int key, ResourceTable.ResourceEntry[] entry) {
      Iterator iterator = this.entries.iterator();

      try {
         ResourceTable.ResourceEntry e;
         do {
            if (!iterator.hasNext()) {
               entry[0] = null;
               return false;
            }

            e = (ResourceTable.ResourceEntry)iterator.next();
         } while(e.getId() != key);

         entry[0] = e;
         return true;
      } finally {
         if (TypeHelper.isInstance(iterator, Disposable.class)) {
            ((Disposable)iterator).dispose();
         }
      }
   }

   void writeResources() {
      // An empty table writes nothing, not even an empty Resources element.
      if (this.entries.size() != 0) {
         ContentWriter serializer = TypeHelper.as(this.owner, ContentWriter.class);
         if (serializer != null) {
            PropertyWriter props = serializer.getAttributeWriter();
            props.openElement("Resources");
            Iterator iterator = this.entries.iterator();

            try {
               while(iterator.hasNext()) {
                  ResourceTable.ResourceEntry entry = (ResourceTable.ResourceEntry)iterator.next();
                  props.openElement("Resource");
                  props.writeIntAttribute("Id", entry.getId());
                  props.writeText(Base64Encoder.encode(entry.getData()));
                  props.closeElement();
               }
            } finally {
               if (TypeHelper.isInstance(iterator, Disposable.class)) {
                  ((Disposable)iterator).dispose();
               }
            }

            props.closeElement();
         }
      }
   }

   private static class ResourceEntry {
      private final int id;
      private final byte[] data;
      private int hash;

      public ResourceEntry(int key, byte[] data) {
         this.id = key;
         this.data = data;
         // For null data the hash stays 0, and such an entry can only match by data when the
         // searched bytes also hash to 0 and are null.
         if (data != null) {
            this.hash = ResourceTable.computeHash(data);
         }

      }

      public int getHash() {
         return this.hash;
      }

      public int getId() {
         return this.id;
      }

      public byte[] getData() {
         return this.data;
      }
   }
}
