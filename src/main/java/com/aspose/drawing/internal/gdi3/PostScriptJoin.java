package com.aspose.drawing.internal.gdi3;

/**
 * The PostScriptJoin enumerator defines the join type used when stroking the path.
 */
public final class PostScriptJoin extends com.aspose.drawing.system.Enum {
    /**
     * The postScriptNotSet named constant identifies that no join type is set.
     */
    public static final int postScriptNotSet = -2;
    /**
     * The postScriptMiterJoin named constant identifies a mitered join that is clipped using the miter limit.
     */
    public static final int postScriptMiterJoin = 0;
    /**
     * The postScriptRoundJoin named constant identifies a rounded join.
     */
    public static final int postScriptRoundJoin = 1;
    /**
     * The postScriptBevelJoin named constant identifies a beveled join.
     */
    public static final int postScriptBevelJoin = 2;

    static {
        // Registration lets the Enum utilities map the values below to their names.
        com.aspose.drawing.system.Enum.register(new PostScriptJoinValues());
    }

    private PostScriptJoin() {
    }

    private static final class PostScriptJoinValues extends com.aspose.drawing.system.Enum.SimpleEnum {
        PostScriptJoinValues() {
            super(PostScriptJoin.class, Integer.class);
            // The not-set marker is -2, so no join type uses a negative value.
            addConstant("PostScriptNotSet", -2L);
            addConstant("PostScriptMiterJoin", 0L);
            addConstant("PostScriptRoundJoin", 1L);
            addConstant("PostScriptBevelJoin", 2L);
        }
    }
}
