package com.aspose.drawing.internal.detect;

import com.aspose.drawing.internal.tiff.TiffTagEntry;
import com.aspose.drawing.internal.tiff5.TiffDataReader;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Ordered chain-of-responsibility over {@link FormatProbe} strategies.
 * Strategies are tried in order until one returns {@code true}.
 */
public final class ProbeRegistry {

    // The first probe to claim success wins, so this sequence determines the result.
    private static final List<FormatProbe> probes = new List<>();

    static {
        probes.addItem(new HeaderMatchProbe());
        probes.addItem(new BitmapInfoProbe());
        probes.addItem(new OffsetPrefixProbe());
        probes.addItem(new ZeroPrefixProbe());
        probes.addItem(new ShortPrefixProbe());
        probes.addItem(new MultiPrefixProbe());
        probes.addItem(new FallbackProbe());
    }

    private ProbeRegistry() {
    }

    /**
     * Walks the probe chain until one returns {@code true} or all fail.
     *
     * @param reader data reader
     * @param offset hypothesized start offset
     * @return entries found, or {@code null} if every probe failed
     */
    public static TiffTagEntry[] detect(TiffDataReader reader, long offset) {
        List<TiffTagEntry> collector = new List<>();
        for (FormatProbe probe : probes) {
            if (probe.probe(reader, offset, collector)) {
                return collector.toArray(new TiffTagEntry[0]);
            }
        }
        return null;
    }
}
