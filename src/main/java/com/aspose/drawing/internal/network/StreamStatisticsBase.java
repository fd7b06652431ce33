package com.aspose.drawing.internal.network;

/**
 * Base of the abstract traffic counters (StreamStatistics). It holds no state.
 */
public abstract class StreamStatisticsBase {
    protected StreamStatisticsBase() {
    }
}
