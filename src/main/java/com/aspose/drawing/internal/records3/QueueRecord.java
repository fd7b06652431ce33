/*
 * Attaches a PenDescriptor, held in the field named queue, to the Record it is built from; it is
 * null until setQueue runs.
 */
package com.aspose.drawing.internal.records3;

import com.aspose.drawing.internal.bmp2.PenDescriptor;

public class QueueRecord
        extends
        Record {
    public QueueRecord(Record other) {
        super(other);
    }

    private PenDescriptor queue;
    
    public final PenDescriptor getQueue() {
        return this.queue;
    }

    public final void setQueue(PenDescriptor value) {
        this.queue = value;
    }

}
