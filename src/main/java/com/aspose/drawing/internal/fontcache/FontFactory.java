package com.aspose.drawing.internal.fontcache;

import com.aspose.drawing.internal.fonts.FontFace;
import com.aspose.drawing.internal.raster2.FontConfigFallback;
import com.aspose.drawing.internal.raster2.FontFallbackMap;
import com.aspose.drawing.internal.raster2.Resolver;
import com.aspose.drawing.internal.uri.Environment;

/**
 * Creates the fallback font.
 */
public class FontFactory {

    /**
     * Chosen on the first call and kept for later calls. On platforms other than 2 and 4 it stays
     * null, so the switch runs on every call and createFont returns null.
     */
    private static Resolver backend = null;

    /**
     * Creates the system font.
     *
     * @param name The font name.
     * @param us   The font settings.
     * @param size The text size.
     * @return System fallback font.
     */
    public static FontFace createFont(final String name, final FontFace us, final int size) {
        if (backend == null) {
            switch (Environment.getOSVersion().getPlatform()) {
                // Case order does not matter in a Java switch; the default case only leaves the
                // backend unset.
                case 2: // Win32NT
                    backend = new FontFallbackMap();
                    break;

                default:
                    break;

                case 4: // Unix
                    backend = new FontConfigFallback();
                    break;
            }
        }

        return (backend != null) ? backend.resolve(name, us, size) : null;
    }

}
