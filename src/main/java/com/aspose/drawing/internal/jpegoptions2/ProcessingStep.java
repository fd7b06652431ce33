/*
 * Defines three processing steps as int constants: 0 for preparing entropy tables, 1 for encoding
 * and 2 for optimizing quantization tables. It registers the same values under names with the Enum
 * base.
 */
package com.aspose.drawing.internal.jpegoptions2;

public final class ProcessingStep extends com.aspose.drawing.system.Enum {
    private ProcessingStep() {
    }

    static {
        register(new ProcessingStepValues());
    }

    private static final class ProcessingStepValues extends com.aspose.drawing.system.Enum.SimpleEnum {
        ProcessingStepValues() {
            super(ProcessingStep.class, Integer.class);
            addConstant("PrepareEntropyTables", 0L);
            addConstant("Encode", 1L);
            addConstant("OptimizeQTables", 2L);
        }
    }

    public static final int prepareTablesStep = 0;
    public static final int encodeStep = 1;
    public static final int optimizeStep = 2;
}
