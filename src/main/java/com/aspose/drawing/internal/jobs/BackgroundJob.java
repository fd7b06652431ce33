/*
 * Runs one unit of work and records its outcome in fields that are read back through the entity
 * interface. A subclass supplies execute, getName and getOwnerHandle. release moves the state from
 * POSTPONED to IN_PROGRESS, runs execute, and ends in FINISHED or in FAILED with an ErrorKind code
 * and a message. It then calls each completion action with the job. getFlags returns the fixed
 * type code, getLineWeight the state, getColorIndex the error code and getDescription the message,
 * while the handle is a plain stored long.
 */
package com.aspose.drawing.internal.jobs;

import com.aspose.drawing.internal.utils.DelegateEvent;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.Event;

import java.util.List;

public abstract class BackgroundJob implements com.aspose.drawing.internal.entities.CadEntity {
    /**
     * Fixed category code from the subclass, returned by getFlags; JobScheduler uses it as the
     * queue key.
     */
    private final int typeCode;
    private int state;
    private int errorCode;
    private String errorMessage;
    public final DelegateEvent<com.aspose.drawing.internal.uri.Action<com.aspose.drawing.internal.entities.CadEntity>> completedEvent = new DelegateEvent<com.aspose.drawing.internal.uri.Action<com.aspose.drawing.internal.entities.CadEntity>>();
    /**
     * Actions run by notifyCompleted, taken from completedEvent's invocation list when the job is
     * constructed.
     */
    private final List<com.aspose.drawing.internal.uri.Action<com.aspose.drawing.internal.entities.CadEntity>> completionCallbacks = this.completedEvent.getInvocationList();
    /**
     * Stored and returned through the handle accessors; the job never changes it itself.
     */
    private long timestamp;

    protected BackgroundJob(int typeCode) {
        errorMessage = StringFormatter.EMPTY;
        state = JobState.POSTPONED;
        errorCode = ErrorKind.NONE;

        this.typeCode = typeCode;
    }

    @Override
    public long getHandle() {
        return this.timestamp;
    }

    @Override
    public void setHandle(long value) {
        this.timestamp = value;
    }

    @Override
    public abstract String getName();

    @Override
    public abstract long getOwnerHandle();

    @Override
    public int getFlags() {
        return this.typeCode;
    }

    @Override
    public int getLineWeight() {
        return this.state;
    }

    @Override
    public int getColorIndex() {
        return this.errorCode;
    }

    @Override
    public void setColorIndex(int value) {
        // Recording an error code always marks the job FAILED, whatever state it was in.
        this.state = JobState.FAILED;
        this.errorCode = value;
    }

    @Override
    public String getDescription() {
        return this.errorMessage;
    }

    @Override
    public void setDescription(String value) {
        this.errorMessage = value;
    }

    @Override
    public void release() {
        this.state = JobState.IN_PROGRESS;

        try {
            execute();
            this.state = JobState.FINISHED;
        } catch (OutOfMemoryError caught) {
            // OutOfMemoryError is caught before Throwable so it gets its own code; with a cause,
            // the message is formatted from both messages, otherwise it is the error's own
            // message.
            this.errorMessage = caught.getCause() != null ? StringFormatter.format("Exception: {0} Inner exception: {1}", new Object[]{caught.getMessage(), caught.getCause().getMessage()}) : caught.getMessage();
            this.state = JobState.FAILED;
            this.errorCode = ErrorKind.OUT_OF_MEMORY_ERROR;
        } catch (Throwable caught) {
            // Any other exception or error ends up here, so nothing thrown by execute escapes
            // release.
            this.errorMessage = caught.getCause() != null ? StringFormatter.format("Exception: {0} Inner exception: {1}", new Object[]{caught.getMessage(), caught.getCause().getMessage()}) : caught.getMessage();
            this.state = JobState.FAILED;
            this.errorCode = ErrorKind.SYSTEM_ERROR;
        }

        // Runs after success or failure, once state and error code are final, so callbacks can
        // read them.
        notifyCompleted();
    }

    protected abstract void execute();

    protected void notifyCompleted() {
        for (com.aspose.drawing.internal.uri.Action obj : this.completionCallbacks) {
            obj.invoke(this);
        }
    }

    @Override
    public Event<com.aspose.drawing.internal.uri.Action<com.aspose.drawing.internal.entities.CadEntity>> getChangedEvent() {
        // Listeners subscribe to completion through the entity's changed event.
        return this.completedEvent;
    }
}
