/*
 * Defines item kinds as plain int constants 0 to 3 instead of Java enum values, and callers store
 * and compare those raw ints. The static block registers a display name for each constant with the
 * shared Enum registry when the class is initialized. The private constructor keeps the class from
 * being instantiated.
 */
package com.aspose.drawing.internal.postscript;

public final class ItemKind extends com.aspose.drawing.system.Enum
{
	static
	{
		com.aspose.drawing.system.Enum.register(new com.aspose.drawing.internal.postscript.ItemKind.ItemKindRegistration());
	}
	public static final int ITEM_KIND_UNDEFINED = 0;
	public static final int AUTO_FILL_INSTRUCTION = 1;
	public static final int ENCODING_ITEM = 2;
	public static final int PS_PROCEDURE_ITEM = 3;
	private static final class ItemKindRegistration extends com.aspose.drawing.system.Enum.SimpleEnum
	{
		ItemKindRegistration()
		{
			super(com.aspose.drawing.internal.postscript.ItemKind.class, Integer.class);
			addConstant("Undefined", com.aspose.drawing.internal.postscript.ItemKind.ITEM_KIND_UNDEFINED);
			addConstant("AutoFillInstruction", com.aspose.drawing.internal.postscript.ItemKind.AUTO_FILL_INSTRUCTION);
			addConstant("EncodingItem", com.aspose.drawing.internal.postscript.ItemKind.ENCODING_ITEM);
			addConstant("PSProcedureItem", com.aspose.drawing.internal.postscript.ItemKind.PS_PROCEDURE_ITEM);
		}
	}

	private ItemKind()
	{
	}
}
