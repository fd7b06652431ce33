/*
 * Keeps process-wide bookkeeping of renderer holders: which holders are active and which
 * disposable loaders each one has received. update either installs a renderer through attach or,
 * when given null, tears the holder down and disposes those of its loaders that the rollback table
 * no longer references. attach chooses ImageRenderer when RenderHelper.isSupported accepts the
 * owner image and DirectImageRenderer otherwise. refreshAll rebuilds every holder whose renderer
 * type no longer matches that choice or whose owner is gone. Every read and write of the two maps
 * happens while LOCK is held.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.internal.RollbackDataLoaderPoint;
import com.aspose.drawing.internal.imaging.CachedImageSource;
import com.aspose.drawing.internal.imaging.ImageCacheBase;
import com.aspose.drawing.internal.icons.RegionCache;
import com.aspose.drawing.internal.imaging2.IntPoint;
import com.aspose.drawing.internal.imaging2.PixelWriter;
import com.aspose.drawing.internal.imaging2.RasterImage;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.imaging2.RegionRenderer;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.system.collections.Generic.Dictionary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class LoaderRegistry {

    /**
     * Used as a set: each holder is stored as both key and value, so the keys are the active
     * holders.
     */
    private static final HashMap<Object, Object> activeLoaders = new HashMap<>();
    /**
     * For each holder, the disposable renderers passed to attach, each listed once; they are
     * disposed when the holder is torn down.
     */
    private static final HashMap<Object, List<Object>> pendingLists = new HashMap<>();

    private LoaderRegistry() {
        //hidden constructor
    }

    /**
     * Guards both static maps; every method that reads or changes them synchronizes on it.
     */
    public static final Object LOCK = new Object();

    public static void update(RendererHolder sender, Object newRenderer,
                               Dictionary<GuidFormatter, RollbackDataLoaderPoint> table) {
        synchronized (LOCK) {
            if (newRenderer == null) {
                if (pendingLists.containsKey(sender)) {
                    // clean resources
                    List<Object> loaders = pendingLists.get(sender);
                    for (Object loader : loaders) {
                        if (loader instanceof Disposable) {
                            Disposable disposable = (Disposable)((loader instanceof Disposable) ? loader : null);
                            // A loader that is still the data loader of some entry in table stays
                            // alive; only unreferenced ones are disposed, and the whole list is
                            // dropped either way.
                            if (!isLoaderInUse(disposable, table)) {
                                disposable.dispose();
                            }
                        }
                    }
                    pendingLists.remove(sender);
                }
                // unregister any possible attached images
                activeLoaders.remove(sender);
                // On this path attach is not called, so the holder is left with no renderer at
                // all.
                sender.setRenderer(null);
                return;
            }
            attach(sender, newRenderer);
        }
    }


    /**
     * Compares by reference, not equals, against each value's getDataLoader(); an empty table
     * yields false.
     */
    public static boolean isLoaderInUse(Object probe, Dictionary<GuidFormatter, RollbackDataLoaderPoint> table) {
        Iterator<RollbackDataLoaderPoint> values = table.getValues().iterator();
        while (values.hasNext()) {
            RollbackDataLoaderPoint next = values.next();

            if (next.getDataLoader() == probe) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only decides whether a refresh is needed: a holder whose owner equals loader and whose
     * renderer type disagrees with RenderHelper.isSupported sets the flag. The lock is released
     * before refreshAll, which takes it again and rebuilds every mismatched holder, not only the
     * matching ones.
     */
    public static void refreshMatching(Object loader) {
        boolean refresh = false;
        synchronized (LOCK) {
            Iterator<Object> keys = activeLoaders.keySet().iterator();
            while (keys.hasNext()) {
                RendererHolder holder = (RendererHolder) keys.next();
                RasterImage currentOwner = holder.getOwner();
                if (ObjectUtils.areEqual(currentOwner, loader)) {
                    ImageRenderer currentRender = holder.getRenderer();
                    boolean useGdi = RenderHelper.isSupported(currentOwner);
                    // Stale means isSupported is true while the renderer is a DirectImageRenderer,
                    // or isSupported is false while the renderer is of any other type.
                    if ((useGdi && currentRender instanceof DirectImageRenderer)
                            || !useGdi && !(currentRender instanceof DirectImageRenderer)) {
                        refresh = true;
                    }
                }
            }
        }
        if (refresh){
            refreshAll();
        }
    }

    static void refreshAll() {
        synchronized (LOCK) {
            //collect the holders first - the collection cannot be changed while it is enumerated
            List<RendererHolder> holdersToUpdate = new ArrayList<>();
            {
                Iterator<Object> keys = activeLoaders.keySet().iterator();
                try {
                    while (keys.hasNext()) {
                        RendererHolder holder = (RendererHolder) keys.next();
                        RasterImage currentOwner = holder.getOwner();
                        // A holder without an owner is still handed to attach below, which drops
                        // it from both maps and disposes its listed loaders.
                        if (currentOwner == null) {
                            // the holder has no owner image any more - needs to be removed
                            holdersToUpdate.add(holder);
                            continue;
                        }
                        ImageRenderer currentRender = holder.getRenderer();
                        boolean useGdi = RenderHelper.isSupported(currentOwner);
                        if ((useGdi && currentRender instanceof DirectImageRenderer)
                                || (!useGdi && !(currentRender instanceof DirectImageRenderer))) {
                            holdersToUpdate.add(holder);
                        }
                    }
                } finally {
                    if (keys instanceof Disposable) {
                        ((Disposable) ((keys instanceof Disposable) ? keys : null)).dispose();
                    }
                }
            }
            // update holders
            {
                for (RendererHolder holderToUpdate : holdersToUpdate) {
                    // Reattaching the renderer's current source makes attach pick the renderer
                    // type afresh over the same data.
                    attach(holderToUpdate, holderToUpdate.getRenderer().getSource());
                }
            }
        }
    }

    /**
     * An owner that is null or already disposed unregisters the holder and disposes every listed
     * loader without consulting any rollback table. Nothing new is installed in that case.
     */
    private static void attach(RendererHolder htmlWrapper, Object newRenderer) {
        final RasterImage li = htmlWrapper.getOwner();
        if (li == null || li.isDisposed()) {
            activeLoaders.remove(htmlWrapper);
            List<Object> loadersList1 = pendingLists.get(htmlWrapper);
            if (loadersList1 != null) {
                for (Object loader : loadersList1) {
                    if (loader instanceof Disposable) {
                        ((Disposable) ((loader instanceof Disposable) ? loader : null)).dispose();
                    }
                }
                loadersList1.clear();
                pendingLists.remove(htmlWrapper);
            }
            return;
        }

        ImageRenderer renderer;
        if (RenderHelper.isSupported(li)) {
            // A non-null newRenderer that is not a RegionRenderer makes this cast throw
            // ClassCastException on either branch.
            renderer = new ImageRenderer(li, (RegionRenderer) newRenderer);
        } else {
            renderer = new DirectImageRenderer(li, (RegionRenderer) newRenderer);
            // When newRenderer is also an ImageCacheBase, the first DirectImageRenderer is
            // replaced by one that reads from the cache's source for this image. The whole image
            // is then clipped once through a LoadListener, which pushes its pixels into the shared
            // state.
            ImageCacheBase mgCache = (ImageCacheBase) ((newRenderer instanceof ImageCacheBase) ? newRenderer : null);
            if (mgCache != null) {
                CachedImageSource blockRenderer = mgCache.createSource(li);
                renderer = new DirectImageRenderer(li, blockRenderer);
                // The seed is the image hash xor the salt hash, the same formula LongPixelFilter
                // and RawDataFilter pass to WeakStateRegistry.acquireState for an image.
                LoadListener loadListener = new LoadListener(li, li.hashCode() ^ WeakStateRegistry.hashSalt.hashCode());
                li.clip(li.getBounds(), loadListener);
            }
        }
        activeLoaders.put(htmlWrapper, htmlWrapper);
        htmlWrapper.setRenderer(renderer);
        // Disposable renderers are recorded once per holder; contains uses equals, so reattaching
        // the same object does not list it twice.
        if (newRenderer instanceof Disposable) {
            Disposable disposable = (Disposable) ((newRenderer instanceof Disposable) ? newRenderer : null);
            List<Object> loadersList;
            if (pendingLists.containsKey(htmlWrapper)) {
                loadersList = pendingLists.get(htmlWrapper);
            } else {
                loadersList = new ArrayList<Object>();
                pendingLists.put(htmlWrapper, loadersList);
            }

            if (!loadersList.contains(disposable)) {
                loadersList.add(disposable);
            }
        }
    }

    /**
     * Serves as the clip target in attach; each write it receives primes the image's shared state.
     */
    private static class LoadListener implements PixelWriter {
        private RasterImage li;

        private int seed;

        public LoadListener(RasterImage li, int seed) {
            this.li = li;
            this.seed = seed;
        }

        @Override
        public void write(RectangleInt rect, int[] pixels, IntPoint start, IntPoint end)
        {
            writePixels(rect, pixels, start, end);
        }

        public final void writePixels(RectangleInt rect, int[] pixels, IntPoint start, IntPoint end) {
            // acquire the state of the image first
            RegionCache state = WeakStateRegistry.acquireState(li, seed);
            // Both calls below use the image's full bounds rather than the rect handed to this
            // method, so a single call covers the whole image.
            RectangleInt bounds = li.getBounds();
            state.fillInts(bounds, pixels); //seed the entire loaded information inside the cache
            li.readInto(bounds, pixels); //assign back the entire data in the current image
        }
    }
}
