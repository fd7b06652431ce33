/*
 * Defines font character-set codes as integer constants and registers each name with its value in
 * the Enum base class, so names and values can be looked up through the shared registry. A static
 * block registers a FontCharsetRegistry when the class is initialized. The public int constants
 * repeat the registered values and must be kept equal to them by hand. All values fall between 0
 * and 255, and two names, Hangeul and Hangul, share 129.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.system.Enum;

/**
 * Not instantiable; charsets travel as plain int values.
 */
final public class FontCharset extends Enum { private FontCharset() {
                                            }
                                            /**
                                             * Constants are added with long values under the
                                             * Integer underlying type. The order they are added in
                                             * does not follow numeric order.
                                             */
                                            static private final class FontCharsetRegistry extends SimpleEnum { FontCharsetRegistry() {
                                                                                                                  super(FontCharset.class,
                                                                                                                            Integer.class);
                                                                                                                  // The three lowest values, 0 to 2, come first.
                                                                                                                  addConstant("Ansi", 0L);
                                                                                                                  addConstant("Default", 1L);
                                                                                                                  addConstant("Symbol", 2L);
                                                                                                                  addConstant("Shiftjis", 128L);
                                                                                                                  // Hangeul and Hangul are two names for the same
                                                                                                                  // value, so the value 129 on its own cannot tell
                                                                                                                  // which name was meant.
                                                                                                                  addConstant("Hangeul",
                                                                                                                                  129L);
                                                                                                                  addConstant("Hangul",
                                                                                                                                  129L);
                                                                                                                  addConstant("Gb2312",
                                                                                                                                  134L);
                                                                                                                  addConstant("ChineseBig5",
                                                                                                                                  136L);
                                                                                                                  // Oem holds the highest value, 255, yet is added
                                                                                                                  // before Johab at 130; code that needs the values
                                                                                                                  // sorted must sort them itself.
                                                                                                                  addConstant("Oem", 255L);
                                                                                                                  addConstant("Johab",
                                                                                                                                  130L);
                                                                                                                  addConstant("Hebrew",
                                                                                                                                  177L);
                                                                                                                  addConstant("Arabic",
                                                                                                                                  178L);
                                                                                                                  addConstant("Greek", 161L);
                                                                                                                  addConstant("Turkish",
                                                                                                                                  162L);
                                                                                                                  addConstant("Vietnamese",
                                                                                                                                  163L);
                                                                                                                  addConstant("Thai", 222L);
                                                                                                                  addConstant("Easteurope",
                                                                                                                                  238L);
                                                                                                                  addConstant("Russian",
                                                                                                                                  204L);
                                                                                                                  // Mac, at 77, is the only value between Symbol (2)
                                                                                                                  // and Shiftjis (128).
                                                                                                                  addConstant("Mac", 77L);
                                                                                                                  addConstant("Baltic",
                                                                                                                                  186L);
                                                                                                              } };static {
                                                                                                                     // Runs once when the class is initialized. The final
                                                                                                                     // int constants below are compile-time constants, so
                                                                                                                     // reading them alone does not trigger this
                                                                                                                     // registration.
                                                                                                                     register(new FontCharsetRegistry());
                                                                                                                 } public final static int ANSI = 0;
                                            /**
                                             * Each constant must equal the value registered for
                                             * its name above.
                                             */
                                            public final static int DEFAULT = 1;
                                            public final static int SYMBOL = 2;
                                            public final static int SHIFTJIS = 128;
                                            /**
                                             * HANGEUL and HANGUL are equal, so a switch statement
                                             * cannot list both as separate case labels.
                                             */
                                            public final static int HANGEUL = 129;
                                            public final static int HANGUL = 129;
                                            public final static int GB2312 = 134;
                                            public final static int CHINESE_BIG5 = 136;
                                            /**
                                             * OEM is the largest value, so every constant fits in
                                             * an unsigned byte.
                                             */
                                            public final static int OEM = 255;
                                            public final static int JOHAB = 130;
                                            public final static int HEBREW = 177;
                                            public final static int ARABIC = 178;
                                            public final static int GREEK = 161;
                                            public final static int TURKISH = 162;
                                            public final static int VIETNAMESE = 163;
                                            public final static int THAI = 222;
                                            public final static int EASTEUROPE = 238;
                                            public final static int RUSSIAN = 204;
                                            /**
                                             * MAC is the only constant below 128 other than ANSI,
                                             * DEFAULT and SYMBOL.
                                             */
                                            public final static int MAC = 77;
                                            public final static int BALTIC = 186; }
