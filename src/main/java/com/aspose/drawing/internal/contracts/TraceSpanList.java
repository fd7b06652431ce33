/*
 * Holds TraceSpan entries in a package-visible array that starts empty and returns one by
 * zero-based index.
 */
package com.aspose.drawing.internal.contracts;

public class TraceSpanList  {

    public TraceSpanList(TraceSpan[] ts) {

    }

    TraceSpan[] entries = new TraceSpan[]{};

    public TraceSpanList() {

    }

    public TraceSpan getEntry(int index) {
        return entries[index];
    }

}
