/*
 * Enumeration-style holder of three int codes whose names are registered with the Enum base when
 * the class initializes; the private constructor means it is never instantiated.
 */
package com.aspose.drawing.internal.geometry;

public final class NumberKind extends com.aspose.drawing.system.Enum
{

	private NumberKind()
	{
	}

	private static final class NumberKindRegistry extends SimpleEnum
	{
		NumberKindRegistry()
		{
			super(NumberKind.class, Integer.class);
			addConstant("Name", (long) NumberKind.NAME);
			addConstant("Int", (long) NumberKind.INT);
			addConstant("Real", (long) NumberKind.REAL);
		}
	}

	/**
	 * The constants are compile-time literals, so the registry sees 0, 1 and 2 even though this
	 * block comes before their declarations.
	 */
	static
	{
		register(new NumberKindRegistry());
	}

	/**
	 * Name object
	 */
	public final static int NAME = 0;

	/**
	 * Integer object
	 */
	public final static int INT = 1;

	/**
	 * Real object
	 */
	public final static int REAL = 2;
}
