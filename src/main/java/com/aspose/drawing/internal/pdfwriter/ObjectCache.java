/*
 * Maps brushes to cached values by a key computed from the brush's content, so image brushes with
 * equal content share one cached value. Only brushes of type 2 are supported; they are cast to
 * ImageBrush and hashed from bounds, a digest of the image data, minimum, settings, mode and
 * palette. contains, put and get each build a fresh key from the brush. put refuses to overwrite
 * an existing entry.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.ImageBrush;
import com.aspose.drawing.internal.crypto2.HashComputer;
import com.aspose.drawing.internal.uri.ByteUtils;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;

class ObjectCache {
    private final Hashtable2 cache = new Hashtable2();

    public ObjectCache() {
    }

    /**
     * Callers can check this first, because contains, put and get all throw NotSupportedException
     * for any other brush type.
     */
    public static boolean isSupported(Brush2 brush) {
        return 2 == brush.getType();
    }

    private static AbstractKey createKey(Brush2 brush) {
        if (2 == brush.getType()) {
            return new CacheKey((ImageBrush) brush);
        }
        throw new NotSupportedException(
                StringFormatter.format("{0} is not supported for caching.", new Object[]{Integer.valueOf(brush.getType())}));
    }

    public boolean contains(Brush2 brush) {
        return cache.containsKey(createKey(brush));
    }

    public void put(Brush2 brush, CachedValue value) {
        if (2 != brush.getType()) {
            throw new NotSupportedException(
                    StringFormatter.format("{0} is not supported for caching.", new Object[]{Integer.valueOf(brush.getType())}));
        }
        AbstractKey key = createKey(brush);
        // A second put for a brush that produces the same key throws ArgumentException instead of
        // replacing the stored value.
        if (cache.containsKey(key)) {
            throw new ArgumentException("An element with the same key already exists.");
        }

        cache.put(key, new CacheEntry(key, value));
    }

    /**
     * Returns null when nothing is cached under the brush's key; an unsupported brush type throws
     * instead.
     */
    public CachedValue get(Brush2 brush) {
        AbstractKey key = createKey(brush);
        if (cache.containsKey(key)) {
            CacheEntry entry = (CacheEntry) cache.get(key);
            return entry.getValue();
        }

        return null;
    }

    private static abstract class AbstractKey {
    }

    /**
     * Stores the key next to the value; hash and equality come from the key, and equals accepts
     * either a bare key or another entry.
     */
    private static class CacheEntry {
        private final AbstractKey key;
        private final CachedValue value;

        public CacheEntry(AbstractKey key, CachedValue value) {
            this.key = key;
            this.value = value;
        }

        public CachedValue getValue() {
            return value;
        }

        public AbstractKey getKey() {
            return key;
        }

        @Override
        public int hashCode() {
            return key.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof AbstractKey) {
                return key.equals(obj);
            } else if (obj instanceof CacheEntry) {
                return key.equals(((CacheEntry) obj).key);
            }

            return false;
        }
    }

    private static class CacheKey extends AbstractKey {
        /**
         * Combined hash, computed once in the constructor; it is also the only thing equals
         * compares.
         */
        private int hash;

        public CacheKey(ImageBrush imageBrush) {
            int boundsHash = imageBrush.getBounds().hashCode();

            byte[] dataBytes;
            int dataHash = 137;
            {
                // The image data is reduced to a digest, and the digest bytes are folded into
                // dataHash; the computer is disposed even if compute throws.
                HashComputer crypto = new HashComputer();
                try {
                    dataBytes = crypto.compute(imageBrush.getImageData());
                    for (byte dataByte : dataBytes) {
                        // Each step multiplies by 13 and then XORs, since * binds tighter than ^;
                        // a single unsigned byte 5 gives 13 * 137 ^ 5 = 1781 ^ 5 = 1776.
                        dataHash = 13 * dataHash ^ ByteUtils.toUnsignedInt(dataByte);
                    }
                } finally {
                    crypto.dispose();
                }
            }

            // Uses the float's raw bit pattern as its int hash.
            int minHash = Single.toBits(imageBrush.getMinimum());
            int settingsHash = imageBrush.getSettings().hashCode();
            int modeHash = imageBrush.getMode();
            // A null palette contributes -1, while an empty palette contributes the seed 137, so
            // the two hash differently.
            int paletteHash = -1;
            if (null != imageBrush.getPaints()) {
                paletteHash = 137;
                for (ArgbColor color : imageBrush.getPaints()) {
                    paletteHash = 13 * paletteHash ^ color.hashCode();
                }
            }

            // Components are folded in a fixed order, so swapping the values of two components
            // changes the result.
            hash = 137;
            hash = 13 * hash ^ boundsHash;
            hash = 13 * hash ^ dataHash;
            hash = 13 * hash ^ minHash;
            hash = 13 * hash ^ settingsHash;
            hash = 13 * hash ^ modeHash;
            hash = 13 * hash ^ paletteHash;
        }

        @Override
        public int hashCode() {
            return hash;
        }

        @Override
        public boolean equals(Object key) {
            if (!(key instanceof CacheKey)) {
                return false;
            }
            CacheKey that = (CacheKey) key;
            // Keys compare by combined hash alone, so any two brushes whose hashes are equal map
            // to the same cache entry.
            return hash == that.hash;
        }
    }
}
