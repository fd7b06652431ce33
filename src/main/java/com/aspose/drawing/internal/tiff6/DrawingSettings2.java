/*
 * Holds mutable drawing parameters with defaults, plus three values fixed at construction.
 * Resolution, scale factor, maximum size and depth can be set publicly, while spacing and
 * visibility can be set only inside the package. getScaledResolution combines resolution and
 * scale.
 */
package com.aspose.drawing.internal.tiff6;

public class DrawingSettings2 {
    private static final boolean VERBOSE = false;
    private final int frameRate;
    private final int majorVersion;
    private final int maxColor;
    private static final int DEFAULT_DEPTH = 3;
    private static final int DEFAULT_RESOLUTION = 1000;
    private static final int DEFAULT_MAX_SIZE = 100;
    private static final double DEFAULT_SCALE = 1.0d;
    private static final int DEFAULT_FRAME_RATE = 60;
    private int resolution = 1000;
    private int maxSize = 100;
    private double scaleFactor = 1.0d;
    private int depth = 3;
    private int spacing = 12;
    private boolean visible = false;

    /**
     * Major version 1, max colour 255 and frame rate 60 are fixed here, and no setters exist for
     * them.
     */
    public DrawingSettings2() {
        this.majorVersion = 1;
        this.maxColor = 255;
        this.frameRate = 60;
    }

    public static DrawingSettings2 create() {
        return new DrawingSettings2();
    }

    public int getResolution() {
        return this.resolution;
    }

    public void setResolution(int value) {
        this.resolution = value;
    }

    public double getScaleFactor() {
        return this.scaleFactor;
    }

    public void setScaleFactor(double value) {
        this.scaleFactor = value;
    }

    public int getMaxSize() {
        return this.maxSize;
    }

    public void setMaxSize(int value) {
        this.maxSize = value;
    }

    public int getMajorVersion() {
        return this.majorVersion;
    }

    public int getMaxColor() {
        return this.maxColor;
    }

    public int getFrameRate() {
        return this.frameRate;
    }

    public int getScaledResolution() {
        // Multiplies, then truncates toward zero: resolution 1000 with scale 1.5 gives 1500, and
        // with 0.3337 gives 333. A product beyond the int range saturates at Integer.MAX_VALUE or
        // MIN_VALUE.
        return (int) (this.resolution * this.scaleFactor);
    }

    public int getDepth() {
        return this.depth;
    }

    public void setDepth(int value) {
        this.depth = value;
    }

    public int getSpacing() {
        return this.spacing;
    }

    void setSpacing(int value) {
        this.spacing = value;
    }

    boolean isVisible() {
        return this.visible;
    }

    void setVisible(boolean value) {
        this.visible = value;
    }
}
