package com.aspose.drawing.internal.brushes2;

import com.aspose.drawing.internal.geometry2.Matrix2;

/// <summary>
/// Possibly texturized brush.
/// </summary>
abstract public class ShapeBrush extends Brush2 {
    /// Brush transformation settings.
    private Matrix2 settings;

    /**
     * Gets the settings, creating them on first access.
     *
     * @return the settings
     */
    public Matrix2 getSettings() {
        // Created on first read. After setSettings(null), the next read creates a new Matrix2.
        if (settings == null) {
            settings = new Matrix2();
        }
        return settings;
    }

    public void setSettings(Matrix2 value) {
        settings = value;
    }

    /// The brush mode.
    private int mode = 0;

    public int getMode() {
        return mode;
    }

    public void setMode(int value) {
        mode = value;
    }

    protected ShapeBrush(int kind) {
        super(kind);
    }

    /**
     * Note the argument order: mode comes first and kind second, the reverse of the names one
     * might expect.
     */
    protected ShapeBrush(int mode, int kind) {
        this(kind);
        this.mode = mode;
    }
}
