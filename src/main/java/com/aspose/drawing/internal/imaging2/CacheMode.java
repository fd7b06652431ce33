/*
 * Declares three integer cache modes and registers each name with its value in the Enum base
 * class. A static block registers a CacheModeRegistry when the class is initialized. The public
 * int constants repeat the registered values so callers can use them directly.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.system.Enum;

/**
 * The private constructor keeps the class from being instantiated; modes are passed around as
 * plain ints.
 */
public final class CacheMode extends Enum { private CacheMode() {
                                          }
                                          /**
                                           * Registry pairing each mode name with its value;
                                           * Integer.class marks the constants as int-valued even
                                           * though addConstant takes longs.
                                           */
                                          static private final class CacheModeRegistry extends SimpleEnum { CacheModeRegistry() {
                                                                                                               super(CacheMode.class,
                                                                                                                         Integer.class);
                                                                                                               addConstant("Auto", 0L);
                                                                                                               addConstant("CacheOnDiskOnly",
                                                                                                                               1L);
                                                                                                               addConstant("CacheInMemoryOnly",
                                                                                                                               2L);
                                                                                                           } };static {
                                                                                                                  // Runs once when the class is initialized. The int
                                                                                                                  // constants below are compile-time constants, so
                                                                                                                  // reading them alone does not trigger this
                                                                                                                  // registration, and each must stay equal to the
                                                                                                                  // value added for its name.
                                                                                                                  register(new CacheModeRegistry());
                                                                                                              } public static final int Auto = 0;
                                          public static final int CacheOnDiskOnly = 1;
                                          public static final int CacheInMemoryOnly = 2; }
