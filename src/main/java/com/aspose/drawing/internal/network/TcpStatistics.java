package com.aspose.drawing.internal.network;

/**
 * Abstract TCP counters of the host, as NetworkInfo gives them. Nothing reads a member of it yet, so it declares none; subclasses supply the values.
 */
public abstract class TcpStatistics {
    protected TcpStatistics() {
    }
}
