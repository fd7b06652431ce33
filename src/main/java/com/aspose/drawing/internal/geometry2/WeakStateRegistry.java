/*
 * Keeps one RegionCache per Image2 in a static WeakHashMap keyed weakly by image. acquireState
 * hands out or creates the cache only for a matching token, and applyGuarded records pixels into
 * it under the cache's own lock.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.icons.RegionCache;
import com.aspose.drawing.internal.imaging.ImageCacheBase;
import com.aspose.drawing.internal.imaging2.Image2;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;

import java.util.WeakHashMap;

public final class WeakStateRegistry
{
    /**
     * Mixed into the token: an image hash of 5 and a salt hash of 3 give 5 ^ 3 = 6.
     */
    public static final Object hashSalt = new Object();
    private static final WeakHashMap<Image2, RegionCache> stateCache = new WeakHashMap<Image2, RegionCache>();

    private WeakStateRegistry() {
    }

    public static RegionCache applyGuarded(RasterImage source, RectangleInt viewport, int[] pixels, int version) {
        RegionCache state = acquireState(source, version);
        if (state != null) {
            // The registry lock is already released here, so the two locks are never held
            // together.
            synchronized (state) {
                state.setSkipRedundant(false);
                try {
                    state.recordInts(viewport, pixels);
                } finally {
                    // Runs even if recording throws, and leaves the flag true whatever it was
                    // before.
                    state.setSkipRedundant(true);
                }
            }
        }
        return state;
    }

    /**
     * Returns null on a wrong token and for ImageCacheBase images; otherwise creates the cache on
     * first request.
     */
    public static RegionCache acquireState(Image2 source, int hashCode) {
        synchronized (stateCache) {
            if (hashCode != (source.hashCode() ^ hashSalt.hashCode())) {
                return null;
            }
            if (TypeHelper.isInstanceOf(source, ImageCacheBase.class)) {
                return null;
            }
            RegionCache state = stateCache.get(source);
            if (state == null) {
                state = new RegionCache(source);
                stateCache.put(source, state);
            }
            return state;
        }
    }

    public static void releaseState(Image2 source) {
        synchronized (stateCache) {
            stateCache.remove(source);
        }
    }
}
