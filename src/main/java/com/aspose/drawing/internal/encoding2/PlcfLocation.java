package com.aspose.drawing.internal.encoding2;

/**
 * The result of {@link Plcf#locate(int)}: the table, the index of the first entry that starts at or
 * after the position looked for, and that entry's start (both Integer.MAX_VALUE when none does).
 */
public final class PlcfLocation {
    final Plcf plcf;
    final int index;
    final int position;

    PlcfLocation(Plcf plcf, int index, int position) {
        this.plcf = plcf;
        this.index = index;
        this.position = position;
    }
}
