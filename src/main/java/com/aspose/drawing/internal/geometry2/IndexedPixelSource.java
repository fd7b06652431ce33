/*
 * Wraps a colour palette so that repeated colour-to-index searches can be answered from a
 * per-instance map instead of searching the palette each time. The constructor scans the palette
 * once to see whether any entry is less than fully opaque, then picks a cache by that flag and by
 * entry count (up to 256, up to 65536, or more). Index searches go to the chosen cache, which asks
 * the wrapped palette on a miss and stores the answer; all other palette queries go straight to
 * the wrapped palette. The public lookup field offers a search that never goes through the maps.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.imaging2.ArgbColor;
import com.aspose.drawing.internal.imaging2.ArgbPalette;
import com.aspose.drawing.internal.imaging2.ColorPalette2;
import com.aspose.drawing.internal.intmaps.IntByteMap;
import com.aspose.drawing.internal.intmaps.IntIntMap;
import com.aspose.drawing.internal.intmaps.IntShortMap;

/**
 * Обёртка над ColorPalette2, кэширующая найденные индексы цветов.
 */
public final class IndexedPixelSource implements ColorPalette2
{
    /**
     * The palette as given; every query except index search is forwarded here.
     */
    private final ColorPalette2 str;
    /**
     * Either one of the nested cache classes or, when a create call ran out of memory, the wrapped
     * palette itself.
     */
    private final ColorPalette2 cache;
    /**
     * Index search that bypasses the cache maps: an ArgbPalette's own entries, or a call to the
     * wrapped palette's findIndexOfArgb.
     */
    public IndexLookup lookup;

    public IndexedPixelSource(ColorPalette2 source)
    {
        boolean hasAlpha = false;
        for (int c : IndexUtil.iterateValues(source))
        {
            // A top byte other than 0xFF marks a translucent or transparent entry; one such entry
            // is enough, so the scan stops there.
            if ((c & 0xFF000000) != 0xFF000000)
            {
                hasAlpha = true;
                break;
            }
        }

        // The size bands match the width each index is stored in: a byte for up to 256 entries, a
        // short for up to 65536, an int beyond that.
        if (source.getCount() <= 256)
        {
            // Translucent palettes get a map keyed by the full ARGB value, and create may hand
            // back the bare palette if the map cannot be allocated; opaque palettes of this size
            // get DirectBytePixelSource, which keeps no map and searches the palette on every
            // call.
            if (hasAlpha)
                cache = ByteCachedLookupSource.create(source);
            else
                cache = new DirectBytePixelSource(source);
        }
        else if (source.getCount() <= 65536)
        {
            // Opaque palettes here key the map by the premultiplied RGB from composite, so colours
            // that composite to the same value share one entry.
            if (hasAlpha)
                cache = ShortCachedLookupSource.create(source);
            else
                cache = new ShortCachedPixelSource(source);
        }
        else
        {
            if (hasAlpha)
                cache = IntCachedLookupSource.create(source);
            else
                cache = new IntCachedPixelSource(source);
        }

        // A bare palette returned by create has no lookup field to borrow, so a lookup is built
        // that calls its own search.
        if (cache instanceof CachedPixelSourceBase)
            lookup = ((CachedPixelSourceBase)cache).lookup;
        else
            lookup = new IndexLookup() {
                @Override
                public int lookup(int value)
                {
                    return cache.findIndexOfArgb(value);
                }
            };


        this.str = source;
    }

    @Override
    public int getCount()
    {
        return str.getCount();
    }

    @Override
    public int[] getArgbEntries()
    {
        return str.getArgbEntries();
    }

    @Override
    public ArgbColor[] getEntries()
    {
        return str.getEntries();
    }

    @Override
    public boolean hasAlpha()
    {
        return str.hasAlpha();
    }

    @Override
    public int findIndexOfArgb(int color)
    {
        // Answered by the chosen cache; with a map, only the first search for a key reaches the
        // wrapped palette.
        return cache.findIndexOfArgb(color);
    }


    /**
     * Gives the same result as findIndexOfArgb.
     */
    public int mapIndex(int color)
    {
        return cache.findIndexOfArgb(color);
    }

    @Override
    public int findIndex(ArgbColor color)
    {
        // Converted to packed ARGB so this search shares the cache used by findIndexOfArgb.
        return findIndexOfArgb(color.toArgb());
    }

