package com.aspose.drawing.internal.pdf.appearance;

/**
 * The print entries of a PrintSettings: one instance per settings, edited in place. While they are
 * enabled, the form field appearances draw their fill and frame.
 */
public class PrintEntries
{
    private boolean enabled = true;

    /**
     * @return whether field fills and frames are drawn; true unless turned off.
     */
    public boolean isEnabled()
    {
        return enabled;
    }

    public void setEnabled(boolean value)
    {
        enabled = value;
    }
}
