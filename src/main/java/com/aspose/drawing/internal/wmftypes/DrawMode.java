package com.aspose.drawing.internal.wmftypes;

import com.aspose.drawing.system.Enum;

/**
 * Binary raster operations of the WMF foreground mix mode: how the pen and the destination
 * combine. The codes run from 1 (black) to 16 (white) and are registered under R2_ names.
 */
public final class DrawMode extends Enum
{
	private DrawMode()
	{
	}
	public static final int Black = 1;
	public static final int NotMergePen = 2;
	public static final int MaskNotPen = 3;
	public static final int NotCopyPen = 4;
	public static final int MaskPenNot = 5;
	public static final int Not = 6;
	public static final int XorPen = 7;
	public static final int NotMaskPen = 8;
	public static final int MaskPen = 9;
	public static final int NotXorPen = 10;
	public static final int Nop = 11;
	public static final int MergeNotPen = 12;
	public static final int CopyPen = 13;
	public static final int MergePenNot = 14;
	public static final int MergePen = 15;
	public static final int White = 16;
	static
	{
		Enum.register(new DrawModeValues());
	}

	private static final class DrawModeValues extends Enum.SimpleEnum
	{
		DrawModeValues()
		{
			super(DrawMode.class, Integer.class);
			addConstant("R2_BLACK", Black);
			addConstant("R2_NOTMERGEPEN", NotMergePen);
			addConstant("R2_MASKNOTPEN", MaskNotPen);
			addConstant("R2_NOTCOPYPEN", NotCopyPen);
			addConstant("R2_MASKPENNOT", MaskPenNot);
			addConstant("R2_NOT", Not);
			addConstant("R2_XORPEN", XorPen);
			addConstant("R2_NOTMASKPEN", NotMaskPen);
			addConstant("R2_MASKPEN", MaskPen);
			addConstant("R2_NOTXORPEN", NotXorPen);
			addConstant("R2_NOP", Nop);
			addConstant("R2_MERGENOTPEN", MergeNotPen);
			addConstant("R2_COPYPEN", CopyPen);
			addConstant("R2_MERGEPENNOT", MergePenNot);
			addConstant("R2_MERGEPEN", MergePen);
			addConstant("R2_WHITE", White);
		}
	}
}