    @Override
    public int getArgb(int index)
    {
        return str.getArgb(index);
    }

    @Override
    public ArgbColor getColor(int index)
    {
        return str.getColor(index);
    }

    /**
     * Base for the caches: keeps the palette searched on a miss plus a map-free lookup. Only
     * findIndexOfArgb is implemented; every other palette method throws NotImplementedException,
     * and IndexedPixelSource sends those queries to str instead of cache.
     */
    private abstract static class CachedPixelSourceBase implements ColorPalette2
    {
        public IndexLookup lookup;
        protected final ColorPalette2 source;

        protected CachedPixelSourceBase(ColorPalette2 source)
        {
            this.source = source;

            // An ArgbPalette's entries object serves directly as the lookup; any other palette is
            // searched through findIndexOfArgb.
            if (source instanceof ArgbPalette)
                this.lookup = ((ArgbPalette)source).entries;
            else
                this.lookup = new IndexLookup() {
                    @Override
                    public int lookup(int value)
                    {
                        return source.findIndexOfArgb(value);
                    }
                };
        }

        @Override
        public abstract int findIndexOfArgb(int color);

        @Override
        public int getCount()
        {
            throw new NotImplementedException();
        }

        @Override
        public int[] getArgbEntries()
        {
            throw new NotImplementedException();
        }

        @Override
        public ArgbColor[] getEntries()
        {
            throw new NotImplementedException();
        }

        @Override
        public boolean hasAlpha()
        {
            throw new NotImplementedException();
        }

        @Override
        public int findIndex(ArgbColor color)
        {
            throw new NotImplementedException();
        }

        @Override
        public int getArgb(int index)
        {
            throw new NotImplementedException();
        }

        @Override
        public ArgbColor getColor(int index)
        {
            throw new NotImplementedException();
        }

        /**
         * Умножает каналы цвета на альфу и отбрасывает альфа-канал.
         */
        protected static int composite(int argb)
        {
            int alpha = (argb >> 24) & 0xff;
            // Fully transparent colours all become 0, e.g. 0x00FF0000 and 0x0000FF00 both give 0.
            if (alpha == 0)
                return 0;

            // Partly transparent: each channel is scaled by alpha through
            // PremultiplyFilter.multiplyChannel, and the result carries no alpha byte.
            if (alpha < 255)
            {
                int r = (argb >> 16) & 0xff;
                int g = (argb >> 8) & 0xff;
                int b = argb & 0xff;

                int newR = PremultiplyFilter.multiplyChannel(r, alpha);
                int newG = PremultiplyFilter.multiplyChannel(g, alpha);
                int newB = PremultiplyFilter.multiplyChannel(b, alpha);

                return (newR << 16) | (newG << 8) | newB;
            }
            // Opaque colours only lose the alpha byte, e.g. 0xFF123456 gives 0x123456.
            return argb & 0x00FFFFFF;
        }
    }

    /**
     * No map: each call searches the palette and reads the answer as an unsigned byte, so indices
     * 0 to 255 come back unchanged, e.g. 200 is cast to -56 and masked back to 200.
     */
    private static class DirectBytePixelSource extends CachedPixelSourceBase
    {
        public DirectBytePixelSource(ColorPalette2 source)
        {
            super(source);
        }

        @Override
        public int findIndexOfArgb(int color)
        {
            byte index = (byte)source.findIndexOfArgb(color);
            return index & 0x00FF;
        }
    }

    private static class ShortCachedPixelSource extends CachedPixelSourceBase
    {
        private final IntShortMap shortMap = new IntShortMap();

        public ShortCachedPixelSource(ColorPalette2 source)
        {
            super(source);
        }

        /**
         * One-element out parameter for tryGetValue, allocated once per cache and reused by every
         * call.
         */
        private final short[] lastValue = new short[] { 0 };
        @Override
        public int findIndexOfArgb(int color)
        {
            // The key drops alpha, so colours that composite alike, such as opaque black
            // 0xFF000000 and any fully transparent colour (both 0), share one entry and get
            // whichever index was stored first.
            int composite = composite(color);

            lastValue[0] = 0;
            int notInCache = !shortMap.tryGetValue(composite, lastValue) ? 1 : 0;

            short index = lastValue[0];
            if (notInCache != 0)
            {
                // On a miss the palette is searched with the original colour, not the key, and the
                // answer is stored under the key.
                index = (short)source.findIndexOfArgb(color);
                shortMap.put(composite, index);
            }
            // Masking reads the short as unsigned: index 40000 is stored as -25536 and returned as
            // 40000.
            return index & 0xffff;
        }
    }

