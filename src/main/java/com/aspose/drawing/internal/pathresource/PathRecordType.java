/*
 * Numeric record types stored at the start of each 26-byte path record, paired with names
 * registered for the enum helper. Values 0 to 5 cover length and knot records for closed and open
 * subpaths, with linked and unlinked knots. The record classes write these values as their type
 * byte.
 */
package com.aspose.drawing.internal.pathresource;

public final class PathRecordType extends com.aspose.drawing.system.Enum
{
	public static final short CLOSED_SUBPATH_LENGTH_RECORD = 0;
	public static final short CLOSED_SUBPATH_BEZIER_KNOT_LINKED = 1;
	public static final short CLOSED_SUBPATH_BEZIER_KNOT_UNLINKED = 2;
	public static final short OPEN_SUBPATH_LENGTH_RECORD = 3;
	public static final short OPEN_SUBPATH_BEZIER_KNOT_LINKED = 4;
	public static final short OPEN_SUBPATH_BEZIER_KNOT_UNLINKED = 5;
	public static final short PATH_FILL_RULE_RECORD = 6;
	public static final short CLIPBOARD_RECORD = 7;
	public static final short INITIAL_FILL_RULE_RECORD = 8;

	/**
	 * Registration runs when the class is initialized. Because the fields are compile-time
	 * constants, reading one of them alone doesn't initialize the class.
	 */
	static
	{
		com.aspose.drawing.system.Enum.register(new PathRecordTypeValues());
	}

	private PathRecordType()
	{
	}
    private final static class PathRecordTypeValues extends SimpleEnum
			{
				PathRecordTypeValues()
				{
					super(PathRecordType.class, Short.class);
        // The names paired with values here must stay in step with the constants above.
        addConstant("ClosedSubpathLengthRecord", CLOSED_SUBPATH_LENGTH_RECORD);
        addConstant("ClosedSubpathBezierKnotLinked", CLOSED_SUBPATH_BEZIER_KNOT_LINKED);
        addConstant("ClosedSubpathBezierKnotUnlinked", CLOSED_SUBPATH_BEZIER_KNOT_UNLINKED);
        addConstant("OpenSubpathLengthRecord", OPEN_SUBPATH_LENGTH_RECORD);
        addConstant("OpenSubpathBezierKnotLinked", OPEN_SUBPATH_BEZIER_KNOT_LINKED);
        addConstant("OpenSubpathBezierKnotUnlinked", OPEN_SUBPATH_BEZIER_KNOT_UNLINKED);
        addConstant("PathFillRuleRecord", PATH_FILL_RULE_RECORD);
        addConstant("ClipboardRecord", CLIPBOARD_RECORD);
        addConstant("InitialFillRuleRecord", INITIAL_FILL_RULE_RECORD);
    }
}
    }
