/*
 * Parses a restart-interval segment into a single 16-bit value, exposed through a getter and a
 * setter.
 */
package com.aspose.drawing.internal.jpeg2;

public class RestartIntervalMarker {
    private int restartInterval;


    public static RestartIntervalMarker read(JpegBitReader y) {
        RestartIntervalMarker marker = new RestartIntervalMarker();

        // The 2-byte segment length is skipped rather than used, and the interval is read as the
        // next 16 bits.
        y.skipBytes(2);
        int[] restartIntervalHolder = new int[]{0};
        y.readShort(restartIntervalHolder);
        marker.restartInterval = restartIntervalHolder[0];

        return marker;
    }


    public int getRestartInterval() {
        return restartInterval;
    }

    public void setRestartInterval(int restartInterval) {
        this.restartInterval = restartInterval;
    }
}
