/*
 * Immutable holder for three integers with getters, plus a nested enum-style class whose two
 * processing-mode constants are registered through a spec when that class is initialized.
 */
package com.aspose.drawing.internal.encoding2;

public class Triple {
    private final int first;

    private final int second;

    private final int third;

    public Triple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public int getFirst() {
        return this.first;
    }

    public int getSecond() {
        return this.second;
    }

    public int getThird() {
        return this.third;
    }

    /**
     * The values 0 and 1 here must match the numbers given to addConstant in the spec below,
     * because both describe the same two modes.
     */
    public final static class ProcessingMode extends com.aspose.drawing.system.Enum {
        public static final int layoutBuilding = 0x00;
        public static final int conversion = 0x01;


        private static final class ProcessingModeSpec extends SimpleEnum {
            public ProcessingModeSpec() {
                super(ProcessingMode.class, Integer.class);
                addConstant("LayoutBuilding", 0L);
                addConstant("Conversion", 1L);
            }
        }

        static {
            register(new ProcessingModeSpec());
        }


        private ProcessingMode() {
        }
    }
}
