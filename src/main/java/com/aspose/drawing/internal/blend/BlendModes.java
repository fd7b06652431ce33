/*
 * Lists the blend-mode codes as long constants and registers each with a display name in the
 * system Enum support. That registration lets helpers such as BlendModes.toString turn a code back
 * into its name. BlendModeFactory keys its registry by these values, and ABSENT is 0.
 */
package com.aspose.drawing.internal.blend;

public final class BlendModes extends com.aspose.drawing.system.Enum {

  public static final long NORMAL = 1852797549L;

  public static final long DARKEN = 1684107883L;

  public static final long LIGHTEN = 1818850405L;

  public static final long HUE = 1752524064L;

  public static final long SATURATION = 1935766560L;

  public static final long COLOR = 1668246642L;

  public static final long LUMINOSITY = 1819634976L;

  public static final long MULTIPLY = 1836411936L;

  public static final long SCREEN = 1935897198L;

  public static final long DISSOLVE = 1684632435L;

  public static final long OVERLAY = 1870030194L;

  public static final long HARD_LIGHT = 1749838196L;

  public static final long SOFT_LIGHT = 1934387572L;

  public static final long DIFFERENCE = 1684629094L;

  public static final long EXCLUSION = 1936553316L;

  public static final long COLOR_DODGE = 1684633120L;

  public static final long COLOR_BURN = 1768188278L;

  public static final long LINEAR_BURN = 1818391150L;

  public static final long LINEAR_DODGE = 1818518631L;

  public static final long VIVID_LIGHT = 1984719220L;

  public static final long LINEAR_LIGHT = 1816947060L;

  public static final long PIN_LIGHT = 1884055924L;

  public static final long HARD_MIX = 1749903736L;

  /**
   * BlendModeFactory has no entry for this code, so getMode throws for it.
   */
  public static final long PASS_THROUGH = 1885434739L;

  public static final long DARKER_COLOR = 1684751212L;

  public static final long LIGHTER_COLOR = 1818706796L;

  public static final long SUBTRACT = 1718842722L;

  public static final long DIVIDE = 1717856630L;

  /**
   * This zero code also has no BlendModeFactory entry.
   */
  public static final long ABSENT = 0L;

  static {
    // The names are registered in the static initializer, which runs on class initialization;
    // reading the compile-time constant fields alone does not trigger it.
    com.aspose.drawing.system.Enum.register(new BlendModes.ModeDefinitions());
  }

  /**
   * Pairs each display name with its code for the Enum registry.
   */
  private static final class ModeDefinitions extends com.aspose.drawing.system.Enum.SimpleEnum {

    ModeDefinitions() {
      // Tells the registry that the constants belong to BlendModes and are Long-valued.
      super(BlendModes.class, Long.class);
      // These literals repeat the field values above, so a code changed in one place must be
      // changed in the other or names and codes drift apart.
      addConstant("Normal", 1852797549L);
      addConstant("Darken", 1684107883L);
      addConstant("Lighten", 1818850405L);
      addConstant("Hue", 1752524064L);
      addConstant("Saturation", 1935766560L);
      addConstant("Color", 1668246642L);
      addConstant("Luminosity", 1819634976L);
      addConstant("Multiply", 1836411936L);
      addConstant("Screen", 1935897198L);
      addConstant("Dissolve", 1684632435L);
      addConstant("Overlay", 1870030194L);
      addConstant("HardLight", 1749838196L);
      addConstant("SoftLight", 1934387572L);
      addConstant("Difference", 1684629094L);
      addConstant("Exclusion", 1936553316L);
      addConstant("ColorDodge", 1684633120L);
      addConstant("ColorBurn", 1768188278L);
      addConstant("LinearBurn", 1818391150L);
      addConstant("LinearDodge", 1818518631L);
      addConstant("VividLight", 1984719220L);
      addConstant("LinearLight", 1816947060L);
      addConstant("PinLight", 1884055924L);
      addConstant("HardMix", 1749903736L);
      addConstant("PassThrough", 1885434739L);
      addConstant("DarkerColor", 1684751212L);
      addConstant("LighterColor", 1818706796L);
      addConstant("Subtract", 1718842722L);
      addConstant("Divide", 1717856630L);
      addConstant("Absent", 0L);
    }
  }

  private BlendModes() {
  }

}
