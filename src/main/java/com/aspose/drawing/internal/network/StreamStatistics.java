/*
 * Abstract per-stream counters: bytes sent, bytes received and packet count as long values; error
 * count, window size and MTU as int.
 */
package com.aspose.drawing.internal.network;

public abstract class StreamStatistics extends StreamStatisticsBase {
    protected StreamStatistics() {
    }

    public abstract long getBytesSent();

    public abstract long getBytesReceived();

    public abstract long getPacketCount();

    public abstract int getErrorCount();

    public abstract int getWindowSize();

    public abstract int getMtu();
}
