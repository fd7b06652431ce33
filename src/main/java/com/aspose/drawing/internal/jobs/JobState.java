/*
 * Integer codes for a BackgroundJob's life: POSTPONED when built, IN_PROGRESS while execute runs,
 * FINISHED on success and FAILED on error. The static block registers their display names with the
 * same values.
 */
package com.aspose.drawing.internal.jobs;

import com.aspose.drawing.system.Enum;

public final class JobState extends Enum {
    public static final int POSTPONED = 0;
    public static final int IN_PROGRESS = 1;
    public static final int FINISHED = 2;
    public static final int FAILED = 3;

    private JobState() {
    }

    static {
        register(new JobStateConstants());
    }

    private static final class JobStateConstants extends Enum.SimpleEnum {
        JobStateConstants() {
            super(JobState.class, Integer.class);
            addConstant("Postponed", 0L);
            addConstant("InProgress", 1L);
            addConstant("Finished", 2L);
            addConstant("Failed", 3L);
        }
    }
}
