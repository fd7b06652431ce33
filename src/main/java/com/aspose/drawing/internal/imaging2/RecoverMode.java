/*
 * Integer recovery modes registered with the Enum system under the names None (0),
 * ConsistentRecover (1) and MaximalRecover (2).
 */
package com.aspose.drawing.internal.imaging2;

public final class RecoverMode extends com.aspose.drawing.system.Enum
{
    static {
        com.aspose.drawing.system.Enum.register(new Values());
    }
    public static final int NONE = 0;
    public static final int CONSISTENT_RECOVER = 1;
    /**
     * Recovers as much as possible.
     * 
     */
    public static final int MAXIMAL_RECOVER = 2;
    private static class Values extends com.aspose.drawing.system.Enum.SimpleEnum
    {
        public Values()
        {
            super(RecoverMode.class, Integer.class);
            addConstant("None", 0L);
            addConstant("ConsistentRecover", 1L);
            addConstant("MaximalRecover", 2L);
        }
    }
    private RecoverMode()
    {
    }
}
