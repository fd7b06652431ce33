/*
 * Keeps one FontRegistry, held in a DefaultThreadLocal, together with an ordered list of font
 * providers. Lookups ask each provider in the order they were added, and the first match wins.
 * Changes to the list and top-level lookups run under sourcesLock. lookupDepth marks a lookup in
 * progress, so a nested findFont searches without taking the lock again.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.arrays4.DefaultThreadLocal;
import com.aspose.drawing.internal.uri.FieldAnnotation;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.concurrent.atomic.AtomicInteger;

public class FontRegistry
{
    private static final Object instanceLock = new Object();
    @FieldAnnotation
    private static final DefaultThreadLocal<FontRegistry> instance = new DefaultThreadLocal<FontRegistry>(null);

    private FontRegistry()
    {
    }

    public static FontRegistry getInstance()
    {
        // Double-checked creation: the instance is tested again under instanceLock, so two callers
        // that both find it unset create only one registry.
        if (instance.get() == null)
        {
            synchronized (instanceLock)
            {
                if (instance.get() == null)
                {
                    instance.set(new FontRegistry());
                }
            }
        }

        return instance.get();
    }

    /**
     * Indicates whether no instance is currently set.
     *
     * @return boolean
     */
    public static boolean hasNoInstance()
    {
        return instance.get() == null;
    }


    private final AtomicInteger lookupDepth = new AtomicInteger(0);
    private final List<FontProvider> sources = new List<FontProvider>();
    private final Object sourcesLock = new Object();

    public final void addSource(FontProvider source)
    {
        synchronized (sourcesLock)
        {
            sources.addItem(source);
        }
    }

    public final void removeSource(FontProvider source)
    {
        synchronized (sourcesLock)
        {
            // The provider's cache is cleared before the provider leaves the list.
            source.clearCache();
            sources.removeItem(source);
            // Removing the last provider clears the instance, so the next getInstance call builds
            // a fresh registry.
            if (0 == sources.size())
            {
                instance.set(null);
            }
        }
    }

    public final void clearSources()
    {
        synchronized (sourcesLock)
        {
            // Removal works over a copy of the list, because removing items while iterating the
            // live list would disturb the loop. Unlike removeSource, this clears no caches and
            // keeps the instance.
            FontProvider[] arr = sources.toArray(new FontProvider[0]);
            for (FontProvider font : arr)
            {
                sources.removeItem(font);
            }
        }
    }

    public final String[] getFontNames()
    {
        List<String> list = new List<String>();
        synchronized (sourcesLock)
        {
            for (FontProvider source : sources)
            {
                // Names are appended provider by provider. Duplicates across providers are kept.
                list.addRange(source.getFamilyNames());
            }
        }

        return list.toArray(new String[0]);
    }

    public final FontInfo findFont(String familyName, int bold)
    {
        // With no lookup in progress, the lookup takes the lock. Otherwise it searches directly.
        return (lookupDepth.get() == 0) ? findFontSynchronized(familyName, bold) : searchSources(familyName, bold);
    }

    private FontInfo findFontSynchronized(String familyName, int bold)
    {
        synchronized (sourcesLock)
        {
            lookupDepth.incrementAndGet();
            try
            {
                return searchSources(familyName, bold);
            }
            finally
            {
                // Decremented in finally, so the depth returns to its prior value even when a
                // provider throws.
                lookupDepth.decrementAndGet();
            }
        }
    }

    /**
     * Returns the first non-null result in the order providers were added, or null when none of
     * them knows the family.
     */
    private FontInfo searchSources(String familyName, int bold)
    {
        FontInfo info;
        for (FontProvider source : sources)
        {
            if ((info = source.findFont(familyName, bold)) != null)
            {
                return info;
            }
        }

        return null;
    }
}
