package com.aspose.drawing.internal.componentmodel;

/// <summary>
/// Defines property visibility states
/// </summary>
/**
 * <p>
 * Defines property visibility states
 * </p>
 * 
 */
public final class Visibility extends com.aspose.drawing.system.Enum {
    /// <summary>
    /// Property is hidden
    /// </summary>
    /**
     * <p>
     * Property is hidden
     * </p>
     * 
     */
    public static final int HIDDEN = 0;
    /// <summary>
    /// Property is visible
    /// </summary>
    /**
     * <p>
     * Property is visible
     * </p>
     * 
     */
    public static final int VISIBLE = 1;
    /// <summary>
    /// Property content is visible
    /// </summary>
    /**
     * <p>
     * Property content is visible
     * </p>
     * 
     */
    public static final int CONTENT = 2;

    static {
        // Registers the display names with their integer values so the Enum base can map between
        // them. The names use different casing from the constants, for example "Hidden" for HIDDEN
        // = 0.
        register(new SimpleEnum(Visibility.class, Integer.class) {
            {
                addConstant("Hidden", HIDDEN);
                addConstant("Visible", VISIBLE);
                addConstant("Content", CONTENT);
            }
        });
    }

}
