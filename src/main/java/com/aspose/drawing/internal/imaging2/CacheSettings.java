/*
 * Exposes shared cache settings as static accessors that hold no state of their own: every getter
 * and setter forwards to one static member of StreamCache2, so a value set here is what every
 * other user of that class sees. The accessor names do not line up one-to-one with the
 * StreamCache2 members. For example, the threshold maps to the memory limit, the timeout to the
 * disk limit and the level to the default location. The pairing in each method body is therefore
 * what counts.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.geometry2.StreamCache2;

/**
 * Not instantiable; every member is static.
 */
public final class CacheSettings { private CacheSettings() {
                                 }
                                 public static boolean isEnabled() {
                                     return StreamCache2.isLimitEnforced();
                                 }
                                 public static void setEnabled(boolean value) {
                                     StreamCache2.setLimitEnforced(value);
                                 }
                                 public static String getDirectory() {
                                     return StreamCache2.getTempDirectory();
                                 }
                                 public static void setDirectory(String value) {
                                     StreamCache2.setTempDirectory(value);
                                 }
                                 /**
                                  * Read-only, with no matching setter; the value is StreamCache2's
                                  * memory-usage figure.
                                  */
                                 public static long getMaxMemory() {
                                     return StreamCache2.getMemoryUsage();
                                 }
                                 /**
                                  * Also read-only; the value comes from the disk-usage figure.
                                  */
                                 public static long getUsedMemory() {
                                     return StreamCache2.getDiskUsage();
                                 }
                                 public static int getThreshold() {
                                     return StreamCache2.getMemoryLimit();
                                 }
                                 public static void setThreshold(int value) {
                                     StreamCache2.setMemoryLimit(value);
                                 }
                                 public static int getTimeout() {
                                     return StreamCache2.getDiskLimit();
                                 }
                                 public static void setTimeout(int value) {
                                     StreamCache2.setDiskLimit(value);
                                 }
                                 /**
                                  * The level is StreamCache2's default location, passed through as
                                  * a raw int with no range check here.
                                  */
                                 public static int getLevel() {
                                     return StreamCache2.getDefaultLocation();
                                 }
                                 public static void setLevel(int value) {
                                     StreamCache2.setDefaultLocation(value);
                                 }
                                 /**
                                  * Clearing goes through StreamCache2.reset; nothing is cached in
                                  * this class, so there is no local state to reset as well.
                                  */
                                 public static void clear() {
                                     StreamCache2.reset();
                                 } }