    /**
     * Int-width form of the premultiplied-key cache for palettes over 65536 entries; the index is
     * stored as is, so no masking is needed.
     */
    private static class IntCachedPixelSource extends CachedPixelSourceBase
    {
        private final IntIntMap intMap = new IntIntMap();

        public IntCachedPixelSource(ColorPalette2 source)
        {
            super(source);
        }

        private final int[] lastValue = new int[] { 0 };
        @Override
        public int findIndexOfArgb(int color)
        {
            int composite = composite(color);

            lastValue[0] = 0;
            int notInCache = !intMap.tryGetValue(composite, lastValue) ? 1 : 0;

            int index = lastValue[0];
            if (notInCache != 0)
            {
                index = source.findIndexOfArgb(color);
                intMap.put(composite, index);
            }
            return index;
        }
    }

    /**
     * Keyed by the raw ARGB value, so colours that differ only in alpha get separate entries.
     */
    private static class ShortCachedLookupSource extends CachedPixelSourceBase
    {
        private final IntShortMap shortMap = new IntShortMap();

        public ShortCachedLookupSource(ColorPalette2 source)
        {
            super(source);
        }

        /**
         * If building the cache or its map throws OutOfMemoryError, the wrapped palette is
         * returned uncached, so the result is not always a cache object.
         */
        public static ColorPalette2 create(ColorPalette2 source)
        {
            try
            {
                return new ShortCachedLookupSource(source);
            }
            catch (OutOfMemoryError ignored)
            {
                return source;
            }
        }

        @Override
        public int findIndexOfArgb(int color)
        {
            // Unlike the premultiplied-key caches, a fresh out array is allocated on each call.
            short[] lastValue = new short[] { 0 };
            int notInCache = !shortMap.tryGetValue(color, lastValue) ? 1 : 0;

            short index = lastValue[0];
            if (notInCache != 0)
            {
                index = (short)source.findIndexOfArgb(color);
                shortMap.put(color, index);
            }
            // Read as unsigned, as in the other short cache: a stored -25536 is returned as 40000.
            return index & 0xffff;
        }
    }

    private static class ByteCachedLookupSource extends CachedPixelSourceBase
    {
        private final IntByteMap byteMap = new IntByteMap();

        public ByteCachedLookupSource(ColorPalette2 source)
        {
            super(source);
        }

        /**
         * Same out-of-memory fallback as the short version: the bare palette is returned.
         */
        public static ColorPalette2 create(ColorPalette2 source)
        {
            try
            {
                return new ByteCachedLookupSource(source);
            }
            catch (OutOfMemoryError ignored)
            {
                return source;
            }
        }

        @Override
        public int findIndexOfArgb(int color)
        {
            byte[] lastValue = new byte[] { 0 };
            int notInCache = !byteMap.tryGetValue(color, lastValue) ? 1 : 0;

            byte index = lastValue[0];
            if (notInCache != 0)
            {
                index = (byte)source.findIndexOfArgb(color);
                byteMap.put(color, index);
            }
            // Reads the byte as unsigned: index 200 is stored as -56 and returned as 200.
            return index & 0x00ff;
        }
    }

    /**
     * Int-width raw-ARGB cache; the constructor is private, so create, with its out-of-memory
     * fallback, is the only way to build one.
     */
    private static class IntCachedLookupSource extends CachedPixelSourceBase
    {
        private final IntIntMap intMap = new IntIntMap();

        private IntCachedLookupSource(ColorPalette2 source)
        {
            super(source);
        }

        public static ColorPalette2 create(ColorPalette2 source)
        {
            try
            {
                return new IntCachedLookupSource(source);
            }
            catch (OutOfMemoryError ignored)
            {
                return source;
            }
        }

        @Override
        public int findIndexOfArgb(int color)
        {
            int[] lastValue = new int[] { 0 };
            int notInCache = !intMap.tryGetValue(color, lastValue) ? 1 : 0;

            int index = lastValue[0];
            if (notInCache != 0)
            {
                index = source.findIndexOfArgb(color);
                intMap.put(color, index);
            }
            return index;
        }
    }
}
