package com.aspose.drawing.internal.palette;

/**
 * Tells which Java 2D path renderer the runtime draws with: 0 for Marlin, the default since
 * Java 9, 1 for Ductus and 2 for Pisces, the older ones that the sun.java2d.renderer property
 * can still select.
 */
final class RendererInfo {
    private RendererInfo() {
    }

    static int getRendererType() {
        String name = System.getProperty("sun.java2d.renderer", "");
        if (name.contains("Ductus")) {
            return 1;
        }

        if (name.contains("Pisces")) {
            return 2;
        }

        return 0;
    }
}
