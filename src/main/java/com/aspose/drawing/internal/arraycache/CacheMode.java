package com.aspose.drawing.internal.arraycache;

import com.aspose.drawing.system.Enum;

/**
 * Strategy-enumeration of various resource-allocation techniques.
 */
public final class CacheMode extends Enum {
	/**
	 * Cache caches the array the size of which is exactly the same as requested.
	 * Number of cached items grows over time.
	 */
	public static final int EXACT_SIZE = 0x0;

	/**
	 * Cache always caches one array the size of which never shrinks.
	 * Each call which requests an array larger than currently cached would cause new array to be allocated.
	 */
	public static final int EXACT_OR_GREATER_SIZE = 0x1;

	/**
	 * Not instantiable; the modes are plain int constants.
	 */
	private CacheMode() {
	}
	/**
	 * Registers the names for 0 and 1 so that EnumExtensions.toString can print a mode, as in
	 * createCacheWithFill's error text.
	 */
	private static final class CacheModeDefinition extends SimpleEnum {
		CacheModeDefinition() {
			super(CacheMode.class, Integer.class);
			addConstant("ExactSize", 0L);
			addConstant("ExactOrGreaterSize", 1L);
		}
	}
	static {
		register(new CacheModeDefinition());
	}
}
