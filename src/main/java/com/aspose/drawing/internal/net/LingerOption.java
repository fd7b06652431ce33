package com.aspose.drawing.internal.net;

/**
 * The SO_LINGER option value: whether a closing socket waits for unsent data, and for how many
 * seconds.
 */
public class LingerOption {
    private final boolean enabled;
    private final int lingerTime;

    /**
     * @param enabled    whether the socket lingers on close
     * @param lingerTime the time to linger, in seconds
     */
    public LingerOption(boolean enabled, int lingerTime) {
        this.enabled = enabled;
        this.lingerTime = lingerTime;
    }

    /**
     * @return whether the socket lingers on close
     */
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * @return the time to linger, in seconds
     */
    public int getLingerTime() {
        return lingerTime;
    }
}
