/*
 * Names the 32-bit device-class signatures read into ProfileHeader.deviceClass, and registers all
 * seven constants with names through a SimpleEnum table built once in the static initializer.
 */
package com.aspose.drawing.internal.icc2;

import com.aspose.drawing.system.Enum;

public final class DeviceClassSignature extends Enum {
	public static final long inputClass = 0x73636E72L;
	public static final long displayClass = 0x6D6E7472L;
	public static final long outputClass = 0x70727472L;
	public static final long linkClass = 0x6C696E6BL;
	public static final long abstractClass = 0x61627374L;
	public static final long colorSpaceClass = 0x73706163L;
	/**
	 * Written without an L suffix, but the int literal is positive, so the long value matches; it
	 * equals ColorSpaceSignature.namedData.
	 */
	public static final long namedColorClass = 0x6e6d636c;

	private DeviceClassSignature() {
	}

	static {
		register(new Values());
	}

	private static final class Values extends Enum.SimpleEnum {
		Values() {
			super(DeviceClassSignature.class, Long.class);
			addConstant("InputClass", inputClass);
			addConstant("DisplayClass", displayClass);
			addConstant("OutputClass", outputClass);
			addConstant("LinkClass", linkClass);
			addConstant("AbstractClass", abstractClass);
			addConstant("ColorSpaceClass", colorSpaceClass);
			addConstant("NamedColorClass", namedColorClass);
		}
	}
}
