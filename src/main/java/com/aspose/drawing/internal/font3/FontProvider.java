/*
 * Collects deferred font sources and lazily turns them into one FontResolver that answers every
 * lookup. addSource appends a source and discards the current resolver. The next lookup evaluates
 * all deferred sources in the order they were added and builds a fresh resolver from the flattened
 * list. One lock guards both the source list and the resolver reference.
 */
package com.aspose.drawing.internal.font3;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.font4.Deferred;
import com.aspose.drawing.internal.uri.Action;
import com.aspose.drawing.system.collections.Generic.List;

public class FontProvider extends FontProviderBase
{
    private final Object lock = new Object();
    private final List<Deferred> sources = new List<Deferred>();

    private FontResolver resolver ;

    public final FontProvider addSource(Deferred source) {
        synchronized (lock) {
            sources.addItem(source);
            // Dropping the resolver forces the next lookup to rebuild with this source included,
            // and returning this allows chained calls.
            resolver = null;
            return this;
        }
    }

    /**
     * Each deferred source is evaluated in the order added and its results are flattened, so that
     * order decides which entry wins when two share a full name.
     */
    private FontResolver buildResolver() {
        final List fontSources = new List();
        this.sources.forEach(new Action<Deferred>() {
            @Override
            public void invoke(Deferred deferred) {
                for (MemoryFontSource fontSource : deferred.evaluate()) {
                    fontSources.addItem(fontSource);
                }

            }
        });
        return new FontResolver((FontSource[]) fontSources.toArray(new FontSource[0]));
    }

    @Override
    public FontInfo findFont(String familyName, int style) {
        // Lookups through this provider never normalize the family name through FontFamily.
        return this.getResolver().findFont(familyName, style, false);
    }

    @Override
    public FontInfo getDefaultFont(int style) {
        throw new NotImplementedException();
    }

    @Override
    public FontInfo getFirstAvailable() {
        return this.getResolver().getFirstAvailable();
    }

    public final List<String> getFamilyNames() {
        return getResolver().getFamilyNames();
    }

    public final void clearCache() {
        synchronized (lock) {
            // Empties the resolver's entry table, building a resolver first if none exists yet.
            this.getResolver().clear();
        }
    }

    private FontResolver getResolver() {
        FontResolver current;
        synchronized (lock) {
            if (this.resolver == null) {
                this.resolver = this.buildResolver();
            }
            // Callers keep this local reference, so a concurrent addSource that resets the field
            // does not disturb a lookup already under way.
            current = resolver;
        }

        return current;
    }
}
