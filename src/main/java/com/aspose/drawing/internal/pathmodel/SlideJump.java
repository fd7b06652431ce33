/*
 * Integer constants 0 to 7 for slide jump targets, plus a registry that records the same names and
 * values with the shared Enum base; the private constructor means no instance is ever created.
 */
package com.aspose.drawing.internal.pathmodel;

public final class SlideJump extends com.aspose.drawing.system.Enum
{
	static { com.aspose.drawing.system.Enum.register(new JumpRegistry()); }
	private SlideJump() { }

/**
 * Registered names must carry the same values as the int constants below and change together with
 * them, e.g. PageNum with 7.
 */
private static final class JumpRegistry extends com.aspose.drawing.system.Enum.SimpleEnum
{
    JumpRegistry()
    {
        super(SlideJump.class, Integer.class);
        addConstant("NoJump", 0L);
        addConstant("NextPage", 1L);
        addConstant("PreviousPage", 2L);
        addConstant("FirstPage", 3L);
        addConstant("LastPage", 4L);
        addConstant("LastSlideViewed", 5L);
        addConstant("EndShow", 6L);
        addConstant("PageNum", 7L);
    }
}

	public static final int NoJump = 0x00000000;
	public static final int NextPage = 0x00000001;
	public static final int PreviousPage = 0x00000002;
	public static final int FirstPage = 0x00000003;
	public static final int LastPage = 0x00000004;
	public static final int LastSlideViewed = 0x00000005;
	public static final int EndShow = 0x00000006;
	public static final int PageNum = 0x00000007;
}
