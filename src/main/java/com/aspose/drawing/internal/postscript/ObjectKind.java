/*
 * Defines object kinds as plain int constants 0 to 8, from STRING up to PS_PROGRAM_BYTES, and
 * callers pass them around as raw ints. When the class is initialized, the static block registers
 * each constant with a display name in the shared Enum registry. The private constructor means the
 * class holds only these constants.
 */
package com.aspose.drawing.internal.postscript;

public final class ObjectKind extends com.aspose.drawing.system.Enum
{
	static
	{
		com.aspose.drawing.system.Enum.register(new com.aspose.drawing.internal.postscript.ObjectKind.ObjectKindRegistration());
	}
	public static final int STRING = 0;
	public static final int INTEGER = 1;
	public static final int NUMBER = 2;
	public static final int DICTIONARY = 3;
	public static final int ARRAY = 4;
	public static final int INLINE_ARRAY = 5;
	public static final int MATRIX = 6;
	public static final int BYTES = 7;
	public static final int PS_PROGRAM_BYTES = 8;
	private static final class ObjectKindRegistration extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		ObjectKindRegistration()
		{
			// Each addConstant pairs a registered name with the matching int, so a new kind needs
			// both a constant field and its own addConstant line here.
			super(com.aspose.drawing.internal.postscript.ObjectKind.class, Integer.class);
			addConstant("String", com.aspose.drawing.internal.postscript.ObjectKind.STRING);
			addConstant("Integer", com.aspose.drawing.internal.postscript.ObjectKind.INTEGER);
			addConstant("Number", com.aspose.drawing.internal.postscript.ObjectKind.NUMBER);
			addConstant("Dictionary", com.aspose.drawing.internal.postscript.ObjectKind.DICTIONARY);
			addConstant("Array", com.aspose.drawing.internal.postscript.ObjectKind.ARRAY);
			addConstant("InlineArray", com.aspose.drawing.internal.postscript.ObjectKind.INLINE_ARRAY);
			addConstant("Matrix", com.aspose.drawing.internal.postscript.ObjectKind.MATRIX);
			addConstant("Bytes", com.aspose.drawing.internal.postscript.ObjectKind.BYTES);
			addConstant("PSProgramBytes", com.aspose.drawing.internal.postscript.ObjectKind.PS_PROGRAM_BYTES);
		}
	}

	private ObjectKind()
	{
	}
}
